// Stand-in for the AMap search SDK: a walking route is the straight line at 1.2 m/s (over 100 km: error 3003), answered on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class RouteSearchV2 {
    private OnRouteSearchListener listener;

    public RouteSearchV2(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        double d = Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        WalkRouteResultV2 result = d > 100000 ? null : new WalkRouteResultV2(new WalkPath((float) d, Math.round(d / 1.2)));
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

        public void setShowFields(int showFields) {
        }
    }
}
