// Stand-in for the AMap search SDK: a walking route is the straight line at 1.2 m/s, one step by its heading (over 100 km: error 3003), answered on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.List;

public class RouteSearchV2 {
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, whereas AMap keeps it for the network requests it
     * makes.
     */
    public RouteSearchV2(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        double d = Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        double y = Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude())) * Math.cos(Math.toRadians(b.getLatitude()));
        double x = Math.cos(Math.toRadians(a.getLatitude())) * Math.sin(Math.toRadians(b.getLatitude()))
                - Math.sin(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.cos(Math.toRadians(b.getLongitude() - a.getLongitude()));
        WalkStep step = new WalkStep("向" + HEADINGS[(int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360 / 45) % 8]
                + "步行" + Math.round(d) + "米到达终点", (float) d);
        WalkRouteResultV2 result = d > 100000 ? null : new WalkRouteResultV2(new WalkPath((float) d, Math.round(d / 1.2), List.of(step)));
        int code = result == null ? 3003 : AMapException.CODE_AMAP_SUCCESS;
        Places.post(() -> {
            if (listener != null) listener.onWalkRouteSearched(result, code);
        });
    }

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResultV2 result, int rCode);

        void onBusRouteSearched(BusRouteResultV2 result, int rCode);

        void onWalkRouteSearched(WalkRouteResultV2 result, int rCode);

        void onRideRouteSearched(RideRouteResultV2 result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        /**
         * The value is ignored in this stub, unlike AMap, where it picks which optional fields the
         * answer carries.
         */
        public void setShowFields(int showFields) {
        }
    }
}
