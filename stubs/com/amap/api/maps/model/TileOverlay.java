// Stand-in for the AMap 3D map SDK: a tile overlay added to the map.
package com.amap.api.maps.model;

public final class TileOverlay {
    private final TileProvider provider;

    public TileOverlay(TileProvider provider) {
        this.provider = provider;
    }
}
