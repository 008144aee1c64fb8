package com.brinorix.supercompass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BackgroundCompassRotationView extends AppCompatImageView {
    private float rotationDegrees = 0;
    private Drawable backgroundDrawable =null;
    public BackgroundCompassRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundCompassRotationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is cached once found, so a background set later is not picked up; until
        // one is found nothing is drawn and each draw looks again.
        if (null == backgroundDrawable){
            backgroundDrawable = getBackground();
            if (null == backgroundDrawable){
                return;
            }
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        }

        // Bounds are reset on every draw to follow size changes.
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        // draw the background rotated around the view's center
        canvas.save();
        // The pivot uses integer division, so a width of 301 pivots at x = 150.
        canvas.rotate(rotationDegrees, getWidth() / 2, getHeight() / 2);
        backgroundDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 指定旋转度数
     * @param rotation 度数
     */
    public void setCompassRotation(float rotation) {
        rotationDegrees = rotation;
        invalidate();
    }

}
