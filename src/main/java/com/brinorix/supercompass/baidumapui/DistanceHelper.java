/*
 * Works out the distance between two points with the AMap search services and writes it,
 * formatted, into a Grid and a TextView. A walking-route query is tried first through
 * requestWalkRoute. WalkRouteListener uses the first path's distance and duration. On a failure
 * code, a null result or no paths it falls back to requestDistanceIntoView. That fallback runs an
 * asynchronous DistanceSearch whose DistanceListener calls applyDistanceResult and then the
 * caller's optional callback. DistanceHelper itself holds no per-request state: each request
 * builds its own search object and listener.
 */
package com.brinorix.supercompass.baidumapui;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.alrelio.brinorix.baseutil.Logger;

import java.util.ArrayList;
import java.util.List;

public class DistanceHelper {
    private static DistanceHelper instance;
    public static DistanceHelper getInstance() {
        if (null == instance) instance = new DistanceHelper();
        return instance;
    }

    /**
     * Receives the travel mode and the raw result; the result is null when the distance search
     * reported a failure code.
     */
    public interface ResultCallback {
        void onResult(TravelMode mode, DistanceResult result);
    }
    public enum TravelMode {
        DRIVE, BIKE, WALK
    }

    /**
     * Reads the first distance entry or, when the result is null or has no entries, the
     * straight-line distance between the two points. The duration is only updated in the first
     * case, so a fallback keeps the grid's previous duration. The value is handled as metres: from
     * 1000 up it is divided by 100, rounded and divided by 10 for one decimal with "公里", otherwise
     * rounded with "米". Example: 12345 gives 123.45, rounded to 123 and shown as "12.3公里"; 850
     * gives "850米".
     */
    private static void applyDistanceResult(Grid grid, LatLonPoint from, LatLonPoint to, TextView textView, TravelMode mode, DistanceResult result) {
        double distanceKm;
        if (result != null && result.getDistanceResults().size() > 0) {
            distanceKm = result.getDistanceResults().get(0).getDistance();
            grid.setDuration((int) result.getDistanceResults().get(0).getDuration());
        } else {
            distanceKm = AMapUtils.calculateLineDistance(
                    new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude())
            );
        }
        grid.setDist(distanceKm);
        grid.setType(mode);

        String distanceStr = (distanceKm >= 1000)
                ? (Math.round(distanceKm / 100.0f) / 10.0f + "公里")
                : (Math.round(distanceKm) + "米");
        grid.setDistance(distanceStr);
        textView.setText(distanceStr);
    }

    /**
     * Passes straight through to requestDistanceSearch. onDriveResult must not be null because
     * DistanceListener calls it unconditionally, while onDistanceResult may be null.
     */
    public void requestDistance(Context context, LatLonPoint from, LatLonPoint to, ResultCallback onDriveResult, ResultCallback onDistanceResult) throws AMapException {
        requestDistanceSearch(context, from, to, onDriveResult, onDistanceResult);
    }

    /**
     * Makes the view update the drive callback so it runs first. The caller's onDistanceResult
     * then sees grid and textView already holding the new distance. After a failed search both get
     * null, and the view shows the straight-line distance.
     */
    public void requestDistanceIntoView(Context context, Grid grid, LatLonPoint from, LatLonPoint to, TextView textView, ResultCallback onDistanceResult) throws AMapException {
        ResultCallback onDistanceResultTmp = (mode, result) -> applyDistanceResult(grid, from, to, textView, mode, result);
        requestDistance(context, from, to, onDistanceResultTmp, onDistanceResult);
    }

    /**
     * Converts map LatLng values to search LatLonPoint values and starts the walk-first lookup.
     */
    public void calculateWalkDistanceFromLatLng(Context context, Grid grid, LatLng from, LatLng to, TextView textView, ResultCallback onDistanceResult) throws AMapException {
        requestWalkRoute(context, grid, new LatLonPoint(from.latitude, from.longitude), new LatLonPoint(to.latitude, to.longitude), textView, onDistanceResult);
    }


    /**
     * Bridges one DistanceSearch reply to two callbacks, both always tagged DRIVE whatever the
     * query was.
     */
    class DistanceListener implements DistanceSearch.OnDistanceSearchListener {
        private final ResultCallback driveCallback;
        private final ResultCallback extraCallback;

        public DistanceListener(ResultCallback driveCallback, ResultCallback extraCallback) {
            this.driveCallback = driveCallback;
            this.extraCallback = extraCallback;
        }

        /**
         * Non-success codes pass a null result to both callbacks. A null
         * result list returns before any callback. If the first callback throws, the second is
         * skipped and the throwable is only printed.
         */
        @Override
        public void onDistanceSearched(DistanceResult result, int errCode) {
            if (errCode == AMapException.CODE_AMAP_SUCCESS) {
                try {
                    Logger.getInstance().info("amap", "onDistanceSearched " + result);
                    if (result.getDistanceResults() == null) {
                        return;
                    }
                    driveCallback.onResult(TravelMode.DRIVE, result);
                    if (extraCallback != null) extraCallback.onResult(TravelMode.DRIVE, result);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                try {
                    driveCallback.onResult(TravelMode.DRIVE, null);
                    if (extraCallback != null) extraCallback.onResult(TravelMode.DRIVE, null);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps every argument of the original walk request so a fallback can repeat it as a distance
     * query with the same grid, view and callback. On success only grid and textView change;
     * distanceCallback is used only along the fallback.
     */
    class WalkRouteListener implements RouteSearchV2.OnRouteSearchListener {
        private final Context context;
        private final Grid grid;
        private final LatLonPoint from;
        private final LatLonPoint to;
        private final TextView textView;
        private final ResultCallback distanceCallback;

        public WalkRouteListener(Context context, Grid grid, LatLonPoint from, LatLonPoint to, TextView textView, ResultCallback distanceCallback) {
            this.context = context;
            this.grid = grid;
            this.from = from;
            this.to = to;
            this.textView = textView;
            this.distanceCallback = distanceCallback;
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResultV2 result, int errCode) {
            // A failure code (no walking route) falls back like an empty result.
            if (errCode != AMapException.CODE_AMAP_SUCCESS) result = null;

            // Two fallbacks exist: a null result or null path list here, and an empty path list in
            // the inner else. Both issue the same distance request.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    int dist = 0;
                    int dur = 0;
                    // Distance and duration come from the first returned path.
                    WalkPath path = result.getPaths().get(0);
                    dist += path.getDistance();
                    dur += path.getDuration();
                    grid.setDist(dist);
                    grid.setDuration(dur);
                    grid.setType(TravelMode.WALK);

                    // Same formatting as applyDistanceResult but with double division: 1250
                    // becomes 12.5, rounds to 13 and shows "1.3公里"; 999 shows "999米".
                    String distanceStr = (dist >= 1000)
                            ? (Math.round(dist / 100.0) / 10.0f + "公里")
                            : (Math.round(dist) + "米");
                    grid.setDistance(distanceStr);
                    textView.setText(distanceStr);
                } else {
                    // No walking route: fall back to a driving-distance query
                    try {
                        DistanceHelper.this.requestDistanceIntoView(context, grid, from, to, textView, distanceCallback);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    DistanceHelper.this.requestDistanceIntoView(context, grid, from, to, textView, distanceCallback);
                } catch (AMapException e) {
                    // If the fallback cannot start, the error is only printed and the grid and
                    // view keep their old values.
                    e.printStackTrace();
                }
            }
        }

        /**
         * Only walk queries are sent through this listener, so the other route callbacks are left
         * empty.
         */
        @Override public void onBusRouteSearched(BusRouteResultV2 busRouteResult, int i) {}
        @Override public void onDriveRouteSearched(DriveRouteResultV2 driveRouteResult, int i) {}
        @Override public void onRideRouteSearched(RideRouteResultV2 rideRouteResultV2, int i) {}
    }

    /**
     * Each call gets a fresh DistanceSearch bound to its own listener. The points become LatLng
     * only for runDistanceQuery, which turns them back into LatLonPoint.
     */
    public void requestDistanceSearch(Context context, LatLonPoint from, LatLonPoint to, ResultCallback driveCallback, ResultCallback extraCallback) throws AMapException {
        DistanceSearch distanceSearch = new DistanceSearch(context);
        DistanceListener listener = new DistanceListener(driveCallback, extraCallback);
        distanceSearch.setDistanceSearchListener(listener);
        runDistanceQuery(distanceSearch, 1,
                new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }

    /**
     * Builds a query with exactly one origin plus the destination and starts it asynchronously.
     * The reply goes to whatever listener distanceSearch already has, so that listener must be set
     * before calling.
     */
    public void runDistanceQuery(DistanceSearch distanceSearch, int searchType, LatLng from, LatLng to) {
        DistanceSearch.DistanceQuery departureQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> pointList = new ArrayList<>();
        pointList.add(new LatLonPoint(from.latitude, from.longitude));
        departureQuery.setOrigins(pointList);
        departureQuery.setDestination(new LatLonPoint(to.latitude, to.longitude));
        departureQuery.setType(searchType);
        distanceSearch.calculateRouteDistanceAsyn(departureQuery);
    }

    /**
     * Starts the walk-first lookup handled by WalkRouteListener; a new RouteSearchV2 per call
     * keeps each listener tied to its own request.
     */
    public void requestWalkRoute(Context context, Grid grid, LatLonPoint from, LatLonPoint to, TextView textView, ResultCallback distanceCallback) throws AMapException {
        RouteSearchV2 routeSearch = new RouteSearchV2(context);
        RouteSearchV2.OnRouteSearchListener listener = new WalkRouteListener(context, grid, from, to, textView, distanceCallback);
        routeSearch.setRouteSearchListener(listener);
        RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(from, to);
        RouteSearchV2.WalkRouteQuery query = new RouteSearchV2.WalkRouteQuery(fromAndTo);
        query.setShowFields(31);
        routeSearch.calculateWalkRouteAsyn(query);
    }
}
