package map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;

/**
 * Holds one AMap view and its map for a screen, and runs the view's create and destroy steps;
 * the screen calls onResume/onPause on mapView itself.
 */
public class GaodeMapDelegate {
    public TextureMapView mapView;
    public AMap aMap;
    public Bundle savedInstanceState;
    /** Whether the next location fix should move the camera to it. */
    public boolean needFlyToBase = true;
    public boolean firstLocate = true;

    /** Uses the map view the layout holds under mapViewId. */
    public void initMapView(View root, int mapViewId, Bundle savedInstanceState) {
        start(root.findViewById(mapViewId), savedInstanceState);
    }

    /** Builds a map view filling container. */
    public void create(ViewGroup container, Bundle savedInstanceState) {
        TextureMapView view = new TextureMapView(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        start(view, savedInstanceState);
    }

    private void start(TextureMapView view, Bundle savedInstanceState) {
        mapView = view;
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    public void destroyMapView() {
        if (mapView != null) mapView.onDestroy();
        mapView = null;
        aMap = null;
    }

    /** Destroys the view built by create and takes it out of container. */
    public void destroy(ViewGroup container) {
        if (mapView != null) container.removeView(mapView);
        destroyMapView();
    }
}
