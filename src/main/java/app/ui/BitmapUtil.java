/*
 * Decodes a drawable resource and draws it into a new bitmap of exactly the requested size, scaled
 * so that its aspect ratio is kept.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public abstract class BitmapUtil {

    public static Bitmap decodeScaledResource(Context ctx, int resourceId, int width, int height) {

        // decode resource as bitmap
        Bitmap original = BitmapFactory.decodeResource(ctx.getResources(), resourceId);

        // original dimensions
        int ow = original.getWidth();
        int oh = original.getHeight();

        // scaling factors
        float fx = (1f * width) / ow;
        float fy = (1f * height) / oh;

        // The smaller factor makes the whole image fit: a 200×100 source into 100×100 gives fx 0.5
        // and fy 1.0, so f is 0.5 and the image covers 100×50 from the top-left corner, which is
        // the scale pivot.
        float f = fx < fy ? fx : fy;

        // transformation
        Matrix transformation = new Matrix();
        transformation.postScale(f, f, 0f, 0f);

        // bitmap to draw into
        Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(scaled);
        c.drawBitmap(original, transformation, new Paint());

        return scaled;
    }
}
