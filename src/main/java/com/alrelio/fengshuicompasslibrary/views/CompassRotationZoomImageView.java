/*
 * Zoomable image view that rotates the canvas about its centre by the rotation field before the
 * zoom view draws. save and restore keep that rotation from carrying into later drawing.
 */
package com.alrelio.fengshuicompasslibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.zoom.ZoomImageView;

public class CompassRotationZoomImageView extends ZoomImageView {

    private int viewWidth, viewHeight;
    private float rotation = 0;
    private final Drawable drawable = null;

    public CompassRotationZoomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassRotationZoomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.save();

        viewWidth = getWidth();
        viewHeight = getHeight();

        // Width and height are halved with integer division, so a 301-pixel side pivots at 150.
        canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);

        super.onDraw(canvas);
        canvas.restore();
    }
}
