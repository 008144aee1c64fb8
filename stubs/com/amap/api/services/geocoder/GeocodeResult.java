// Stand-in for the AMap search SDK: the forward-geocoding answer type (no caller asks for one).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
