// Stand-in for the AMap search SDK: the address of the nearest place in places.tsv and, with "all", the places within the radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public final class RegeocodeAddress {
    private String province = "", city = "", cityCode = "", district = "", township = "", formatAddress = "";
    private StreetNumber streetNumber;
    private final List<PoiItem> pois = new ArrayList<>();

    /**
     * Computed locally from the nearest place within 50 km, where the AMap SDK asks its web
     * service; farther out every string stays empty and getStreetNumber gives null.
     */
    RegeocodeAddress(LatLonPoint point, float radius, boolean withPois) {
        Places.Place p = Places.nearest(point.getLatitude(), point.getLongitude());
        if (p != null) {
            province = p.province;
            city = p.city;
            cityCode = p.cityCode;
            district = p.district;
            township = p.township;
            streetNumber = new StreetNumber(p.street, p.number);
            formatAddress = (province.equals(city) ? "" : province) + city + district + township + p.street + p.number;
        }
        if (withPois) {
            for (Places.Place n : Places.near(point.getLatitude(), point.getLongitude(), radius)) {
                pois.add(Places.poi(n, point));
            }
        }
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<AoiItem> getAois() {
        return new ArrayList<>();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
