/*
 * Checks the camera compass screen, with Feed supplying the sensor readings and location fixes. On
 * screen: a true-north heading with its direction word, latitude in degrees, minutes and seconds,
 * the address, pressure and barometric height, hemisphere labels and the colour toggle. It also
 * checks the screenshot button's capture request and its hand-off to MediaService, and the
 * headings at the edges between direction sectors. The app field holds the driver each test
 * starts, which text() reads from.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.brinorix.supercompass.CameraTextureView;
import com.brinorix.supercompass.service.MediaService;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.compass.Feed;

@RunWith(RobolectricTestRunner.class)
public class RealCompassActivityTest {
    private AppDriver app;

    /**
     * Reads a TextView's text by view id name through the current test's driver.
     */
    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void cameraViewShowsTrueHeadingPlaceAndHeight() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        CompassSettings.getInstance().setTrueNorth(true);
        app = AppDriver.start("", "");
        // the tools tab's tile, then the screen's camera prompt and the system's
        for (String s : "click:posBtn;wait:3000;click:action_nav_tools;click:toRealCompass;click:btn_confirm;grant".split(";")) app.step(s);
        assertTrue(app.current() instanceof RealCompassActivity);

        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, 1000f);
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(2000);

        assertEquals(View.VISIBLE, app.view("rl_real").getVisibility());
        assertTrue(((ViewGroup) app.view("fl_real")).getChildAt(0) instanceof CameraTextureView);
        // With true north on, the shown heading is the magnetic 90 plus the local declination,
        // computed here for the same place and the 110.9 m height; Math.round gives the whole
        // degrees shown.
        float declination = new GeomagneticField(39.9088f, 116.3975f, 110.9f, System.currentTimeMillis()).getDeclination();
        assertEquals("东 " + Math.round(90 + declination) + "°", text("tv_degree"));
        // 0.9088° × 60 = 54.528 minutes, and 0.528 × 60 = 31.68 seconds, shown truncated as 31.
        assertEquals("39°54'31\"", text("tv_lat_value"));
        assertEquals("北京市", text("tv_address_value"));
        assertEquals("1000.00百帕", text("tv_pre_value") + text("tv_pre_unit"));
        // 110.9 m is the standard-atmosphere height for 1000 hPa, 44330 × (1 −
        // (1000/1013.25)^(1/5.255)), not the fix's 50 m.
        assertEquals("110.90米", text("tv_alti_value") + text("tv_alti_unit"));
        // the next fix, south of the equator and west of Greenwich, turns both hemisphere labels
        app.step("wait:2000");
        Feed.fix(-22.9068, -43.1729, 10);
        Feed.settle(500);
        assertEquals("南纬", text("tv_lat"));
        assertEquals("西经", text("tv_lng"));

        app.step("wait:400");
        app.step("click:ib_changecolor");
        assertEquals(0xff000000, ((TextView) app.view("tv_degree")).getCurrentTextColor());
    }

    @Test
    public void screenshotAsksForCaptureAndHandsTheGrantToTheCaptureService() {
        Feed.device();
        app = AppDriver.start(RealCompassActivity.class.getName(), "");
        app.step("wait:400");
        app.view("ib_screenshot").performClick();
        ShadowActivity activity = shadowOf(app.current());
        ShadowActivity.IntentForResult ask = activity.getNextStartedActivityForResult();
        Intent expected = ((MediaProjectionManager) app.current().getSystemService(Activity.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        // The capture consent is asked with request code 0; comparing components checks that it is
        // the system's capture intent.
        assertEquals(0, ask.requestCode);
        assertEquals(expected.getComponent(), ask.intent.getComponent());

        Intent grant = new Intent().putExtra("token", "t");
        // Returning RESULT_OK with the grant intent must start MediaService with the code under
        // "code" and the same intent under "data", identified by its token extra.
        activity.receiveResult(ask.intent, Activity.RESULT_OK, grant);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("code", 0));
        assertEquals("t", ((Intent) service.getParcelableExtra("data")).getStringExtra("token"));
    }

    @Test
    public void eachDirectionSectorKeepsItsUpperEdge() {
        Feed.device();
        app = AppDriver.start(RealCompassActivity.class.getName(), "");
        RealCompassActivity a = (RealCompassActivity) app.current();
        a.updateDirection(1f);
        // Each pair sits on either side of a sector edge: 22.5 still counts as north and 22.6 as
        // north-east, while 337.5 is north-west and 337.6 is north. Degrees are rounded, so 22.5
        // shows 23, and −90 is brought into range as 270, west.
        float[] headings = {22.5f, 22.6f, 337.5f, 337.6f, -90f};
        String[] shown = {"北 23°", "东北 23°", "西北 338°", "北 338°", "西 270°"};
        for (int i = 0; i < headings.length; i++) {
            a.updateDirection(headings[i]);
            assertEquals(shown[i], text("tv_degree"));
        }
    }
}
