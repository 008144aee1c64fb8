/*
 * Takes a location fix in Shanghai through CompassLocationService, then opens the weather screen
 * and checks the district, current conditions, wind, humidity, icon and forecast it shows.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.R;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.compass.CompassLocationService;
import app.compass.Feed;

@RunWith(RobolectricTestRunner.class)
public class WeatherSearchActivityTest {
    @Test
    public void showsLiveWeatherAndForecastOfTheLocatedDistrict() {
        Feed.device();
        CompassLocationService location = new CompassLocationService();
        location.start();
        location.startLocating();
        Feed.fix(31.2397, 121.4998, 10);
        // The service is stopped before the screen starts, so the screen has to work from the fix
        // taken here rather than from a live one.
        location.stop();

        AppDriver app = AppDriver.start(WeatherSearchActivity.class.getName(), "");
        assertEquals("浦东新区", text(app, "city"));
        assertEquals("多云", text(app, "weather"));
        assertEquals("21°C", text(app, "temp"));
        assertEquals("东南风     3级", text(app, "wind"));
        assertEquals("湿度     68%", text(app, "humidity"));
        assertEquals(R.drawable.ic_duoyun, shadowOf(((ImageView) app.view("ic_weather")).getDrawable()).getCreatedFromResId());
        String forecast = text(app, "forecast");
        // Forecast days are separated by blank lines. Trimming first keeps outer newlines from
        // adding empty entries, so four parts mean four days.
        assertEquals(4, forecast.trim().split("\n\n").length);
        assertTrue(forecast, forecast.contains("23°/16°"));
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
