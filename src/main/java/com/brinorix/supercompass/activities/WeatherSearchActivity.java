/*
 * Shows live weather and a multi-day forecast for one place read from the shared ValueHolder.
 * onCreate picks a query location and a title, inflates the layout and binds the views in init. It
 * then starts two asynchronous AMap weather searches, live first and forecast second. Each search
 * reports back through its own listener callback: the live one fills the live views, and the
 * forecast one builds the forecast text through fillforecast. If no location is available or a
 * search cannot be started, a toast is posted and the activity finishes.
 */
package com.brinorix.supercompass.activities;

import app.dialog.StringUtils;
import app.ui.ToastHelper;
import app.ui.WeatherIconMapper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.alrelio.brinorix.baseutil.ValueHolder;
import com.brinorix.supercompass.R;

import java.util.List;

/**
 * 天气页面：查询并显示实况天气与天气预报。
 */
public class WeatherSearchActivity extends AppCompatActivity implements WeatherSearch.OnWeatherSearchListener {
    /**
     * Reassigned by each search method, so after onCreate it and mquery refer to the forecast
     * search; the live search still reports here because its listener was set before it started.
     */
    private WeatherSearch mweathersearch;
    private WeatherSearchQuery mquery;
    private LocalWeatherLive weatherlive;
    private LocalWeatherForecast weatherforecast;
    /**
     * Set only by a successful forecast callback with at least one day, just before fillforecast
     * reads it together with weatherforecast.
     */
    private List<LocalDayWeatherForecast> forecastlist = null;
    /**
     * Start empty and are filled in onCreate from ValueHolder; geolocation is the text sent in
     * both queries, while district or cityname only supplies the on-screen title.
     */
    private String cityname = "", district = "", geolocation = "";

    private AppCompatImageView ic_weather;
    /**
     * Bound by init before any search is started, so the callbacks that write them find the views
     * already looked up.
     */
    private TextView reporttime1, weather, reporttime2, forecasttv, humidity, wind, Temperature;

    /**
     * 天气预报
     */
    private void fillforecast() {
        // Builds one text block from forecastlist, one row per day followed by a blank line, and
        // shows it under the report time; weatherforecast and forecastlist must both be set before
        // this runs.
        String weektime;
        reporttime2.setText(weatherforecast.getReportTime() + "发布");
        /** 预报所有天气信息获取 **/
        String weatherinfo = "";
        int i = 0;
        for (i = 0; i < forecastlist.size(); i++) {
            LocalDayWeatherForecast dayweather = forecastlist.get(i);
            weektime = null;
            // getWeek is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; 1 to 7 map to 周一 through 周日, and any other number matches no
            // case and leaves weektime null.
            switch (Integer.valueOf(dayweather.getWeek())) {
                case 1:
                    weektime = "周一";
                    break;
                case 2:
                    weektime = "周二";
                    break;
                case 3:
                    weektime = "周三";
                    break;
                case 4:
                    weektime = "周四";
                    break;
                case 5:
                    weektime = "周五";
                    break;
                case 6:
                    weektime = "周六";
                    break;
                case 7:
                    weektime = "周日";
                    break;
            }
            // Pads the day value left-aligned and the night value right-aligned to three
            // characters each: day 25 and night 8 give "25°/ 8°", day 5 and night 18 give "5°
            // /18°".
            String temp = String.format("%-3s", dayweather.getDayTemp() + "°") + "/" + String.format("%3s", dayweather.getNightTemp() + "°");
            // Each row is date, weekday and the temperature pair, joined by fixed runs of spaces
            // and ended by two newlines so the days are spaced apart in one TextView.
            weatherinfo += dayweather.getDate() + "  " + weektime + "                       " + temp + "\n\n";
        }
        forecasttv.setText(weatherinfo);
    }

    /**
     * Sets the title to district, else cityname, else an empty string, and caches the views the
     * callbacks write; setContentView must have run first or the lookups find nothing.
     */
    private void init() {
        ((TextView) findViewById(R.id.city)).setText(!StringUtils.isEmpty(district) ? district : !StringUtils.isEmpty(cityname) ? cityname : "");
        forecasttv = (TextView) findViewById(R.id.forecast);
        reporttime1 = (TextView) findViewById(R.id.reporttime1);
        reporttime2 = (TextView) findViewById(R.id.reporttime2);
        weather = (TextView) findViewById(R.id.weather);
        ic_weather = (AppCompatImageView) findViewById(R.id.ic_weather);
        Temperature = (TextView) findViewById(R.id.temp);
        wind = (TextView) findViewById(R.id.wind);
        humidity = (TextView) findViewById(R.id.humidity);
    }

    /**
     * 天气预报
     */
    private void searchforcastsweather() throws AMapException {
        // Starts the forecast request for geolocation; the answer arrives later in
        // onWeatherForecastSearched, and an AMapException from the constructor is handled in
        // onCreate by finishing.
        mquery = new WeatherSearchQuery(geolocation, WeatherSearchQuery.WEATHER_TYPE_FORECAST);//检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、预报天气为WEATHER_TYPE_FORECAST
        mweathersearch = new WeatherSearch(this);
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * 天气状况查询
     */
    private void searchliveweather() throws AMapException {
        // Starts the live request for geolocation; the answer arrives later in
        // onWeatherLiveSearched.
        mquery = new WeatherSearchQuery(geolocation, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实况天气为WEATHER_TYPE_LIVE、预报天气为WEATHER_TYPE_FORECAST
        mweathersearch = new WeatherSearch(this);
        // The listener is attached before searchWeatherAsyn so the result has a receiver.
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Primary becomes cityname and tertiary becomes district. geolocation takes the first
        // non-empty value of quaternary, tertiary and primary; for example, an empty quaternary
        // with tertiary set queries the tertiary value.
        String pri = ValueHolder.getInstance().getPrimary();
        if (!StringUtils.isEmpty(pri)) {
            cityname = pri;
        }
        String ter = ValueHolder.getInstance().getTertiary();
        if (!StringUtils.isEmpty(ter)) {
            district = ter;
        }
        String que = ValueHolder.getInstance().getQuaternary();
        if (!StringUtils.isEmpty(que)) {
            geolocation = ValueHolder.getInstance().getQuaternary();
        } else if (!StringUtils.isEmpty(ter)) {
            geolocation = ter;
        } else if (!StringUtils.isEmpty(pri)) {
            geolocation = pri;
        } else {
            // With no usable location the activity ends before setContentView, so the layout is
            // never inflated.
            new ToastHelper().postToastDuration("没有天气预报信息", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // The layout must be inflated before init looks up its views.
        setContentView(R.layout.weather_activity);
        try {
            // geolocation is non-empty here after the selection above; the check sends an empty
            // value down the same toast-and-finish path as a failed search start.
            if (StringUtils.isEmpty(geolocation)) {
                throw new NullPointerException();
            } else {
                init();
                // Both requests run asynchronously, so their callbacks may arrive in either order;
                // each callback writes only its own views.
                searchliveweather();//天气状况查询
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ToastHelper().postToastDuration("没有天气预报信息", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        try {
            // If starting the forecast fails, the activity finishes even though the live search
            // may already be pending.
            searchforcastsweather();//天气预报
        } catch (Exception e) {
            e.printStackTrace();
            new ToastHelper().postToastDuration("没有天气预报信息", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // The toolbar is set up only when both searches started; every early return skips it.
        Toolbar toolbar = findViewById(R.id.my_toolbar_main);
        toolbar.setTitle(getString(R.string.s_weather));
        setSupportActionBar(toolbar);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity with a custom transition; every other item goes to
        // the superclass.
        int id = item.getItemId();
        int existID = android.R.id.home;
        if (id == existID) {
            finish();
            overridePendingTransition(2130772031, 2130772035);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 天气预报查询回调
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode) {
        // Only rCode 1000 is treated as success, and any other code goes to showAmapError. A
        // success with a null result or an empty forecast list posts the no-result toast and
        // leaves the forecast views unchanged.
        if (rCode == 1000) {
            if (result != null && result.getForecastResult() != null
                    && result.getForecastResult().getWeatherForecast() != null
                    && result.getForecastResult().getWeatherForecast().size() > 0) {
                weatherforecast = result.getForecastResult();
                forecastlist = result.getForecastResult().getWeatherForecast();
                fillforecast();
            } else {
                new ToastHelper().postToastRes(R.string.no_result);
            }
        } else {
            new ToastHelper().showAmapError(rCode);
        }
    }

    /**
     * 天气实况查询回调
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode) {
        // Same code handling as the forecast callback; on success every live view is filled from
        // one LocalWeatherLive.
        if (rCode == 1000) {
            if (result != null && result.getLiveResult() != null) {
                weatherlive = result.getLiveResult();
                reporttime1.setText(weatherlive.getReportTime() + "发布");
                weather.setText(weatherlive.getWeather());
                // The icon resource is chosen by WeatherIconMapper from the weather description
                // text.
                ic_weather.setImageResource(WeatherIconMapper.Companion.getInstance().getIconForWeather(weatherlive.getWeather()));
                Temperature.setText(weatherlive.getTemperature() + "°C");
                // Direction and power are joined with 风 and 级; for example, direction 东 and power
                // 3 give "东风     3级".
                wind.setText(weatherlive.getWindDirection() + "风     " + weatherlive.getWindPower() + "级");
                humidity.setText("湿度     " + weatherlive.getHumidity() + "%");
            } else {
                new ToastHelper().postToastRes(R.string.no_result);
            }
        } else {
            new ToastHelper().showAmapError(rCode);
        }
    }
}
