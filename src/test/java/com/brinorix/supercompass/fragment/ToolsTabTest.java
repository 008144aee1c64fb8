/*
 * Opens each tile of the tools tab in turn, checks the activity class, then finishes the activity
 * and settles so HomeActivity is back on top before the next click. The GPS logger tile comes
 * last. The shared GpsLoggerManager is first put into a recording state with one location, and
 * opening the logger through its permission prompt must leave it stopped with no track points.
 */
package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.location.Location;

import com.alrelio.fengshuicompasslibrary.ui.SetWallpaperActivity;
import com.alrelio.fengshuicompasslibrary.ui.health.HealthActivity;
import com.alrelio.fengshuicompasslibrary.ui.meridian.MeridianActivity;
import com.brinorix.supercompass.activities.FengshuiMainActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.LevelActivity;
import com.brinorix.supercompass.activities.RealCompassActivity;
import com.brinorix.supercompass.start.AppDriver;
import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.valdario.graziano.gpslogger.GPSActivity;
import eu.valdario.graziano.gpslogger.GpsLoggerManager;

/** Every tile of the tools tab opens its tool; the GPS logger after its permission prompt, with a fresh log. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    @Test
    public void eachTileOpensItsTool() {
        AppDriver app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
        app.step("click:btn_confirm");
        app.step("grant");
        app.step("click:action_nav_tools");
        // Each pair holds a tile's view id and the activity class it must open.
        Object[][] tiles = {
                {"toFlashLight", FlashlightActivity.class}, {"toEntertaining", EntertainingDiversionsActivity.class},
                {"ruler", MyRulerActivity.class}, {"protractor", ProtractorActivity.class},
                {"decibel", DecibelMeterActivity.class}, {"hearTest", HearingLaunchActivity.class},
                {"toFengshuiCompass", FengshuiMainActivity.class}, {"toMeridianClock", MeridianActivity.class},
                {"toHealthClock", HealthActivity.class}, {"toLevel", LevelActivity.class},
                {"toRealCompass", RealCompassActivity.class}, {"toWallpaper", SetWallpaperActivity.class}};
        for (Object[] tile : tiles) {
            app.step("click:" + tile[0]);
            assertEquals(tile[1], app.current().getClass());
            // finish only marks the activity as finishing; settle then pops it from the driver's
            // stack and resumes home.
            app.current().finish();
            app.settle();
            assertEquals(HomeActivity.class, app.current().getClass());
        }

        // getInstance returns a shared manager, so the state set here is what GPSActivity finds
        // when it opens.
        GpsLoggerManager log = GpsLoggerManager.getInstance();
        log.setRecording(true);
        log.onFix(new Location("gps"));
        // The logger tile asks for location first: btn_confirm answers the app's own prompt, and
        // grant answers the system request.
        app.step("click:toGPSLogger");
        app.step("click:btn_confirm"); // 为你读取和保存定位信息
        app.step("grant");
        assertEquals(GPSActivity.class, app.current().getClass());
        assertFalse(log.isRecording());
        assertEquals(0, log.getTrackPoints());
        app.current().finish();
        app.settle();
        // Two backs after the logger closes leave the home screen.
        app.step("back");
        app.step("back");
    }
}
