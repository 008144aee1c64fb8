// Stand-in for the AMap 3D map SDK: the map's state (camera, markers, overlays, type, traffic, my-location style); TextureMapView draws it.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20, MAX_TILT = 60;

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<TileOverlay> overlays = new CopyOnWriteArrayList<>();
    volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    int mapType = MAP_TYPE_NORMAL;
    boolean traffic;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    OnMapClickListener clickListener;
    OnMapLongClickListener longClickListener;
    private OnCameraChangeListener cameraListener;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        change(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        change(update, null);
    }

    /**
     * The duration is ignored: the camera jumps at once and onFinish is posted, where AMap
     * animates over durationMs; onCancel is never called here.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        change(update, callback);
    }

    private void change(CameraUpdate update, CancelableCallback callback) {
        CameraPosition c = update.change.apply(camera);
        CameraPosition p = new CameraPosition(c.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom)),
                Math.max(0, Math.min(MAX_TILT, c.tilt)), (c.bearing % 360 + 360) % 360);
        camera = p;
        view.postInvalidate();
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(p);
                cameraListener.onCameraChangeFinish(p);
            }
            if (callback != null) callback.onFinish();
        });
    }

    public void setMapType(int type) {
        mapType = type;
        view.postInvalidate();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        view.postInvalidate();
    }

    /**
     * Only stored: no location layer is drawn, where AMap shows the device's position while this
     * is on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options.getPosition(), this::remove);
        markers.add(m);
        view.postInvalidate();
        return m;
    }

    private void remove(Marker m) {
        markers.remove(m);
        view.postInvalidate();
    }

    /**
     * TextureMapView never draws overlays, so tiles from the provider do not appear, unlike AMap.
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay o = new TileOverlay(options.getTileProvider());
        overlays.add(o);
        return o;
    }

    public void clear() {
        markers.clear();
        overlays.clear();
        view.postInvalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** The stand-in shows no licensed map data, so it has no approval numbers. */
    public String getMapContentApprovalNumber() {
        return "";
    }

    public String getSatelliteImageApprovalNumber() {
        return "";
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
