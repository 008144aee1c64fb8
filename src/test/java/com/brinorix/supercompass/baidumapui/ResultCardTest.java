package com.brinorix.supercompass.baidumapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.brinorix.supercompass.baidumapui.pano.PanoMainViewActivity;
import com.brinorix.supercompass.baidumapui.route.RouteActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J13 result card: distance into the card and the detail dialog, as GridFragment calls them; its route and panorama screens. */
@RunWith(RobolectricTestRunner.class)
public class ResultCardTest {
    private static final LatLng XINJIEKOU = new LatLng(32.0419, 118.7842);

    /** Runs the card's distance request from Xinjiekou to the place, then opens its detail dialog. */
    private static String cardDetail(Grid grid, TextView distance) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DistanceHelper.getInstance().calculateWalkDistanceFromLatLng(activity, grid, XINJIEKOU,
                new LatLng(grid.getLatitude(), grid.getLongitude()), distance, null);
        shadowOf(Looper.getMainLooper()).idle();
        GridInfoDialog.showGridDetail(activity, grid);
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static Grid place(String name, double lat, double lng) {
        Grid grid = new Grid();
        grid.setPoiName(name);
        grid.setLatitude(lat);
        grid.setLongitude(lng);
        return grid;
    }

    @Test
    public void cardShowsTheWalkingDistanceAndTheDetailTellsIt() throws Exception {
        TextView distance = new TextView(RuntimeEnvironment.getApplication());
        String detail = cardDetail(place("夫子庙", 32.0206, 118.788), distance);
        assertEquals("2.4公里", distance.getText().toString());
        assertTrue(detail, detail.contains("地名：夫子庙") && detail.contains("距离：2.4公里") && detail.endsWith("步行：33分钟"));
    }

    @Test
    public void withoutAWalkingRouteTheCardFallsBackToTheDrivingDistance() throws Exception {
        TextView distance = new TextView(RuntimeEnvironment.getApplication());
        Grid grid = place("天安门", 39.908823, 116.39747);
        String detail = cardDetail(grid, distance);
        assertEquals(DistanceHelper.TravelMode.DRIVE, grid.getType());
        assertEquals("1170.8公里", distance.getText().toString());
        assertTrue(detail, detail.contains("驾车："));
    }

    @Test
    public void routeScreenShowsTheWalkFromTheStartToThePlace() {
        AppDriver app = AppDriver.start(RouteActivity.class.getName(),
                "--ed stlatitude 32.0419 --ed stlongitude 118.7842 --ed enlatitude 32.0206 --ed enlongitude 118.788");
        assertEquals("步行2.4公里，约33分钟", ((TextView) app.view("distance")).getText().toString());
        assertEquals("向南步行2395米到达终点", ((TextView) app.view("detail")).getText().toString());
    }

    @Test
    public void panoramaScreenSaysThePointHasNoStreetView() {
        AppDriver app = AppDriver.start(PanoMainViewActivity.class.getName(), "--ei type 1 --ed lat 32.0266 --ed lng 118.7945");
        assertTrue(((TextView) app.view("panorama")).getText().toString().startsWith("该地点没有街景图！"));
    }
}
