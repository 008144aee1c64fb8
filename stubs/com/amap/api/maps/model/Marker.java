// Stand-in for the AMap 3D map SDK: a marker on the map; remove() takes it off.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final LatLng position;
    private final Consumer<Marker> remover;

    public Marker(LatLng position, Consumer<Marker> remover) {
        this.position = position;
        this.remover = remover;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        remover.accept(this);
    }
}
