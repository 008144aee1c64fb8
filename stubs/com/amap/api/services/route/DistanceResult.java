// Stand-in for the AMap search SDK: one distance per origin.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DistanceResult {
    final List<DistanceItem> items = new ArrayList<>();

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
