/*
 * Clicks each row of the mine tab from the home screen and checks which activity comes up, then
 * gets back by finishing activities until HomeActivity is on top again. The second test sets the
 * north choice and turns on the National Day row, then reads their effect on the compass tab and
 * its info pager.
 */
package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.UserAgreementActivity;
import com.brinorix.compass.loginandpay.activities.LoginActivity;
import com.brinorix.compass.loginandpay.activities.RewardIntermediateActivity;
import com.brinorix.supercompass.activities.CheckStatusActivity;
import com.brinorix.supercompass.activities.CustomRecommendActivity;
import com.brinorix.supercompass.activities.HelpActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.MoreActvity;
import com.brinorix.supercompass.activities.RecommendedAppsActivity;
import com.brinorix.supercompass.activities.account.UnregisterActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.compass.Feed;

/** Each row of the mine tab opens its screen (signed out: the account header and VIP lead to login); the north
 *  and National Day rows reach the compass tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
    /**
     * Launcher, posBtn and 3000 ms, then btn_confirm and grant for the permission the home screen
     * requests.
     */
    private static AppDriver startHome() {
        AppDriver app = AppDriver.start("", "");
        app.steps("click:posBtn;wait:3000;click:btn_confirm;grant");
        return app;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void eachRowOpensItsScreen() {
        AppDriver app = startHome();
        app.step("click:action_nav_mine");
        assertEquals("版本 9.3.9", text(app, "tv_version"));
        app.step("click:rl_rating");
        assertTrue(app.view("btn_rating").isShown());
        app.step("back");
        // Signed out, both the account header and the VIP button lead to LoginActivity; each row's
        // id serves as the assertion message, so a failure names the row.
        Object[][] rows = {
                {"account_info", LoginActivity.class}, {"ib_buyVip", LoginActivity.class},
                {"ib_earn", RewardIntermediateActivity.class}, {"setting", MoreActvity.class},
                {"ll_check_sensor", CheckStatusActivity.class}, {"rl_help", HelpActivity.class},
                {"rl_info", RecommendedAppsActivity.class}, {"rl_custom_recommend", CustomRecommendActivity.class},
                {"rl_privacy_policy", UserAgreementActivity.class}, {"rl_account", UnregisterActivity.class}};
        for (Object[] row : rows) {
            app.step("click:" + row[0]);
            assertEquals(row[0].toString(), row[1], app.current().getClass());
            // The privacy row must load the expected privacy page into wv_help.
            if (row[1] == UserAgreementActivity.class) {
                assertEquals("https://api.server.example:1919/compass/privacy.html", shadowOf((WebView) app.view("wv_help")).getLastLoadedUrl());
            }
            // A row may open a chain of screens, so activities are finished one at a time, each
            // followed by settle to pop it, until home is current.
            while (!(app.current() instanceof HomeActivity)) {
                app.current().finish();
                app.settle();
            }
        }
        app.step("back");
        app.step("back");
    }

    @Test
    public void northAndNationalDayRowsReachTheCompassTab() {
        // Only the accelerometer and magnetometer are given, and location is denied before start,
        // so the grant step answers the app's own request.
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver app = startHome();
        assertEquals("磁北", text(app, "azimuth_type_textview"));
        // Row 0 of the north dialog picks true north, and rl_guoqing turns on the National Day
        // mode before going back to the compass tab.
        app.steps("click:action_nav_mine;click:ll_choose_north;item:0;click:rl_guoqing;click:action_nav_compass");
        // flat phone in Beijing, its top pointing magnetic east
        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(1500);
        assertEquals("真北", text(app, "azimuth_type_textview"));
        // The expected heading is magnetic east (90°) plus the declination Android's geomagnetic
        // model gives for this place at the current time, rounded; it is computed at run time, so
        // the expected value follows the model's date.
        float declination = new GeomagneticField(39.9088f, 116.3975f, 50f, System.currentTimeMillis()).getDeclination();
        assertEquals(Math.round(90 + declination) + "°", text(app, "azimuth_textview"));

        // the info pager's page comes up with the National Day flag, and loses it when the row is switched off
        app.steps("click:btn_skin;click:rb_model2;click:btn_confirm;page:info_viewpager=1");
        View flag = app.view("iv_flag");
        assertTrue(flag.isShown());
        app.steps("click:mine_button;click:rl_guoqing;back");
        assertFalse(flag.isShown());
    }
}
