/*
 * Shows the device camera's preview on this surface, acting as its own SurfaceHolder callback.
 * surfaceCreated opens the camera, rotates the display 90 degrees and starts the preview.
 * surfaceDestroyed stops and releases it. Errors show a toast, which needs the context set through
 * setmContext.
 */
package net.peltetix.level;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.a.a.a.a.a.a.a;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private Context context;

    public Context getmContext() {
        return context;
    }

    public void setmContext(Context context) {
        this.context = context;
    }

    public static CameraPreview getInstance() {
        return instance;
    }

    public static void setInstance(CameraPreview instance) {
        CameraPreview.instance = instance;
    }

    /**
     * This holds whatever instance setInstance stored; nothing in this class assigns it otherwise.
     */
    private static CameraPreview instance;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {
    }

    protected CameraPreview() {
        super(null);
    }

    private static Camera getCameraInstance() {
        Camera c = null;
        try {
            // On failure this returns null. The caller's next call on the camera then throws, and
            // its catch block handles it.
            c = Camera.open();
        } catch (Exception e) {
            Log.d("CameraPreview", "mCamera is not available");
            c = null;
        }
        return c;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // An already-open camera is kept when the surface is created again.
            if (camera == null) {
                camera = getCameraInstance();
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);
                camera.startPreview();
                camera.setPreviewDisplay(holder);
            }
        } catch (Exception e) {
            // The camera is released before the field is cleared so the device is freed. The toast
            // uses the context field, which is null unless setmContext was called.
            if (camera != null) {
                camera.release();
            }
            camera = null;
            Toast.makeText(context, R.string.cameraerror, Toast.LENGTH_SHORT).show();
            a.a(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // The callback and the preview callback are detached before stopPreview and
                // release, so no further frames or surface events reach a released camera.
                holder.removeCallback(this);
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            // The field is cleared even when teardown throws, so a later surfaceCreated opens a
            // fresh camera.
            camera = null;
            Toast.makeText(context, "没有找到相机服务！", Toast.LENGTH_SHORT).show();
            a.a(e);
        }
    }
}
