/*
 * Manages camera 0 for a live preview through the older Camera API. openWithPermission checks the
 * camera permission and either posts a toast or opens the camera and sets its display orientation
 * to match the screen rotation; startPreview then attaches a SurfaceHolder and starts frames,
 * pausePreview stops frames, and release stops and frees the camera. The camera handle is static
 * while the stopped flag belongs to the singleton instance, and release acts only while that flag
 * is false.
 */
package app.device;

import app.ui.ToastHelper;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class CameraPreview {
    private static Camera camera;
    private static CameraPreview instance;

    private CameraPreview() {
    }

    public static CameraPreview getInstance() {
        if (instance == null) {
            instance = new CameraPreview();
        }
        return instance;
    }

    private static void showPermissionTip() {
        try {
            new ToastHelper().postToastDuration("没有权限，小主，请授予相机权限。", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCamera(Activity context) {
        try {
            // An exception from open returns early, leaving the stopped flag unchanged.
            camera = Camera.open(0);
            if (camera == null) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = context.getWindowManager().getDefaultDisplay().getRotation();
            int degree = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degree = 0;
                    break;
                case Surface.ROTATION_90:
                    degree = 90;
                    break;
                case Surface.ROTATION_180:
                    degree = 180;
                    break;
                case Surface.ROTATION_270:
                    degree = 270;
                    break;
            }
            int result;
            // Example: a front camera with orientation 270 at rotation 90 gives (270+90)%360 = 0,
            // then mirrored (360-0)%360 = 0; a back camera with orientation 90 at rotation 0 gives
            // (90-0+360)%360 = 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degree) % 360;
                result = (360 - result) % 360; // compensate the mirror
            } else { // back-facing
                result = (info.orientation - degree + 360) % 360;
            }
            camera.setDisplayOrientation(result);
            // Marking the camera as running is what lets a later release actually free it.
            setStopped(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        try {
            if (camera != null && !isStopped()) {
                camera.stopPreview();
                camera.release();
                setStopped(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPreview(Activity activity, SurfaceHolder holder) {
        try {
            // Does nothing unless openCamera succeeded first, so openWithPermission has to run
            // before this.
            if (camera != null) {
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void openWithPermission(FragmentActivity activity) {
        boolean alreadyGranted = new RxPermissions(activity).isGranted(Manifest.permission.CAMERA);
        if (!alreadyGranted) {
            activity.runOnUiThread(() -> showPermissionTip());
        } else {
            openCamera(activity);
        }
    }

    private boolean stopped;

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    /**
     * Stops frames but keeps the camera open, so startPreview can resume without reopening it.
     */
    public void pausePreview() {
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
