// Stand-in for the AMap search SDK: the local place and weather table (places.tsv) the search and offline-map stand-ins compute from.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final class Place {
        public String name, type, city, district, adCode, township, street, number, cityCode, province;
        public double lat, lng;
    }

    public static final class City {
        public String name, code, province, weather, temperature, windDirection, windPower, humidity;
        public String[] days;
    }

    private static final List<Place> PLACES = new ArrayList<>();
    private static final List<City> CITIES = new ArrayList<>();

    static {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("C")) {
                    City c = new City();
                    c.name = f[1]; c.code = f[2]; c.province = f[3]; c.weather = f[4]; c.temperature = f[5];
                    c.windDirection = f[6]; c.windPower = f[7]; c.humidity = f[8]; c.days = f[9].split(",");
                    CITIES.add(c);
                } else if (f[0].equals("P")) {
                    Place p = new Place();
                    p.name = f[1]; p.type = f[2]; p.city = f[3]; p.district = f[4]; p.adCode = f[5];
                    p.township = f[6]; p.street = f[7]; p.number = f[8];
                    p.lat = Double.parseDouble(f[9]); p.lng = Double.parseDouble(f[10]);
                    City c = city(p.city);
                    p.cityCode = c.code; p.province = c.province;
                    PLACES.add(p);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("places.tsv", e);
        }
    }

    private Places() {}

    public static List<Place> all() {
        return PLACES;
    }

    public static List<City> cities() {
        return CITIES;
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    public static double distance(LatLonPoint a, Place p) {
        return distance(a.getLatitude(), a.getLongitude(), p.lat, p.lng);
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> near(double lat, double lng, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : PLACES) {
            if (distance(lat, lng, p.lat, p.lng) <= radius) out.add(p);
        }
        out.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return out;
    }

    /** The nearest place within 50 km, or null outside the covered cities. */
    public static Place nearest(double lat, double lng) {
        List<Place> l = near(lat, lng, 50000);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Whether the place lies in the city named by key (city name with or without 市, city code, ad code or district). */
    public static boolean inCity(Place p, String key) {
        return key == null || key.isEmpty() || p.city.startsWith(key) || key.equals(p.cityCode)
                || key.equals(p.adCode) || key.equals(p.district);
    }

    /** The city for a city name, city code, ad code or district name, or null. */
    public static City city(String key) {
        if (key == null) return null;
        for (City c : CITIES) {
            if (c.name.equals(key) || c.code.equals(key)) return c;
        }
        for (Place p : PLACES) {
            if (!key.isEmpty() && inCity(p, key)) return city(p.city);
        }
        return null;
    }

    public static PoiItem poi(Place p, LatLonPoint from) {
        PoiItem i = new PoiItem(p.name, p.number.isEmpty() ? p.street : p.street + p.number);
        i.distance = (int) Math.round(distance(from, p));
        return i;
    }

    public static PoiItemV2 poiV2(Place p) {
        return new PoiItemV2(p.name, p.city, p.cityCode, new LatLonPoint(p.lat, p.lng));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
