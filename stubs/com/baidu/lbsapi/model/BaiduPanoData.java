// Stand-in for the Baidu panorama SDK: a panorama lookup result; never has a street panorama.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    public boolean hasStreetPano() {
        return false;
    }
}
