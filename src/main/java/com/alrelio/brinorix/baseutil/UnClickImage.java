/*
 * Image view that consumes every touch without passing it to the base class. Click listeners set
 * on it are therefore not triggered by touch, and parents' onTouchEvent never receives those
 * touches.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class UnClickImage extends AppCompatImageView {

    public UnClickImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnClickImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
