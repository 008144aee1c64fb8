/*
 * Drives the map tab: the card for the current place after a fix, and a long press that looks up a
 * point's address, flags it and centres the map on it. It then covers recentring on the fix, the
 * compass overlay, and keyword suggestions and search results that become cards and move the
 * camera. mapTab, text, card and press are reused by the other map tests in this package, so
 * changing their steps or signatures affects those too.
 */
package com.brinorix.supercompass.baidumapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.compass.Feed;

/** The map tab and its result cards, from the launcher: the map tab at a fix in Nanjing, long press, search, cards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabTest {
    /** Launcher, consent, map tab (its phone-state request granted), then a fix at Xinjiekou. */
    static AppDriver mapTab() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:action_nav_map;click:btn_confirm;grant".split(";")) app.step(s);
        // A dialog still open here means the permission request was refused; the view tree goes
        // into the message to show what is on screen.
        assertNull("granted, yet refused: " + app.tree(), app.dialog());
        Feed.fix(32.0419, 118.7842, 10);
        app.settle();
        return app;
    }

    static String text(View card, String id) {
        // Resolves the id name to a resource id in the card's own package at run time, so callers
        // pass names such as "poiname" instead of R fields.
        return ((TextView) card.findViewById(card.getResources().getIdentifier(id, "id", card.getContext().getPackageName()))).getText().toString();
    }

    static View card(AppDriver app) {
        GalleryViewPager pager = (GalleryViewPager) app.view("view_pager");
        // Asks the pager's adapter for the item at the current page, casts it to GridFragment and
        // returns that fragment's view.
        return ((GridFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static void press(View map, float x, float y) {
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the touch 800 ms on the main looper's clock outlasts the long-press timeout, so
        // the up event ends a long press rather than a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void fixShowsTheCurrentPlaceLongPressGivesAnAddressAndAFlagRecentreAndCompassOverlay() {
        AppDriver app = mapTab();
        assertEquals("新街口站", text(card(app), "poiname"));
        View map = app.view("bmapView");
        float x = map.getWidth() / 2f + 60, y = map.getHeight() / 2f - 40;
        press(map, x, y);
        app.settle();
        View card = card(app);
        assertEquals("淮海路8号", text(card, "poiname"));
        assertEquals("秦淮区淮海路街道淮海路8号", text(card, "address"));
        assertTrue(text(card, "distance"), text(card, "distance").endsWith("米"));
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        int flag = shot.getPixel(map.getWidth() / 2, map.getHeight() / 2); // the map centres on the flagged point
        // Red above 200 and green below 100 accepts the flag's red at that pixel; the hex value is
        // printed on failure.
        assertTrue(Integer.toHexString(flag), Color.red(flag) > 200 && Color.green(flag) < 100);

        app.step("click:go_back");
        assertEquals("新街口站", text(card(app), "poiname"));
        // The camera is back on the fix, its latitude matching within 1e-6 degrees.
        assertEquals(32.0419, ((TextureMapView) map).getMap().getCameraPosition().target.latitude, 1e-6);
        app.step("click:pointer");
        assertEquals(View.VISIBLE, app.view("compassview").getVisibility());
        // Lying flat, top of the phone to the east: the overlay turns with the heading.
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, 0f, 0f, 9.81f);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(1200);
        // The overlay's private heading field is read by reflection and must be 270 within 10
        // degrees.
        assertEquals(270f, (float) ReflectionHelpers.getField(app.view("compassview"), "heading"), 10f);
    }

    @Test
    public void keywordSuggestsPlacesAndTheResultsBecomeCardsThatCentreTheMap() {
        AppDriver app = mapTab();
        app.step("type:keywords=锅贴");
        AutoCompleteTextView keywords = (AutoCompleteTextView) app.view("keywords");
        assertEquals(1, keywords.getAdapter().getCount());
        assertEquals("锅贴店(中山东路店)", keywords.getAdapter().getItem(0));
        app.step("click:imgbtn_search");
        assertTrue(app.current() instanceof ListInfoActivity);
        ListView list = (ListView) app.view("poi_list");
        assertEquals(2, list.getCount());
        Grid second = (Grid) list.getItemAtPosition(1);
        // Clicking row 1 picks the second result. The later views are read from the home screen,
        // with the pager on page 1 and the camera on that place.
        list.performItemClick(list.getChildAt(1), 1, 1);
        app.settle();
        GalleryViewPager pager = (GalleryViewPager) app.view("view_pager");
        AMap map = ((TextureMapView) app.view("bmapView")).getMap();
        assertEquals(1, pager.getCurrentItem());
        View card = card(app);
        assertEquals(second.getPoiName(), text(card, "poiname"));
        assertEquals(second.getLatitude(), map.getCameraPosition().target.latitude, 1e-6);
        // A distance is digits and a decimal point followed by 米 or 公里, such as 850米 or 1.2公里.
        assertTrue(text(card, "distance"), text(card, "distance").matches("[\\d.]+(米|公里)"));
        card.findViewById(card.getResources().getIdentifier("btn_detail", "id", card.getContext().getPackageName())).performClick();
        String detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(detail, detail.contains("地名：" + second.getPoiName()) && detail.contains("距离：" + text(card, "distance")));

        pager.setCurrentItem(0);
        app.settle();
        // Paging back to 0 must move the camera to the first result's latitude and longitude.
        Grid first = ((GridFragment) pager.getAdapter().instantiateItem(pager, 0)).getGrid();
        assertEquals(first.getLatitude(), map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(first.getLongitude(), map.getCameraPosition().target.longitude, 1e-6);
    }
}
