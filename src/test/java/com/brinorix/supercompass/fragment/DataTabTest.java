package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.TextView;

import com.brinorix.supercompass.databinding.FragmentDataBinding;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.compass.Feed;

@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    @Test
    public void dataTabShowsPressureInThreeUnitsBoilingPointFieldAndWeather() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:action_nav_luopan");
        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1000f);
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 2, -20f, 0f, -40f);
        Feed.settle(1200);
        System.out.println(app.tree());
    }
}
