// Stand-in for the AMap 3D map SDK: a city of the offline maps with its state and percent done (OfflineMapManager).
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
    private final String city;
    private final int state, completeCode;

    OfflineMapCity(String city, int state, int completeCode) {
        this.city = city;
        this.state = state;
        this.completeCode = completeCode;
    }

    public String getCity() {
        return city;
    }

    public int getState() {
        return state;
    }

    public int getcompleteCode() {
        return completeCode;
    }
}
