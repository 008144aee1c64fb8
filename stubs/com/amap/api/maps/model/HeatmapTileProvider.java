// Stand-in for the AMap 3D map SDK: heat-map points and gradient as a tile source.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    final List<LatLng> data;
    final Gradient gradient;

    private HeatmapTileProvider(Builder b) {
        data = b.data;
        gradient = b.gradient;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
