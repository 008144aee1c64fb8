// Stand-in for the AMap 3D map SDK: the source of a tile overlay.
package com.amap.api.maps.model;

public interface TileProvider {
}
