/*
 * Static helpers that build bitmaps from app resources and stack several bitmaps into one image.
 * loadBitmap reads resources through the NewsApplication singleton, so that instance must be set
 * before the call, and any decoding failure yields null instead of an exception.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.alrelio.brinorix.baseutil.NewsApplication;

import app.ui.BitmapUtil;

public abstract class BitmapUtils {
    // A negative size decodes the resource at its full size.
    public static Bitmap loadBitmap(int resId, int size) {
        try {
            if (size < 0) {
                return BitmapFactory.decodeResource(NewsApplication.instance.getResources(), resId);
            }
            // A non-negative size is passed to BitmapUtil as both the target width and the target
            // height.
            return BitmapUtil.decodeScaledResource(NewsApplication.instance, resId, size, size);
        } catch (Exception e) {
            return null;
        }
    }

    // Draws every bitmap centered on a canvas the size of the first one.
    public static Bitmap combineBitmaps(Bitmap... bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) {
            return null;
        }
        // The first bitmap alone sets the output size; the layers that follow do not enlarge it.
        Bitmap result = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (Bitmap layer : bitmaps) {
            // Offsets halve the size difference, so a 60-pixel layer on a 100-pixel base starts at
            // 20, while a larger layer gets a negative offset and is clipped.
            canvas.drawBitmap(layer, (result.getWidth() - layer.getWidth()) >> 1, (result.getHeight() - layer.getHeight()) >> 1, null);
        }
        canvas.save();
        canvas.restore();
        return result;
    }
}
