// Stand-in for the AMap search SDK: the walking paths found.
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResultV2 {
    private final List<WalkPath> paths;

    WalkRouteResultV2(WalkPath path) {
        paths = List.of(path);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
