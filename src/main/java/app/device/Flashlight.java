/*
 * Switches the torch of a back-facing camera that has a flash unit, through the camera2
 * CameraManager. init must run first to find that camera; turnOn and turnOff then set torch mode
 * and record the state, and release drops the manager so later calls have no effect until init
 * runs again.
 */
package app.device;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Flashlight {
    private CameraManager cameraManager;
    private String cameraId;
    private boolean on;

    public void turnOff() {
        try {
            if (cameraManager != null && cameraId != null) {
                cameraManager.setTorchMode(cameraId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.on = false;
    }

    public boolean isOn() {
        return on;
    }

    public void init(Context context) {
        if (cameraManager == null) {
            try {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                String[] cameraIds = cameraManager.getCameraIdList();
                // Every camera is checked and each match overwrites cameraId, so with several back
                // cameras that have a flash the last one listed wins.
                for (String id : cameraIds) {
                    CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                    Boolean flashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer lensFacing = cc.get(CameraCharacteristics.LENS_FACING);
                    if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = id;
                    }
                }
                if (cameraId == null) {
                    // With no suitable camera the manager is dropped, so a later init repeats the
                    // whole search.
                    release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void turnOn() {
        try {
            if (cameraManager != null && cameraId != null) {
                cameraManager.setTorchMode(cameraId, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set even when the torch call threw or was skipped, so isOn reflects the last
        // request rather than the hardware.
        this.on = true;
    }

    public void release() {
        if (cameraManager != null) {
            cameraManager = null;
        }
        this.on = false;
    }
}
