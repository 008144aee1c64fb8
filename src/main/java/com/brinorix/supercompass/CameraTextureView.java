/*
 * Shows a live camera preview on a TextureView and adds tap-to-focus and pinch-to-zoom. When the
 * surface texture becomes available, the camera is opened only if the CAMERA permission is held,
 * then rotated, set to continuous-picture focus and bound to the texture before the preview
 * starts; when the texture is destroyed the camera is released. Touch events act on the camera
 * field directly: one pointer requests focus and metering at the touched point, while two or more
 * pointers compare finger spacing between move events to step the zoom. Camera calls are wrapped
 * in try/catch, so failures are printed and the view carries on with whatever state the camera
 * reached.
 */
package com.brinorix.supercompass;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;

import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.PermissionChecker2;

import java.util.ArrayList;
import java.util.List;

public class CameraTextureView extends TextureView implements
        TextureView.SurfaceTextureListener{

    /**
     * Null until setupCamera() opens a camera, and again after releaseCamera(); the camera
     * operations here check it first.
     */
    private Camera camera;
    private Context hostContext;
	private final String tag = "CameraTextureView";
    /**
     * Finger spacing in pixels from the previous pinch event; it starts at 1 and is reset each
     * time an extra pointer goes down.
     */
    private float lastPinchDistance = 1.0f;


    public CameraTextureView(Context context) {
        super(context);
        hostContext = context;
        setSurfaceTextureListener(this);
    }

    /**
     * Maps a touch point in view pixels to the -1000..1000 square the camera API uses for focus
     * and metering areas, with a side of 300 times coefficient. Example: a tap at (540, 960) on a
     * 1080x1920 view gives centre (0, 0); coefficient 1 yields (-150, -150, 150, 150) and 1.5
     * yields (-225, -225, 225, 225).
     */
    private Rect calculateTapArea(final float x, final float y,
                                  final float coefficient, final int width, final int height) {
        final float focusAreaSize = 300F;
        final int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        final int centerX = (int) (x / width * 2000 - 1000);
        final int centerY = (int) (y / height * 2000 - 1000);
        final int halfAreaSize = areaSize / 2;
        // Each edge is clamped on its own, so near a border the area shrinks instead of shifting:
        // a tap at x = 0 gives centreX -1000, left -1000 and right -850.
        final RectF rectF = new RectF(clamp(centerX - halfAreaSize, -1000, 1000),
                clamp(centerY - halfAreaSize, -1000, 1000),
                clamp(centerX + halfAreaSize, -1000, 1000),
                clamp(centerY + halfAreaSize, -1000, 1000));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Bounds are inclusive: values equal to min or max come back unchanged.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }
    /***
	 * Set opening camera, parameters.
	 */
	private void setupCamera(SurfaceTexture arg0){
        try {
            // Null here means the permission is missing or opening failed, and the view stays
            // without a preview.
            camera = getCamea();
            if (camera == null) {
                return;
            }
            try {
                // Rotates the preview by 90 degrees; a failure is printed and setup continues.
                camera.setDisplayOrientation(90);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Camera.Parameters params = camera.getParameters();
            // This is the focus mode in effect before any touch, so it is normally the one
            // focusOnTouch() captures and restores, unless the setParameters call below fails.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

            try {
                camera.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The texture must be bound before startPreview(); if binding throws, the outer catch
            // skips the preview start and the opened camera stays in the field.
            camera.setPreviewTexture(arg0);
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	private void onPreviewStarted(){
	}
	
	private void onPreviewStopped(){
	}
	
	/**
	 * Returns at once when no camera is open. Otherwise it stops the preview, detaches the
	 * texture, clears the preview callback and releases the camera, in that order, so the camera
	 * has stopped drawing before it is released.
	 */
	public void releaseCamera(){
        try {
            if (camera == null) {
                return;
            }
            stopPreview();

            try {
                if (camera != null) {
                    camera.setPreviewTexture(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            // Failures still clear the field, so after this call the field is always null.
            camera = null;
            e.printStackTrace();
        }
	}

	
	private Camera getCamera() {
		Camera camera = null;
		// Camera.open() with no id opens the first back-facing camera and returns null when the
		// device has none; exceptions propagate to getCamea().
		camera = Camera.open();
		return camera;
	}

    /**
     * Euclidean distance between the first two pointers; it needs at least two pointers down,
     * which onTouchEvent() ensures by calling it only when the count is not one.
     */
    private float getPointerDistance(final MotionEvent event) {
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Sets a focus area around the touch point and a metering area 1.5 times wider where the
     * camera supports them, then runs one auto-focus pass.
     */
    private void focusOnTouch(final MotionEvent event, final Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            final int width = getWidth();
            final int height = getHeight();
            final Rect focusRect = calculateTapArea(event.getX(), event.getY(), 1f, width, height);
            final Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f, width, height);
            // Any auto-focus still running is cancelled before the parameters change, so the new
            // areas apply to a fresh pass.
            camera.cancelAutoFocus();
            final Camera.Parameters parameters = camera.getParameters();
            // Each list holds one area with weight 800; a device reporting zero supported areas
            // gets a log line instead, and focusing still runs.
            if (parameters.getMaxNumFocusAreas() > 0) {
                final List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                focusAreas.add(new Camera.Area(focusRect, 800));
                parameters.setFocusAreas(focusAreas);
            } else {
                Logger.getInstance().info(tag, "focus areas not supported");
            }

            if (parameters.getMaxNumMeteringAreas() > 0) {
                final List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                meteringAreas.add(new Camera.Area(meteringRect, 800));
                parameters.setMeteringAreas(meteringAreas);
            } else {
                Logger.getInstance().info(tag, "metering areas not supported");
            }

            // Auto mode is used only for this touch focus. The previous mode is restored in the
            // callback whatever the focus result.
            final String currentFocusMode = parameters.getFocusMode();
            // If AUTO is unsupported the focus mode stays as it is and autoFocus() runs in that
            // mode.
            final List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // The callback reads parameters from its own camera argument rather than from the
            // field.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFocusMode(currentFocusMode);
                        camera.setParameters(parameters);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Steps the zoom index by exactly one per call within 0..getMaxZoom(). Example: zoom 10 of max
     * 30 becomes 11 on increase; at 30 it stays 30, and decreasing at 0 stays 0. The index is
     * written back even when unchanged.
     */
    private void adjustZoom(final boolean increase, final Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            final Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                final int maxZoom = parameters.getMaxZoom();
                int zoom = parameters.getZoom();
                if (increase) {
                    if (zoom < maxZoom) {
                        ++zoom;
                    }
                } else if (zoom > 0) {
                    --zoom;
                }
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            } else {
                Logger.getInstance().info(tag, "zoom not supported");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

	/***
	 * Get opened camera, if permissions granted.
	 * @return opened camera or null
	 */
	private Camera getCamea(){
		Camera camera = null;
		try{
			PermissionChecker2 pc = new PermissionChecker2();
			// Without the permission no camera is opened and null is returned; an exception from
			// the check or from Camera.open() is logged and also yields null.
			if (pc.hasPermission("android.permission.CAMERA")) {
				camera = getCamera();
			}
		}catch(Exception me){
			Logger.getInstance().verbose("TAG", "mCamera is not available");
		}
		return camera;
	}
	

	/*
     * start camera preview
     */
    public void startPreview(){
    	// A failing startPreview() releases the camera, so the view ends up without one rather
    	// than holding a camera that is not previewing.
    	try{
    		if(null != camera){
    			camera.startPreview();
    			onPreviewStarted();
    		}
    	}catch(Exception me){
    		releaseCamera();
    		me.printStackTrace();
    	}
    }

    /*
     * stop camera preview
     */
    public void stopPreview(){
    	try{
    		if(null != camera){
    			// Errors while stopping are only printed; the camera stays held.
    			onPreviewStopped();
    			camera.stopPreview();
    		}
    	}catch(Exception me){
    		me.printStackTrace();
    	}
    }
    
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		// Width and height are ignored here.
		setupCamera(surface);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		releaseCamera();
		// Returning true tells TextureView it may release the SurfaceTexture once this returns,
		// after the camera has let go of it.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	public Context getmContext() {
		return hostContext;
	}

	public void setmContext(Context mContext) {
		this.hostContext = mContext;
	}
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Without a camera every event is consumed and ignored.
        if (camera == null) {
            return true;
        }
        // Keeps the parent from intercepting the gesture while a camera is active, for example a
        // scrolling container taking a pinch; the request is withdrawn on ACTION_UP.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Every single-pointer event, whether down, move or up, issues a fresh focus request.
        if (event.getPointerCount() == 1) {
            focusOnTouch(event, camera);
        } else {
            // Masking strips the pointer index bits, so a secondary pointer's press matches
            // ACTION_POINTER_DOWN.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.lastPinchDistance = this.getPointerDistance(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float actionMoveDist = getPointerDistance(event);
                    // Only the direction of change matters: spacing 200 then 230 zooms in one
                    // step, 230 then 210 zooms out one step, and equal spacing leaves zoom alone;
                    // the new spacing becomes the next reference.
                    if (actionMoveDist > this.lastPinchDistance) {
                        adjustZoom(true, camera);
                    } else if (actionMoveDist < this.lastPinchDistance) {
                        adjustZoom(false, camera);
                    }
                    this.lastPinchDistance = actionMoveDist;
                    break;
            }
        }
        return true;
    }

}
