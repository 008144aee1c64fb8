// Stand-in for the AMap 3D map SDK: makes camera changes.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    /** Moves the target by screen pixels (x right, y down). */
    public static CameraUpdate scrollBy(float x, float y) {
        return new CameraUpdate(c -> new CameraPosition(TextureMapView.at(c, x, y), c.zoom, c.tilt, c.bearing));
    }
}
