/*
 * Shows a walking route between two points passed as extras. On create, it places a marker at each
 * point and centres the camera midway between them, at a zoom derived from their distance. It then
 * starts an asynchronous AMap walk-route search, whose callback fills in the distance, time and
 * step text. The map view held by GaodeMapDelegate is forwarded the resume, pause and destroy
 * events.
 */
package com.brinorix.supercompass.baidumapui.route;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.route.WalkStep;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.baidumapui.Grid;

import app.ui.ToastHelper;
import map.GaodeMapDelegate;

/**
 * The walking route from the start point (stlatitude/stlongitude) to the place (enlatitude/
 * enlongitude, "grid"): both points on the map, the distance and time, and the steps.
 */
public class RouteActivity extends CPBaseActivity implements RouteSearchV2.OnRouteSearchListener {
    /**
     * Holds the MapView and AMap; initMapView must run before aMap or mapView is used.
     */
    private final GaodeMapDelegate mapDelegate = new GaodeMapDelegate();
    private TextView distanceView, stepsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar_main);
        toolbar.setNavigationIcon(com.alrelio.brinorix.baseutil.R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        distanceView = findViewById(R.id.distance);
        stepsView = findViewById(R.id.detail);
        Intent intent = getIntent();
        // May be null; the title then uses the generic endpoint label instead of a place name.
        Grid grid = intent.getParcelableExtra("grid");
        LatLng from = new LatLng(intent.getDoubleExtra("stlatitude", 0), intent.getDoubleExtra("stlongitude", 0));
        // Missing coordinates default to 0.
        LatLng to = new LatLng(intent.getDoubleExtra("enlatitude", 0), intent.getDoubleExtra("enlongitude", 0));
        ((TextView) findViewById(R.id.route_title)).setText("我的位置 → " + (grid == null ? "终点" : grid.getPoiName()));
        // Sets up the map from the activity's view tree, passing savedInstanceState so the map can
        // restore its state.
        mapDelegate.initMapView(getWindow().getDecorView(), R.id.route_map, savedInstanceState);
        mapDelegate.aMap.addMarker(new MarkerOptions().position(from));
        mapDelegate.aMap.addMarker(new MarkerOptions().position(to));
        // Both points in view: one zoom level out for each doubling of the distance.
        double zoom = 15 - Math.log(Math.max(AMapUtils.calculateLineDistance(from, to), 100) / 500) / Math.log(2);
        // Zoom example: 2000 m gives 2000/500=4, log2 of 4 = 2, so zoom 13. Anything under 100 m
        // counts as 100 m, which caps the zoom at about 17.3.
        mapDelegate.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng((from.latitude + to.latitude) / 2, (from.longitude + to.longitude) / 2), (float) zoom));
        try {
            RouteSearchV2 search = new RouteSearchV2(this);
            search.setRouteSearchListener(this);
            RouteSearchV2.WalkRouteQuery query = new RouteSearchV2.WalkRouteQuery(new RouteSearchV2.FromAndTo(
                    new LatLonPoint(from.latitude, from.longitude), new LatLonPoint(to.latitude, to.longitude)));
            // The results arrive later in onWalkRouteSearched.
            search.calculateWalkRouteAsyn(query);
        } catch (AMapException e) {
            // If building the search fails, the exception message appears where the distance would
            // go.
            distanceView.setText(e.getMessage());
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResultV2 result, int rCode) {
        // A success code with no paths is also treated as a failure, and the error toast still
        // runs with that code.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths().isEmpty()) {
            distanceView.setText("未找到步行路线");
            new ToastHelper().showAmapError(rCode);
            return;
        }
        // Only the first path is shown.
        WalkPath path = result.getPaths().get(0);
        float d = path.getDistance();
        // Distance: 1530 m gives round(15.3)=15, so 1.5公里; under 1000 m it shows rounded metres.
        // The time is the duration divided by 60 and shown as at least 1 minute.
        distanceView.setText("步行" + (d >= 1000 ? Math.round(d / 100) / 10.0 + "公里" : Math.round(d) + "米")
                + "，约" + Math.max(1, path.getDuration() / 60) + "分钟");
        StringBuilder steps = new StringBuilder();
        for (WalkStep step : path.getSteps()) {
            // A newline separates the steps, with none before the first.
            steps.append(steps.length() == 0 ? "" : "\n").append(step.getInstruction());
        }
        stepsView.setText(steps);
    }

    /**
     * Only walking searches are started, so the bus, drive and ride callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResultV2 result, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResultV2 result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResultV2 result, int rCode) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map resumes after the activity's super call.
        mapDelegate.mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the activity's super call, the reverse of onResume.
        mapDelegate.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the activity finishes its own teardown.
        mapDelegate.destroyMapView();
        super.onDestroy();
    }
}
