// Stand-in for the AMap search SDK: live weather and forecast of a city from places.tsv, answered on the main looper.
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WeatherSearch {
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    /**
     * The context is ignored in this stub, whereas AMap keeps it for the network requests it
     * makes.
     */
    public WeatherSearch(Context context) throws AMapException {
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        Places.City c = Places.city(query.city);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        String report = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now.getTime());
        if (query.type == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
            LocalWeatherLive live = null;
            if (c != null) {
                live = new LocalWeatherLive();
                live.weather = c.weather;
                live.temperature = c.temperature;
                live.windDirection = c.windDirection;
                live.windPower = c.windPower;
                live.humidity = c.humidity;
                live.reportTime = report;
            }
            LocalWeatherLiveResult r = new LocalWeatherLiveResult(live);
            Places.post(() -> {
                if (listener != null) listener.onWeatherLiveSearched(r, AMapException.CODE_AMAP_SUCCESS);
            });
        } else {
            LocalWeatherForecast f = new LocalWeatherForecast();
            f.reportTime = report;
            f.weatherForecast = new ArrayList<>();
            for (int i = 0; c != null && i < c.days.length; i++) {
                LocalDayWeatherForecast d = new LocalDayWeatherForecast();
                d.date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now.getTime());
                d.week = String.valueOf((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
                String[] t = c.days[i].split("/");
                d.dayTemp = t[0];
                d.nightTemp = t[1];
                f.weatherForecast.add(d);
                now.add(Calendar.DAY_OF_MONTH, 1);
            }
            LocalWeatherForecastResult r = new LocalWeatherForecastResult(f);
            Places.post(() -> {
                if (listener != null) listener.onWeatherForecastSearched(r, AMapException.CODE_AMAP_SUCCESS);
            });
        }
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
