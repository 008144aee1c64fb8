// Stand-in for the AMap 3D map SDK: map controls; kept as state, the stand-in view draws none.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControls = true;
    private boolean myLocationButton;
    private int logoBottomMargin;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setLogoBottomMargin(int pixels) {
        logoBottomMargin = pixels;
    }
}
