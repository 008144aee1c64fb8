// Stand-in for the Baidu panorama SDK: there is no street view anywhere.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        return new BaiduPanoData();
    }
}
