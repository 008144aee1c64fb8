// Stand-in for the AMap search SDK: distances from coordinates (haversine; driving at a road factor and city speed), answered on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.List;

public class DistanceSearch {
    private OnDistanceSearchListener listener;

    /**
     * The context is ignored in this stub, whereas AMap keeps it for the network requests it
     * makes.
     */
    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = new DistanceResult();
        LatLonPoint to = query.destination;
        for (LatLonPoint from : query.origins) {
            double line = Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
            // type 0: straight line; 3: walking at 1.2 m/s; otherwise driving, 1.3 x the line at 30 km/h
            double d = query.type == 0 || query.type == 3 ? line : line * 1.3;
            double t = query.type == 0 ? 0 : d / (query.type == 3 ? 1.2 : 30 / 3.6);
            result.items.add(new DistanceItem((float) d, (float) Math.round(t)));
        }
        Places.post(() -> {
            if (listener != null) listener.onDistanceSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = List.of();
        LatLonPoint destination;
        int type = 1;

        public DistanceQuery() {
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
