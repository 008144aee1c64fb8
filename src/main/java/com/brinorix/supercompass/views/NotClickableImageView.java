package com.brinorix.supercompass.views;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose touches stop here and never reach its parent.
 */
public class NotClickableImageView extends AppCompatImageView {
    protected NotClickableImageView() {
        super(null);
    }

    // Consumes every touch event without passing it on, so the view never reacts to clicks.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
