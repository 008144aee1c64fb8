// Stand-in for the AMap 3D map SDK: its checked exception, thrown here for a city the offline maps do not have.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
