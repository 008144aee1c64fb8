// Stand-in for the AMap 3D map SDK: what a tile overlay shows.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private TileProvider provider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.provider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return provider;
    }
}
