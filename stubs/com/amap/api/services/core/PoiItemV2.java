// Stand-in for the AMap search SDK: a place found by POI search, built from places.tsv.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final String title;
    private final String cityName;
    private final String cityCode;
    private final LatLonPoint point;

    PoiItemV2(String title, String cityName, String cityCode, LatLonPoint point) {
        this.title = title;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
