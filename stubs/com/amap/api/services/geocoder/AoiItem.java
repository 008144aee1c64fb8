// Stand-in for the AMap search SDK: an area of interest; places.tsv has none, so no result holds one.
package com.amap.api.services.geocoder;

public class AoiItem {
    private String name;

    public String getAoiName() {
        return name;
    }
}
