/*
 * Shows a camera preview on this surface. It opens the camera when the surface is created and
 * releases it when the surface is destroyed. A toast reports failure in either step. A static slot
 * read and written through getInstance and setInstance holds a shared CameraPreview. The context
 * is only stored and returned, not used.
 */
package com.brinorix.level;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alrelio.brinorix.baseutil.LogUtil;
import com.brinorix.news.tools.ToastUtil;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private static CameraPreview instance;
    private Camera camera;
    private Context context;

    public static CameraPreview getInstance() {
        return instance;
    }

    public static void setInstance(CameraPreview instance) {
        CameraPreview.instance = instance;
    }

    protected CameraPreview() {
        super(null);
    }

    /**
     * Returns null when Camera.open throws. Camera.open can also return null when there is no
     * back-facing camera. In both cases the setPreviewDisplay call in surfaceCreated throws
     * NullPointerException, and the catch there handles it.
     */
    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            LogUtil.getInstance().log("CameraPreview", "mCamera is not available");
        }
        return c;
    }

    public Context getmContext() {
        return context;
    }

    public void setmContext(Context context) {
        this.context = context;
    }

    /**
     * Surface size changes are ignored, so the preview keeps the settings made at creation.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            this.holder = holder;
            // The camera is opened only when none is held, so a repeated creation callback keeps
            // the existing camera.
            if (camera == null) {
                camera = getCameraInstance();

                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);   //使竖直拍照时预览也能为正向
                camera.startPreview();
                camera.setPreviewDisplay(holder);
            }
        } catch (Exception e) {
            // The partly set up camera is released, and the field is reset so the next
            // surfaceCreated tries again.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            ToastUtil.getInstance().show(R.string.cameraerror, 0);
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // Uses the holder saved in surfaceCreated. Because camera is non-null, that method
                // has already run.
                this.holder.removeCallback(this);
                // Clears the preview callback before stopping and releasing, so no frame callback
                // arrives after release.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }catch (Exception e){
            // The camera reference is dropped even when stopping or releasing threw.
            camera = null;
            ToastUtil.getInstance().show("没有找到相机服务！", 0);
            e.printStackTrace();
        }
    }
}
