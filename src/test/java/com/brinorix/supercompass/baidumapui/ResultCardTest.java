/*
 * From the map tab at the Nanjing fix, opens a place's card through keyword search and checks its
 * route and street-view buttons. After zooming out and long-pressing a far point, it checks the
 * driving distance on the card and in the card's detail dialog.
 */
package com.brinorix.supercompass.baidumapui;

import static com.brinorix.supercompass.baidumapui.MapTabTest.card;
import static com.brinorix.supercompass.baidumapui.MapTabTest.mapTab;
import static com.brinorix.supercompass.baidumapui.MapTabTest.press;
import static com.brinorix.supercompass.baidumapui.MapTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.baidumapui.route.RouteActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the map tab at Xinjiekou: the result card's route and street-view buttons, and its driving distance to a far point. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultCardTest {
    /** The map tab with the card of the one place the keyword finds. */
    private static AppDriver cardOf(String keyword) {
        AppDriver app = mapTab();
        // item:0 picks the first search row; the name check makes sure the keyword found that
        // place.
        app.steps("type:keywords=" + keyword + ";click:imgbtn_search;item:0");
        assertEquals(keyword, text(card(app), "poiname"));
        return app;
    }

    @Test
    public void routeButtonShowsTheWalkFromHereToThePlace() {
        AppDriver app = cardOf("夫子庙");
        app.step("click:btn_renewal");
        assertTrue(app.current() instanceof RouteActivity);
        // The walk of 2395 m is shown rounded as 2.4 km in the summary.
        assertEquals("步行2.4公里，约33分钟", ((TextView) app.view("distance")).getText().toString());
        assertEquals("向南步行2395米到达终点", ((TextView) app.view("detail")).getText().toString());
        app.step("back");
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void streetViewButtonSaysThePlaceHasNone() {
        AppDriver app = cardOf("夫子庙");
        app.steps("click:btn_resources;wait:1000");
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals("该地点没有街景图！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static double mercator(double lat) {
        // Gives the Mercator y of a latitude as a fraction of the world's width, ln(tan(π/4 +
        // φ/2)) / 2π, which is 0 at the equator.
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) / (2 * Math.PI);
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp") // the zoom buttons show on screens 700 px wide and more
    public void aPointTooFarToWalkGetsTheDrivingDistance() {
        AppDriver app = mapTab();
        TextureMapView map = (TextureMapView) app.view("bmapView");
        // Clicks zoom-out up to 20 times, stopping once the zoom is 7 or less, so the far point
        // fits on screen.
        for (int i = 0; i < 20 && map.getMap().getCameraPosition().zoom > 7; i++) app.step("click:zoomoutBtn");
        // West Lake, Hangzhou, where it shows on the zoomed-out map
        CameraPosition c = map.getMap().getCameraPosition();
        // At zoom z the world is 256 × 2^z px wide; at zoom 7 that is 32768 px, so one degree of
        // longitude is about 91 px.
        double world = 256 * Math.pow(2, c.zoom);
        // x moves right by the longitude difference over 360 of the world; y subtracts the
        // Mercator difference because screen y grows downward.
        press(map, (float) (map.getWidth() / 2f + (120.145 - c.target.longitude) / 360 * world),
                (float) (map.getHeight() / 2f - (mercator(30.246) - mercator(c.target.latitude)) * world));
        app.settle();
        GalleryViewPager pager = (GalleryViewPager) app.view("view_pager");
        Grid far = ((GridFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getGrid();
        double line = AMapUtils.calculateLineDistance(new LatLng(32.0419, 118.7842), new LatLng(far.getLatitude(), far.getLongitude()));
        // More than 100 km in a straight line rules out a walking route.
        assertTrue("beyond a walk: " + line, line > 100000);
        String shown = text(card(app), "distance");
        // driving: 1.3 times the straight line
        assertTrue(shown, shown.endsWith("公里"));
        // The driving distance is 1.3 times the line: a 200000 m line gives 260 km, checked within
        // 0.5 km.
        assertEquals(line * 1.3 / 1000, Double.parseDouble(shown.replace("公里", "")), 0.5);
        app.step("click:btn_detail");
        String detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(detail, detail.contains("距离：" + shown) && detail.contains("驾车："));
    }
}
