/*
 * Opens the data tab from home, pushes one Beijing position, a pressure of 1000 hPa and a magnetic
 * field through Feed, and reads the fragment's data-binding fields directly instead of looking
 * views up by id. The binding fields' names do not match what they show; the expected strings tell
 * what each one holds.
 */
package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import androidx.databinding.DataBindingUtil;

import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.databinding.FragmentDataBinding;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.compass.Feed;

/** The data tab, fed by the device's sensors, a GPS fix and the weather service. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    @Test
    public void showsPlacePressureInThreeUnitsBoilingPointFieldAndWeather() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PRESSURE, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:action_nav_luopan");
        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1000f);
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 2, -20f, 0f, -40f);
        // 1200 ms of settling lets the readings reach the bound views.
        Feed.settle(1200);
        HomeActivity home = (HomeActivity) app.current();
        // The fragment is found by its class name used as a tag; DataBindingUtil returns the
        // binding attached to its root view.
        FragmentDataBinding b = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag(DataFragment.class.getName()).getView());
        assertEquals("39°54'31\"", b.tvSpeed.getText().toString());
        assertEquals("116°23'50\"", b.tvBearing.getText().toString());
        assertEquals("±8m", b.tvCity.getText().toString());
        // 1000 hPa = 750.06 mmHg = 2088.54 lbf/ft²; water boils at 99.63 °C there (Clausius-Clapeyron)
        assertEquals("1000.00hPa", b.tvZoom.getText().toString());
        // The boiling point in Fahrenheit follows from the Celsius one: 99.63 × 9/5 + 32 = 211.33.
        assertEquals("750.06mmHg", b.tvSpeedText.getText().toString());
        assertEquals("2088.54psf", b.tvDistance.getText().toString());
        assertEquals("99.63°C", b.tvWeather.getText().toString());
        assertEquals("211.33°F", b.tvTemperature.getText().toString());
        // 44 is the whole part of the field's strength, sqrt(20² + 40²) ≈ 44.7; 40 is the size of
        // the z component.
        assertEquals("44μT", b.tvAccuracy.getText().toString());
        assertEquals("40μT", b.tvTime.getText().toString());
        assertEquals("晴", b.tvWindDirection.getText().toString());
        assertEquals("22°C", b.tvHumidity.getText().toString());
        // the same strength along other axes
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 2, 0f, -20f, -40f);
        Feed.settle(1200);
        // With x now 0 and y -20, these two fields show the sizes of x and y.
        assertEquals("0μT", b.tvDirection.getText().toString());
        assertEquals("20μT", b.tvPitch.getText().toString());

        // Refresh only shows a toast pointing to the settings page for real-time location, yet a
        // new Shanghai position still updates the latitude: 31.2304° gives 13.824' and 49.44",
        // shown as 31°13'49".
        app.step("click:ib_refresh");
        assertEquals("打开\"设置\"页面，开启实时定位", ShadowToast.getTextOfLatestToast());
        Feed.fix(31.2304, 121.4737, 10);
        Feed.settle(600);
        assertEquals("31°13'49\"", b.tvSpeed.getText().toString());
        app.step("back");
        app.step("back");
    }
}
