/*
 * Drives the home screen's compass tab through AppDriver steps while Feed supplies sensor readings
 * and a GPS position, then reads the tab's views by id name. startHome assigns app, so
 * openCompassTab or startHome must run before any helper that reads it. feed pushes one full set
 * of readings and lets time pass so the screen catches up before the assertions. Each test checks
 * shown text, visibility, the settings singletons or the activity that comes up next.
 */
package com.brinorix.supercompass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener.UiThemeType;
import com.alrelio.fengshuicompasslibrary.views.CompassRotationViews;
import com.brinorix.supercompass.CompassApplication;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.SensorActivity;
import com.brinorix.supercompass.activities.WeatherSearchActivity;
import com.brinorix.supercompass.compassdrawer.CompassPointerView;
import com.brinorix.supercompass.compassdrawer.DigitalCompassView;
import com.brinorix.supercompass.compassdrawer.IOSCompass;
import com.brinorix.supercompass.compassdrawer.JianjieCompassView;
import com.brinorix.supercompass.compassdrawer.ShadowCompassView;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.compass.Feed;
import theme.EventBusHelper;

/** The live compass tab and its info pager, reached from the launcher as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassTabTest {
    /**
     * Set by startHome and null until then, so every helper below needs one of the start methods
     * to have run first.
     */
    private AppDriver app;

    /** Launcher, consent, the home screen on its compass tab, and location allowed when it asks. */
    private void openCompassTab() {
        // The sensor types go to Feed before the app starts, and location is denied so the app has
        // to ask; the grant step later answers that request.
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        startHome();
        app.step("click:btn_confirm");
        app.step("grant");
    }

    /**
     * Launches the manifest's launcher, presses posBtn and lets 3000 ms pass on the main looper,
     * with up to 300 ms of real sleep, so the home screen can come up.
     */
    private void startHome() {
        app = AppDriver.start("", "");
        app.step("click:posBtn");
        app.step("wait:3000");
    }

    /** Flat phone in Beijing; its top points east when magneticX is negative, west when positive. */
    private static void feed(float magneticX, int accuracy, float pressure) {
        Feed.fix(39.9088, 116.3975, 50);
        Feed.sensor(Sensor.TYPE_PRESSURE, 3, pressure);
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, accuracy, magneticX, 0f, -40f);
        Feed.settle(1500);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Reads the first child of a container, for value rows whose number sits in their first
     * TextView.
     */
    private String firstText(String id) {
        return ((TextView) ((ViewGroup) app.view(id)).getChildAt(0)).getText().toString();
    }

    /**
     * The dial is the first child of parent_compass that has no id and is not a TextView; returns
     * null if none qualifies.
     */
    private View dial() {
        ViewGroup g = (ViewGroup) app.view("parent_compass");
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v.getId() == View.NO_ID && !(v instanceof TextView)) return v;
        }
        return null;
    }

    @Test
    public void compassTabFollowsTheSensorsHoldsCopiesAndAsksForCalibration() {
        openCompassTab();
        // Magnetic x of -20 with z at -40 and the phone flat points its top east, so the main
        // heading reads east 90° against magnetic north.
        feed(-20f, 3, 1000f);
        assertEquals("东 90°", text("tv_direction_main"));
        assertEquals("磁北", text("azimuth_type_textview"));
        assertTrue(text("timeInfo"), text("timeInfo").matches("\\d\\d月\\d\\d日 星期. \\d\\d:\\d\\d"));
        assertTrue(app.view("rl_below_info").isShown());
        // Coordinates are truncated, not rounded: 39.9088° is 39° 54.528', i.e. 54' 31.68", shown
        // as 31"; 116.3975° gives 23.85', whose seconds come out just under 51 in floating point
        // and show as 50".
        assertEquals("纬度 39°54'31\"  经度 116°23'50\"", text("latlngCombined"));

        // While held, a reading that turns the phone west (x = +20) leaves the heading at east
        // 90°; after releasing, the next reading comes through as west 270°.
        app.step("click:hold_textview");
        assertEquals("解锁", text("hold_textview"));
        feed(20f, 3, 1000f);
        assertEquals("东 90°", text("tv_direction_main"));
        app.step("click:hold_textview");
        feed(20f, 3, 1000f);
        assertEquals("西 270°", text("tv_direction_main"));

        // Clicking the coordinates copies exactly the shown text to the clipboard.
        app.step("click:latlngCombined");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text("latlngCombined"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Accuracy 0 on the magnetometer shows the calibration layout; clicking it must start its
        // frame animation, and back then dismisses it.
        feed(20f, 0, 1000f);
        assertTrue(app.view("calibratelayout").isShown());
        app.step("click:calibratelayout");
        assertTrue(((AnimationDrawable) ((ImageView) app.view("pic_animation")).getDrawable()).isRunning());
        app.step("back");

        // The weather area opens WeatherSearchActivity, carrying the place name for the Beijing
        // position in its city extra.
        app.step("click:compatweatherArea");
        assertTrue(app.current() instanceof WeatherSearchActivity);
        assertEquals("北京市靠近天安门", app.current().getIntent().getStringExtra("city"));
    }

    @Test
    public void skinDialogShowsEachDialAndTheThemeDialogRecolours() {
        openCompassTab();
        // Entry i of dials is the view class expected after picking row i of the compass list;
        // four rows share CompassRotationViews, so images tells rows 2 to 5 apart by their
        // drawable.
        Class<?>[] dials = {DigitalCompassView.class, CompassPointerView.class, CompassRotationViews.class,
                CompassRotationViews.class, CompassRotationViews.class, CompassRotationViews.class, IOSCompass.class,
                IOSCompass.class, JianjieCompassView.class, ShadowCompassView.class};
        int[] images = {0, 0, R.drawable.jinshuluopan, R.drawable.sc__0001_compass_silver, R.drawable.yeguangluopan,
                R.drawable.compass_nazha_compass};
        // Before any pick, the tab shows ShadowCompassView, the class expected for the last row.
        assertTrue(dial() instanceof ShadowCompassView);
        for (int i = 0; i < dials.length; i++) {
            // Each pass reopens the skin dialog and its advanced settings, picks row i and backs
            // out; the dial must then be shown with a width, and CompassSettings must store i as
            // the index.
            app.steps("click:btn_skin;click:btn_advanced_setting;click:tv_setCompass;item:" + i + ";back");
            View dial = dial();
            assertEquals("skin " + i, dials[i], dial.getClass());
            assertTrue(dial.isShown() && dial.getWidth() > 0);
            assertEquals(i, CompassSettings.getInstance().getCompassIndex());
            if (i >= 2 && i < images.length) {
                // Constant states are compared because two loads of one resource give distinct
                // Drawable objects that share a single constant state.
                assertSame(app.current().getDrawable(images[i]).getConstantState(), ((ImageView) dial).getDrawable().getConstantState());
            }
            if (i == 0) {
                // the digital dial's rotation toggle leaves the image dials' setting alone
                app.step("click:clickImage");
                assertFalse(CompassSettings.getInstance().getBooleanPrefOff("isCompassRotate"));
            }
        }
        // Row 0 of the skin list switches the theme to GOLD, and the weather text must take the
        // matching colour from baseutil's resources.
        app.steps("click:btn_skin;click:btn_advanced_setting;click:tv_setSkin;item:0;back");
        assertEquals(UiThemeType.GOLD, EventBusHelper.getInstance().getUiThemeType());
        assertEquals(app.current().getColor(com.alrelio.brinorix.baseutil.R.color.banner_middle_button_text_background_new), ((TextView) app.view("compatweatherInfo")).getCurrentTextColor());
    }

    @Test
    public void infoPagerMeasuresHeightShowsMagnetismAndOpensTheSensorPage() {
        openCompassTab();
        // rb_model2 picks a layout for which getUseNewLayout reports false, with the info pager in
        // ll_below_info instead of rl_below_info.
        app.steps("click:btn_skin;click:rb_model2;click:btn_confirm");
        feed(-20f, 3, 1000f);
        assertFalse(CompassSettings.getInstance().getUseNewLayout());
        assertEquals("东", text("direction_textview"));
        assertTrue(app.view("ll_below_info").isShown());
        assertEquals("39°54'31\"", text("latitude_textview"));

        // Page 1 holds the magnetism and height rows; the field (-20, 0, -40) reads 44.0 there.
        app.step("page:info_viewpager=1");
        feed(-20f, 3, 1000f);
        assertEquals("44.0", firstText("ll_magnet_value"));
        // Starting the height measure turns status1 into its pause label; a drop from 1000 to 990
        // hPa then reads 84.5 m, and once paused, a further drop to 980 hPa leaves 84.5.
        app.step("click:status1_textview");
        assertEquals("暂停", text("status1_textview"));
        feed(-20f, 3, 990f);
        assertEquals("84.5", firstText("ll_height_value"));
        app.step("click:status1_textview");
        feed(-20f, 3, 980f);
        assertEquals("84.5", firstText("ll_height_value"));
        // status2 resets the measure: after 1100 ms, status1 shows its start label again and the
        // height reads 0.0.
        app.step("click:status2_textview");
        Feed.settle(1100);
        assertEquals("开始", text("status1_textview"));
        assertEquals("0.0", firstText("ll_height_value"));

        app.step("click:magnet_content_layout");
        assertTrue(app.current() instanceof SensorActivity);

        // another layout builds the tab again, on the page last shown
        app.steps("back;click:btn_skin;click:rb_model6;click:btn_confirm");
        assertEquals(1, ((ViewPager2) app.view("info_viewpager")).getCurrentItem());
    }

    @Test
    public void settingsPageSwitchesReachTheCompassTab() {
        openCompassTab();
        feed(-20f, 3, 1000f);
        // The weather view is looked up once, here; the later check reads this same object, not a
        // fresh lookup.
        View weather = app.view("compatweatherArea");
        assertTrue(weather.isShown());
        assertFalse(app.view("rl_crossline").isShown());
        // In settings, the switches turn the crossline and real-time location on and the time and
        // weather off, as the later checks show; the tab is then reached again through the bottom
        // navigation.
        app.steps("click:action_nav_mine;click:setting;click:setCrossline;click:setIfDisplayTime;click:setIfDisplayWeather;click:btn_startrealtimeloc;back;click:action_nav_compass");
        feed(-20f, 3, 1000f);
        assertTrue(app.view("rl_crossline").isShown());
        assertFalse(app.view("timeInfo").isShown());
        assertFalse(((View) weather).isShown());
        assertTrue(app.view("tv_startRealTimeLoc").isShown());
    }

    @Test
    public void anUpgradeStartsWithTheInfoPagerAFirstInstallWithout() {
        // Stored version 938 with no INFODISPLAY preference is handed to checkVersionUpgrade
        // before the app starts; the home screen must then use the info pager layout.
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE);
        CompassSettings.getInstance().putInt("currentversion", 938);
        CompassSettings.getInstance().removePref("INFODISPLAY");
        ((CompassApplication) RuntimeEnvironment.getApplication()).checkVersionUpgrade();
        startHome();
        assertTrue(app.view("ll_below_info").isShown());
        assertFalse(app.view("rl_below_info").isShown());
    }
}
