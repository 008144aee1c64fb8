/*
 * Opens the street panorama view for the point given by the "lat" and "lng" extras. The panorama
 * engine lives on PanoApplication and is created at most once per process. On first use, the
 * panorama lookup waits for the permission callback. When the engine already exists, the lookup
 * runs at once. The result text says whether street view exists at the point and gives its
 * coordinates.
 */
package com.brinorix.supercompass.baidumapui.pano;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.brinorix.supercompass.R;

import java.util.Locale;

import app.ui.ToastHelper;

/**
 * The street panorama at "lat"/"lng" (BD-09, "type" 1: by coordinates), once the panorama engine
 * allows it; says so where the point has no street view.
 */
public class PanoMainViewActivity extends CPBaseActivity {
    /** Hears whether the panorama engine may be used: 0 yes, else the key was refused. */
    public static class PermissionStateListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int state) {
            // Any state other than 0 shows a long toast carrying that state number.
            if (state != 0) new ToastHelper().postToastDuration("街景授权失败：" + state, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panodemo_main);
        Toolbar toolbar = findViewById(R.id.my_toolbar_main);
        toolbar.setNavigationIcon(com.alrelio.brinorix.baseutil.R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        PanoApplication app = (PanoApplication) getApplication();
        // The engine is created once and kept on the Application; later openings of this screen
        // skip the permission wait.
        if (app.engineManager == null) {
            // The subclass calls super so a refused state still shows its toast, and the panorama
            // is looked up only on state 0.
            app.initEngineManager(app, new PermissionStateListener() {
                @Override
                public void onGetPermissionState(int state) {
                    super.onGetPermissionState(state);
                    if (state == 0) showPanorama();
                }
            });
        } else {
            showPanorama();
        }
    }

    private void showPanorama() {
        // Missing extras become 0.
        double lat = getIntent().getDoubleExtra("lat", 0), lng = getIntent().getDoubleExtra("lng", 0);
        // The lookup takes longitude first, then latitude.
        BaiduPanoData data = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(lng, lat);
        // %f prints six decimals; for example, a longitude of 116.404 shows as 116.404000.
        String where = String.format(Locale.SIMPLIFIED_CHINESE, "经度：%f\n纬度：%f", lng, lat);
        ((TextView) findViewById(R.id.panorama)).setText((data.hasStreetPano() ? "街景\n" : "该地点没有街景图！\n") + where);
    }
}
