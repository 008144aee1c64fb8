/*
 * Shows a protractor view over an optional live camera preview and prints the measured angle in
 * degrees and radians. onCreate binds the views first and then registers a surface callback,
 * because that callback needs the SurfaceView found in initView. When the surface is created the
 * camera opens if permission is already held, and it is released when the surface is destroyed.
 * isPreviewing keeps the user's camera choice across that cycle, so the preview comes back on its
 * own. Clicks toggle the angle lock, pause or start the preview, or release the camera and close.
 */
package com.ss.functionalcollection.views.protractor;

import android.widget.Toast;
import app.device.CameraPreview;
import app.dialog.PermissionCallback;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.widget.protractor.ProtractorMainView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ProtractorActivity extends BaseActivity implements View.OnClickListener {

    private TextView angle, complementaryAngle;
    private ImageView cameraBtn, lockBtn;
    private ProtractorMainView protractorView;
    private View maskLayer;
    private SurfaceView surfaceView;
    private LinearLayout cameraSetting, lockArea;
    private FrameLayout backArea;
    /**
     * Replaced in surfaceCreated, so it always refers to the newest surface, which startPreview
     * uses on a later click.
     */
    private SurfaceHolder surfaceHolder;
    private boolean isLocked;
    /**
     * True while the user has chosen live camera mode; it survives surface destruction so the
     * preview can restart.
     */
    private boolean isPreviewing;
    private SurfaceHolder.Callback surfaceCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        // initView must run before initSurface, which reads surfaceView to get its holder.
        initView();
        initSurface();
    }

    /**
     * 处理量角器角度变化，显示角度值及其弧度值
     *
     * @param degrees 角度值
     */
    private void dealWithProgress(double degrees) {
        angle.setText(String.format("%.1f", degrees) + "°");
        // The second field shows radians, not another angle: 90° gives 90 × π/180 ≈ 1.5708,
        // printed as "1.6 rad".
        complementaryAngle.setText(String.format("%.1f", degrees * (Math.PI / 180)) + " rad");
    }

    /**
     * 增加surface的回调方法
     */
    private void initSurface() {
        // Used only to check the camera grant each time the surface is created; it never asks for
        // permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        if (null == surfaceHolder) {
            surfaceHolder = surfaceView.getHolder();
        }
        if (null == surfaceCallBack) {
            surfaceCallBack = new SurfaceHolder.Callback() {

                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    Log.e("info", "surfaceCreated");
                    ProtractorActivity.this.surfaceHolder = surfaceHolder;
                    // Without the grant the camera stays closed until the camera button's
                    // permission flow opens it.
                    if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                        return;
                    }
                    CameraPreview.getInstance().openWithPermission(ProtractorActivity.this);
                    // Restores the live preview when the surface is rebuilt, for example when the
                    // screen returns, if the user left camera mode on.
                    if (isPreviewing) {
                        CameraPreview.getInstance().startPreview(ProtractorActivity.this, surfaceHolder);
                        maskLayer.setVisibility(View.GONE);
                        cameraBtn.setImageResource(R.mipmap.camera_switching);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The camera is freed whenever the surface goes away and is reopened in
                    // surfaceCreated.
                    CameraPreview.getInstance().release();
                    Log.e("info", "surfaceDestroyed");
                }
            };
        }
        surfaceHolder.addCallback(surfaceCallBack);
    }

    private void initView() {
        cameraBtn = findViewById(R.id.cameraOperate);
        lockBtn = findViewById(R.id.lock);
        angle = findViewById(R.id.angle);
        complementaryAngle = findViewById(R.id.complementary_angle);
        protractorView = findViewById(R.id.protractor);
        surfaceView = findViewById(R.id.real_scene);
        maskLayer = findViewById(R.id.mask_layer);
        backArea = findViewById(R.id.back_area);
        cameraSetting = findViewById(R.id.cameraSetting);
        lockArea = findViewById(R.id.lock_area);
        cameraBtn.setOnClickListener(this);
        lockBtn.setOnClickListener(this);
        backArea.setOnClickListener(this);
        cameraSetting.setOnClickListener(this);
        lockArea.setOnClickListener(this);

        //设置量角器各状态变化的回调角度
        protractorView.setAngleCallBack(ProtractorActivity.this::dealWithProgress);
    }

    /**
     * 开始预览手机的摄像头画面
     */
    private void startPreview() {
        // Set before the preview starts so surfaceCreated knows to restart it if the surface is
        // rebuilt.
        isPreviewing = true;
        CameraPreview.getInstance().startPreview(this, surfaceHolder);
        maskLayer.setVisibility(View.GONE);
        cameraBtn.setImageResource(R.mipmap.camera_switching);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock_area || id == R.id.lock) {
            // 锁定角度
            if (protractorView.isLocked()) {
                isLocked = false;
                lockBtn.setImageResource(R.mipmap.unlock);
            } else {
                isLocked = true;
                lockBtn.setImageResource(R.mipmap.lock);
            }
            protractorView.setLock(isLocked);
        } else if (id == R.id.back_area) {
            // 关闭相机
            CameraPreview.getInstance().release();
            finish();
        } else if (id == R.id.cameraSetting || id == R.id.cameraOperate) {
            // 切换相机拍照模式or直接进行测量模式
            if (isPreviewing) {
                isPreviewing = false;
                // 停止预览
                CameraPreview.getInstance().pausePreview();
                cameraBtn.setImageResource(R.mipmap.camera_not_switch);
                // The mask is shown again over the surface while the preview is off.
                maskLayer.setVisibility(View.VISIBLE);
            } else {
                // The preview starts only after the helper reports a grant; a denial just shows a
                // short toast and leaves isPreviewing false.
                new PermissionDialogHelper().requestPermissionsFirstTime(ProtractorActivity.this,
                        new PermissionCallback() {
                            @Override
                            public void onDenied() {
                                new ToastHelper().postToastDuration("无'相机'权限，需有方能用", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onGranted() {
                                // The camera is opened here because surfaceCreated skipped opening
                                // it while permission was missing.
                                CameraPreview.getInstance().openWithPermission(ProtractorActivity.this);
                                startPreview();
                            }
                        }, PermissionDialogHelper.cameraPermissions, "applyedcamerapermissionsprotractor", "为你使用手机相机拍摄实景");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
