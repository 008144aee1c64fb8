/*
 * Resizes a bitmap to exact target dimensions through a single lazily created shared instance.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapScaler {
    private static BitmapScaler instance;

    private BitmapScaler() {
    }

    public static BitmapScaler getInstance() {
        if (instance == null) {
            instance = new BitmapScaler();
        }
        return instance;
    }

    public Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The factors are independent, so aspect ratio is not kept: 200x100 to 100x100 gives 0.5
        // by 1.0.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Returns a new filtered bitmap; the source bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
