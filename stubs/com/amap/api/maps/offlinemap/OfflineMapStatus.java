// Stand-in for the AMap 3D map SDK: the offline map states that the page and the stand-in manager use.
package com.amap.api.maps.offlinemap;

public final class OfflineMapStatus {
    public static final int ERROR = -1;
    public static final int LOADING = 0;
    public static final int SUCCESS = 4;
    public static final int CHECKUPDATES = 6;

    private OfflineMapStatus() {}
}
