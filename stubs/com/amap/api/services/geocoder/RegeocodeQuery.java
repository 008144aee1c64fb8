// Stand-in for the AMap search SDK: a reverse-geocoding request (point, radius in metres, coordinate type).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    LatLonPoint point;
    final float radius;
    String extensions = "base";

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
