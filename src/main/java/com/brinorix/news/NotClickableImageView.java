/*
 * An image view that consumes every touch event it receives without passing it to the superclass,
 * so touches stop here and any click handling set on it never runs.
 */
package com.brinorix.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NotClickableImageView extends AppCompatImageView {
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    protected NotClickableImageView() {
        super(null);
    }

    public NotClickableImageView(Context context) {
        super(context);
    }

    public NotClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
