/*
 * FrameLayout that consumes every touch that reaches its own onTouchEvent, so events its children
 * leave unhandled stop here and do not reach its parents. Interception is unchanged, so children
 * still get touches first.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollFrameLayout extends FrameLayout {

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
