package com.brinorix.supercompass.baidumapui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import config.AppConfig;

/** J14 nearby search and the search results list (J12 outside the home cycle), as the map reads their results. */
@RunWith(RobolectricTestRunner.class)
public class NearbySearchTest {
    private static final LatLng XINJIEKOU = new LatLng(32.0419, 118.7842);
    private static final String AT_XINJIEKOU = "--es city 南京市 --ed latitude 32.0419 --ed longitude 118.7842";

    private static List<Grid> tapLabel(AppDriver app, String label) {
        Activity activity = app.current();
        ViewGroup labels = (ViewGroup) app.view("stackLabelView");
        app.step("wait:0");
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (((TextView) labels.getChildAt(i)).getText().toString().startsWith(label)) labels.getChildAt(i).performClick();
        }
        app.settle();
        assertEquals(1, shadowOf(activity).getResultCode());
        return afterTheTrip(shadowOf(activity).getResultIntent());
    }

    /** The result crosses processes as a parcel; the map reads it with getSerializableExtra. */
    @SuppressWarnings("unchecked")
    private static List<Grid> afterTheTrip(Intent result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        back.setExtrasClassLoader(Grid.class.getClassLoader());
        return (List<Grid>) back.getSerializableExtra("grids");
    }

    private static double metres(Grid g) {
        return AMapUtils.calculateLineDistance(XINJIEKOU, new LatLng(g.getLatitude(), g.getLongitude()));
    }

    @Test
    public void labelTapReturnsTheTenNearestPlacesWithin5km() {
        List<Grid> grids = tapLabel(AppDriver.start(SearchNearByActivity.class.getName(), AT_XINJIEKOU), "美食");
        assertEquals(10, grids.size());
        assertEquals("鸭血粉丝汤(新街口店)", grids.get(0).getPoiName());
        assertEquals("025", grids.get(0).getCityCode());
        for (int i = 1; i < grids.size(); i++) {
            assertTrue(metres(grids.get(i - 1)) <= metres(grids.get(i)) && metres(grids.get(i)) <= 5000);
        }
    }

    @Test
    public void labelsAreAddedDeletedAndKeptAndFarPlacesLeftOut() {
        AppDriver app = AppDriver.start(SearchNearByActivity.class.getName(), AT_XINJIEKOU);
        app.steps("type:edit_add=景点;click:btn_add;type:edit_add=公园;click:btn_add;click:switchDelete");
        ViewGroup labels = (ViewGroup) app.view("stackLabelView");
        app.step("wait:0");
        labels.getChildAt(0).performClick();
        app.step("back");
        List<String> kept = CompassSettings.getInstance().getStringList(AppConfig.getInstance().POI_LABELS);
        assertEquals(List.of("美食", "银行", "酒店", "景点", "医院", "商城", "营业厅", "网吧", "地铁站", "公园"), kept);

        List<Grid> sights = tapLabel(AppDriver.start(SearchNearByActivity.class.getName(), AT_XINJIEKOU), "景点");
        assertEquals(List.of("夫子庙"), sights.stream().map(Grid::getPoiName).toList());
    }

    @Test
    public void listInfoReturnsEveryPlaceTheChosenOneAndTheAction() {
        AppDriver app = AppDriver.start(ListInfoActivity.class.getName(), "--es keywords 景点 " + AT_XINJIEKOU);
        Activity activity = app.current();
        ListView list = (ListView) app.view("poi_list");
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(app.tree().contains("\"夫子庙\"") && app.tree().contains("\"2.4公里\""));
        app.step("wait:0");
        list.getChildAt(1).findViewById(com.brinorix.supercompass.R.id.btn_renewal).performClick();
        app.settle();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals(1, result.getIntExtra("position", 0));
        assertEquals("中山陵", afterTheTrip(result).get(1).getPoiName());
    }
}
