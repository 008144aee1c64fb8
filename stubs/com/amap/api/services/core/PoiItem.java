// Stand-in for the AMap search SDK: a place found by reverse geocoding, built from places.tsv.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    int distance;

    PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }

    public String getPostcode() {
        return "";
    }
}
