/*
 * AppCompatImageView that consumes all touch input and otherwise draws like a normal image view.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NotClickableImageView extends AppCompatImageView {
    /**
     * This protected no-argument constructor is open only to subclasses and this package, and it
     * passes a null Context to super.
     */
    protected NotClickableImageView() {
        super(null);
    }

    public NotClickableImageView(Context context) {
        super(context);
    }

    public NotClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotClickableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Consumes every touch event without passing it on, so the view never reacts to clicks.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
