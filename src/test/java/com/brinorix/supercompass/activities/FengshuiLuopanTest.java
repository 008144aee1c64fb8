/*
 * Starts at the launcher and walks to the luopan screen, then feeds accelerometer and magnetic
 * readings for a flat phone facing east. It checks the direction text, the sitting and facing text
 * and the dial's turn. It then checks the wealth god overlay and the map mode, where the dial
 * stays put and the needle turns instead. A second test picks a dial from the chooser and checks
 * it is shown now and again after the screen is reopened.
 */
package com.brinorix.supercompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.fengshuicompasslibrary.CompassDial;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.compass.Feed;
import lunar.LunarCalendar;

/** From the launcher: tools tab -> feng-shui luopan turning with the heading, wealth god, map overlay, the dial picked from it. */
@RunWith(RobolectricTestRunner.class)
public class FengshuiLuopanTest {
    private static float turn(AppDriver app, String dial) {
        // Reads the view's private rotation field by reflection.
        return ReflectionHelpers.getField(app.view(dial), "rotation");
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Lying flat, the top of the phone to the east. */
    private static void faceEast() {
        // Gravity falling entirely on the z axis reads as the phone lying flat.
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        // The horizontal field points along -x, so north is to the phone's left and its top faces
        // east.
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(1200);
    }

    @Test
    public void luopanTurnsWithTheHeadingShowsTheWealthGodAndLaysItsDialOverTheMap() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:action_nav_tools;click:toFengshuiCompass".split(";")) app.step(s);
        assertTrue(app.current() instanceof FengshuiMainActivity);
        faceEast();
        assertTrue(text(app, "tv_direction"), text(app, "tv_direction").matches("东 \\d+°"));
        assertEquals("坐酉向卯", text(app, "tv_degree"));
        // A dial that counter-turns the 90° heading sits at 360 - 90 = 270°, within 10°.
        assertEquals(270f, turn(app, "iv_fscompass"), 10f);

        app.step("click:iv_god_rich_switch");
        assertEquals(View.VISIBLE, app.view("iv_god_rich").getVisibility());
        // The wealth god direction shown must match today's, taken from a new lunar calendar.
        assertTrue(text(app, "tv_lunar_info").endsWith("财神方位：" + new LunarCalendar().getRichGod()));

        app.step("click:map_icon");
        assertTrue(((ViewGroup) app.view("map")).getChildAt(0) instanceof TextureMapView);
        assertEquals(View.VISIBLE, app.view("iv_map").getVisibility());
        faceEast();
        // Over the north-up map the dial stays north-up and the needle turns to the heading.
        assertEquals(0f, turn(app, "iv_fscompass"), 0.01f);
        // The map needle takes the heading itself, 90° for east.
        assertEquals(90f, turn(app, "iv_map"), 10f);
        // The up arrow moves the map to what lies north of it.
        AMap map = ((TextureMapView) ((ViewGroup) app.view("map")).getChildAt(0)).getMap();
        double latitude = map.getCameraPosition().target.latitude;
        app.step("click:scroll_up");
        assertTrue(map.getCameraPosition().target.latitude > latitude);

        app.step("click:map_icon");
        assertEquals(View.GONE, app.view("map").getVisibility());
        assertEquals(View.GONE, app.view("iv_map").getVisibility());
    }

    @Test
    public void theDialPickedFromTheLuopanIsShownAndKeptForTheNextVisit() {
        Feed.device();
        AppDriver app = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:action_nav_tools;click:toFengshuiCompass;click:iv_select".split(";")) app.step(s);
        ViewPager pages = (ViewPager) app.view("viewpager");
        app.step("wait:500");
        ((ViewGroup) ((ViewGroup) pages.getChildAt(1)).getChildAt(1)).findViewById(com.alrelio.fengshuicompasslibrary.R.id.imageView).performClick();
        app.settle();
        app.step("click:btn_confirm");
        assertTrue(app.current() instanceof FengshuiMainActivity);
        int eighth = CompassDial.getInstance().dialImages[7];
        assertEquals(eighth, dial(app));
        for (String s : "click:ib_close;click:toFengshuiCompass".split(";")) app.step(s);
        // Closing and reopening the screen shows the same dial, so the choice was kept.
        assertEquals(eighth, dial(app));
    }

    private static int dial(AppDriver app) {
        // Compares the resource id that the dial's drawable was created from.
        return shadowOf(((ImageView) app.view("iv_fscompass")).getDrawable()).getCreatedFromResId();
    }
}
