/*
 * Carries the panorama lookup result and its converted latitude and longitude from gotoPanoGrid's
 * background step to its main-thread step.
 */
package com.brinorix.supercompass.baidumapui;

import com.baidu.lbsapi.model.BaiduPanoData;

class PanoResult {
    private BaiduPanoData panoData;
    double lng;
    double lat;

    public PanoResult(MainMapUIFragment mainMapUIFragment, BaiduPanoData panoData, double lat, double lng) {
        this.panoData = panoData;
        this.lat = lat;
        this.lng = lng;
    }

    public BaiduPanoData getPanoData() {
        return panoData;
    }

    public double getLat(){
        return lat;
    }

    public double getLng(){
        return lng;
    }

}
