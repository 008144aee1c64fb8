/*
 * Image view that draws its image rotated about its centre by the last angle given to
 * updateRotation. It redraws only when the angle has moved far enough from the last drawn one.
 */
package com.alrelio.fengshuicompasslibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import config.AppConfig;

public class CompassRotationViews extends androidx.appcompat.widget.AppCompatImageView {

    private float rotation = 0;

    private int viewWidth, viewHeight;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public CompassRotationViews(Context context) {
        super(context);
    }

    public CompassRotationViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassRotationViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lastRotation;

    /**
     * The new angle is kept even when the redraw is skipped, and lastRotation advances only on a
     * redraw, so small steps add up. With a threshold of 2 and a last angle of 10, updates to 11
     * and then 12.5 redraw at 12.5.
     */
    public void updateRotation(float rotation) {
        this.rotation = rotation;
        // skip redraws for changes below the configured threshold
        if(Math.abs(this.rotation - lastRotation) < AppConfig.getInstance().getCompassInterval()) return;
        // postInvalidate may be called from any thread, so callers need not be on the main thread.
        postInvalidate();
        lastRotation = this.rotation;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.save();

        viewWidth = getWidth();
        viewHeight = getHeight();

        canvas.rotate(rotation, viewWidth / 2, viewHeight / 2);

        super.onDraw(canvas);
        canvas.restore();
    }

}
