/*
 * Feeds one accelerometer and one magnetometer reading to the sensor screen, then checks the field
 * strength bar and number and each sensor's accuracy label.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.compass.Feed;

@RunWith(RobolectricTestRunner.class)
public class SensorActivityTest {
    @Test
    public void showsMagneticStrengthAndSensorAccuracy() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start(SensorActivity.class.getName(), "");
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 2, 0f, 0f, 9.81f);
        // The second argument is the accuracy level: 2 for the accelerometer and 1 here. The field
        // vector (30, 0, −40) has length √(900 + 1600) = 50 µT, the expected bar progress and
        // text.
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 1, 30f, 0f, -40f);
        Feed.settle(1100);

        assertEquals(50, ((ProgressBar) app.view("magnetic_progressbar")).getProgress());
        assertEquals("50", ((TextView) app.view("magnetic_str_textview")).getText().toString());
        assertEquals("中", ((TextView) app.view("acc_sensor_textview")).getText().toString());
        assertEquals("低", ((TextView) app.view("mag_sensor_textview")).getText().toString());
    }
}
