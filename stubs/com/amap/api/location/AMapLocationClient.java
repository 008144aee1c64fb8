// Stand-in for the AMap location SDK: fixes come from Android's LocationManager (GPS and network), addresses from the local geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Both privacy calls do nothing here, so a client can be built without consent; the AMap
     * location SDK makes the AMapLocationClient constructor throw until privacy has been shown and
     * agreed through these calls.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            Location last = null;
            for (String p : PROVIDERS) {
                if (!manager.isProviderEnabled(p)) continue;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                manager.requestLocationUpdates(p, option.interval, 0f, updates, Looper.getMainLooper());
            }
            if (last != null) {
                Location l = last;
                main.post(() -> deliver(l));
            }
        } catch (SecurityException e) {
            // 12: no location permission
            AMapLocation failed = new AMapLocation(new Location(""));
            failed.errorCode = 12;
            main.post(() -> dispatch(failed));
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void deliver(Location fix) {
        if (!started) return;
        AMapLocation a = new AMapLocation(fix);
        Places.Place p = option.needAddress ? Places.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        if (p != null) {
            a.province = p.province;
            a.city = p.city;
            a.cityCode = p.cityCode;
            a.district = p.district;
            a.adCode = p.adCode;
            a.street = p.street;
            a.streetNum = p.number;
            if (Places.distance(fix.getLatitude(), fix.getLongitude(), p.lat, p.lng) <= 1000) a.poiName = p.name;
            a.address = (p.province.equals(p.city) ? "" : p.province) + p.city + p.district + p.township + p.street + p.number;
        }
        if (option.onceLocation) stopLocation();
        dispatch(a);
    }

    private void dispatch(AMapLocation location) {
        for (AMapLocationListener l : listeners) l.onLocationChanged(location);
    }
}
