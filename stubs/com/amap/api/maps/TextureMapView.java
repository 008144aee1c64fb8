// Stand-in for the AMap 3D map SDK: a plain view drawing the map state (flat background by map type, traffic grid, markers as dots).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class TextureMapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (map.clickListener != null) map.clickListener.onMapClick(touched(e));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.longClickListener != null) map.longClickListener.onMapLongClick(touched(e));
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here; in AMap they create, resume, pause and release the
     * map's rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** World width in pixels at a zoom level (256-pixel tiles, Web Mercator). */
    private static double world(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) / (2 * Math.PI);
    }

    /** The point dx, dy pixels from the camera target. */
    static LatLng at(CameraPosition c, double dx, double dy) {
        double w = world(c.zoom);
        double m = mercator(c.target.latitude) - dy / w;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(2 * Math.PI * m))), c.target.longitude + dx / w * 360);
    }

    private LatLng touched(MotionEvent e) {
        return at(map.camera, e.getX() - getWidth() / 2f, e.getY() - getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A long press with no touch point (an accessibility action) presses the map's centre. */
    @Override
    public boolean performLongClick() {
        if (map.longClickListener == null) return super.performLongClick();
        map.longClickListener.onMapLongClick(map.camera.target);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraPosition c = map.camera;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        boolean satellite = map.mapType == AMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? Color.rgb(46, 61, 47) : Color.rgb(242, 239, 233));
        paint.setStrokeWidth(map.traffic ? 6 : 2);
        paint.setColor(map.traffic ? Color.rgb(52, 168, 83) : satellite ? Color.rgb(90, 100, 90) : Color.WHITE);
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(getWidth() * i / 4f, 0, getWidth() * i / 4f, getHeight(), paint);
            canvas.drawLine(0, getHeight() * i / 4f, getWidth(), getHeight() * i / 4f, paint);
        }
        double w = world(c.zoom);
        paint.setColor(Color.rgb(230, 60, 50));
        for (Marker m : map.markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            float x = (float) (cx + (p.longitude - c.target.longitude) / 360 * w);
            float y = (float) (cy - (mercator(p.latitude) - mercator(c.target.latitude)) * w);
            canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
