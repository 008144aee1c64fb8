/*
 * Frees the native pixel memory of bitmaps shown by an ImageView, covering both its background and
 * its image drawable. One lazily created instance is shared by all callers. The public entry point
 * hands the view to two helpers, and each acts only when its drawable is a BitmapDrawable.
 */
package com.brinorix.news.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * ImageView资源回收类
 */

public class BitmapRrcRecycler {
    private static BitmapRrcRecycler instance;
    public static BitmapRrcRecycler getInstance() {
        if (instance==null) {
            instance = new BitmapRrcRecycler();
        }
        return instance;
    }
    /**
     * After this call the view still holds the drawables, and a recycled bitmap can no longer be
     * drawn, so callers must not display the view again with them.
     */
    public void recycleViewBitMap(ImageView imageView)
    {
        if(imageView!=null)
        {
            recycleBackgroundBitMap(imageView);
            recycleImageViewBitMap(imageView);
        }
    }

    private void recycleBackgroundBitMap(ImageView imageView) {
        if (imageView!=null)
            if (imageView.getBackground() instanceof BitmapDrawable)
                recycleBitmapDrawable((BitmapDrawable) imageView.getBackground());
    }

    private void recycleImageViewBitMap(ImageView imageView) {
        if (imageView!=null)
            if (imageView.getDrawable() instanceof BitmapDrawable)
                recycleBitmapDrawable((BitmapDrawable) imageView.getDrawable());
    }

    private void recycleBitmapDrawable(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable!=null)
            recycleBitmap(bitmapDrawable.getBitmap());
    }

    private void recycleBitmap(Bitmap bm) {
        // The isRecycled check prevents a second recycle when the background and the image share
        // one bitmap.
        if(bm!=null&&!bm.isRecycled())
            bm.recycle();
    }
}
