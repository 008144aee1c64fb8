// Stand-in for the AMap search SDK: reverse geocoding against the local places.tsv, answered on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored and this constructor never throws, while the SDK's constructor throws
     * AMapException until privacy consent has been given through ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Unlike the online service, which reports error codes on failures such as network errors,
        // this answer always carries code 1000; when no place lies within 50 km, the address
        // fields stay empty instead.
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(query.point, query.radius, "all".equals(query.extensions)));
        Places.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
