/*
 * Draws the view's image rotated about the view centre by an angle set from outside. onDraw
 * fetches the drawable on first use and sizes it to the view, then draws only that rotated
 * drawable without calling the parent's drawing. setCompassRotation stores the angle and asks for
 * a redraw, and cacheDrawable swaps in the current drawable.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassRotationViews extends AppCompatImageView {
    private float rotationDegrees = 0;
    private Drawable compassDrawable = null;

    public CompassRotationViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassRotationViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are set only on this first fetch, so a drawable cached through cacheDrawable
        // keeps whatever bounds it already had.
        if (compassDrawable == null) {
            compassDrawable = getDrawable();
            if (compassDrawable == null) {
                return;
            }
            compassDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        canvas.save();
        // The pivot uses integer division, so a width of 101 gives a pivot x of 50.
        canvas.rotate(rotationDegrees, getWidth()/2, getHeight()/2);
        compassDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 指定旋转度数
     * @param rotation 度数
     */
    public void setCompassRotation(float rotation) {
        rotationDegrees = rotation;
        // invalidate schedules onDraw, which applies the new angle.
        invalidate();
    }

    /**
     * 缓存图片
     */
    public void cacheDrawable() {
        compassDrawable = getDrawable();
    }
}
