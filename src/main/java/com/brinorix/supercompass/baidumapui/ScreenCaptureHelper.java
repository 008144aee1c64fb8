/*
 * Captures the screen into a Bitmap through MediaProjection, using one shared instance. Calls must
 * come in order: init records display size and density and gets the projection manager,
 * requestCapturePermission starts the system consent screen, and startProjection turns the granted
 * result into a MediaProjection. Then createVirtualDisplay mirrors the screen into an ImageReader
 * and acquireBitmap copies its latest frame. Later steps check for the earlier ones and return
 * early, except requestCapturePermission, which needs init to have set projectionManager. reset
 * releases the display, reader and projection and drops the shared instance.
 */
package com.brinorix.supercompass.baidumapui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.alrelio.brinorix.baseutil.Logger;

import java.nio.ByteBuffer;
import java.util.Objects;

public class ScreenCaptureHelper {
    private static ScreenCaptureHelper instance;
    public static ScreenCaptureHelper getInstance() {
        if (null == instance) instance = new ScreenCaptureHelper();
        return instance;
    }
    MediaProjection mediaProjection;
    MediaProjectionManager projectionManager;
    int screenWidth, screenHeight, screenDensity;
    ImageReader mImageReader;
    Bitmap mBitmap;

    private VirtualDisplay virtualDisplay;

    /**
     * The result comes back to the given Activity or Fragment with request code 0; any other
     * component type is ignored.
     */
    public void requestCapturePermission(Object component) {
        if (component instanceof Activity) {
            ((Activity) component).startActivityForResult(projectionManager.createScreenCaptureIntent(), 0);
        } else if (component instanceof Fragment) {
            ((Fragment) component).startActivityForResult(projectionManager.createScreenCaptureIntent(), 0);
        }
    }

    /**
     * Returns the shared instance field for chaining, not this.
     */
    public ScreenCaptureHelper init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = metrics.densityDpi;
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        return instance;
    }

    /**
     * After this, getInstance() builds a new helper that needs init() again. The current display
     * and reader are released and the projection is stopped.
     */
    public void reset() {
        if (virtualDisplay != null) virtualDisplay.release();
        virtualDisplay = null;
        if (mImageReader != null) mImageReader.close();
        if (mediaProjection != null) mediaProjection.stop();
        this.mediaProjection = null;
        this.projectionManager = null;
        instance = null;
    }

    /**
     * The projection callback runs on the main thread; resultCode and data must be the ones
     * delivered for the consent request.
     */
    public void startProjection(int resultCode, Intent data, MediaProjection.Callback callback) {
        if (null == projectionManager) return;
        mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        mediaProjection.registerCallback(callback, new Handler(Looper.getMainLooper()));
    }

    @SuppressLint("WrongConstant")
    public void createVirtualDisplay(VirtualDisplay.Callback callback) {
        if (null == mediaProjection) return;
        // An earlier display and reader are released first, so repeated calls leave only one
        // surface in use.
        if (!Objects.isNull(virtualDisplay)) virtualDisplay.release();
        if (mImageReader != null) mImageReader.close();
        // Holds one image at a time, at full screen size, in RGBA with four bytes per pixel.
        mImageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1);
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShot",
                screenWidth, screenHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), callback, new Handler(Looper.getMainLooper()));
    }

    /**
     * Returns null when no frame is ready or the reader is missing or closed, since any exception
     * from acquireLatestImage is treated as no image.
     */
    public Bitmap acquireBitmap() {
        Image image;
        try {
            image = mImageReader.acquireLatestImage();
        } catch (Exception e) {
            image = null;
        }
        if (image == null) {
            Logger.getInstance().error("TAG", "image is null.");
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be padded past the visible pixels. Example: width 1080, pixel stride 4 and row
        // stride 4352 give 32 padding bytes, so the bitmap is 1088 pixels wide and its right 8
        // columns hold padding.
        int rowPadding = rowStride - pixelStride * width;

        mBitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        mBitmap.copyPixelsFromBuffer(buffer);
        // Closing the image frees the reader's only slot for the next frame.
        image.close();

        if (mBitmap != null) {
            return mBitmap;
        }
        return null;
    }
}
