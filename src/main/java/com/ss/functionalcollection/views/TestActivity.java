/*
 * Test screen that shows a live camera preview on a SurfaceView. onCreate sets the layout and then
 * registers a holder callback, so the camera opens and previews once the surface exists and is
 * released when the surface is destroyed.
 */
package com.ss.functionalcollection.views;

import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.CameraPreview;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

public class TestActivity extends BaseActivity {

    private SurfaceView surfaceView;
    private SurfaceHolder.Callback surfaceCallBack;
    private SurfaceHolder surfaceHolderUse;

    private void initSurfaceView() {
        // This must run after setContentView, since testSurface is looked up in the layout set
        // there.
        surfaceView = findViewById(R.id.testSurface);
        surfaceCallBack = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                Log.e("info","surfaceCreated");
                // On each surface creation the camera is opened first, and only then is the
                // preview drawn into this holder.
                CameraPreview.getInstance().openWithPermission(TestActivity.this);
                surfaceHolderUse = holder;
                CameraPreview.getInstance().startPreview(TestActivity.this,surfaceHolderUse);

            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                CameraPreview.getInstance().release();
            }
        };

        surfaceView.getHolder().addCallback(surfaceCallBack);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        initSurfaceView();
    }
}
