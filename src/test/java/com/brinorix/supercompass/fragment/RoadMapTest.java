/*
 * Walks from the map tab to the road map and feeds a flat phone facing east. It then checks the
 * heading text, the camera view with its compass once the camera permission is granted, three
 * presses of the location-mode button, and the screenshot flow up to the start of MediaService.
 * The screen-capture consent belongs to another package, so AppDriver leaves it queued and the
 * test answers it itself.
 */
package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.projection.MediaProjectionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorix.compass.loginandpay.R;
import com.brinorix.supercompass.CameraTextureView;
import com.brinorix.supercompass.service.MediaService;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.compass.Feed;

/** From the launcher: map tab -> road map: heading text, camera and its compass, location-mode cycle, screenshot. */
@RunWith(RobolectricTestRunner.class)
public class RoadMapTest {
    /**
     * Reads which drawable resource the mode button's background was created from, so icons are
     * compared by resource id.
     */
    private static int modeIcon(AppDriver app) {
        return shadowOf(app.view("ib_mapMode").getBackground()).getCreatedFromResId();
    }

    @Test
    public void roadMapShowsTheHeadingTheCameraWithItsCompassCyclesLocationModesAndCaptures() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start("", "");
        // The fix step hands a GPS position at 32.0419, 118.7842 with 8 m accuracy to the location
        // manager, then sleeps 200 ms.
        for (String s : "click:posBtn;wait:3000;click:action_nav_map;click:btn_confirm;grant;fix:32.0419,118.7842;click:other".split(";")) app.step(s);
        // Lying flat, top of the phone to the east.
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(1200);
        String degree = ((TextView) app.view("tv_degree")).getText().toString();
        // Only the east label and a whole number of degrees are checked here, not a particular
        // value.
        assertTrue(degree, degree.matches("东 \\d+°"));

        // The camera compass stays gone until the camera permission is asked for and granted;
        // after that, fl_real's first child must be the camera texture.
        assertEquals(View.GONE, app.view("compassview").getVisibility());
        for (String s : "click:tv_askforperm;click:btn_confirm;grant".split(";")) app.step(s);
        assertEquals(View.VISIBLE, app.view("compassview").getVisibility());
        assertTrue(((ViewGroup) app.view("fl_real")).getChildAt(0) instanceof CameraTextureView);

        // Each press moves to the next location mode, shown by the next icon; the middle icon
        // comes from the login-and-pay module's R, which is imported here as plain R.
        app.step("click:fl_mapmode");
        assertEquals(com.brinorix.supercompass.R.drawable.go_back, modeIcon(app));
        app.step("click:fl_mapmode");
        assertEquals(R.drawable.ic_track_location, modeIcon(app));
        app.step("click:fl_mapmode");
        assertEquals(com.brinorix.supercompass.R.drawable.main_icon_compass, modeIcon(app));

        Activity home = app.current();
        app.step("wait:500");
        app.view("share").performClick();
        // AppDriver does not follow an intent into another package, so the capture consent request
        // is still queued here.
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult(); // the latest
        Intent expected = ((MediaProjectionManager) home.getSystemService(Activity.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();
        assertEquals(expected.getComponent(), ask.intent.getComponent());
        // Answering OK with an intent whose action is grant must start MediaService with that
        // intent in its data extra; the matching action shows it came through.
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, new Intent("grant"));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MediaService.class.getName(), service.getComponent().getClassName());
        assertEquals("grant", ((Intent) service.getParcelableExtra("data")).getAction());
    }
}
