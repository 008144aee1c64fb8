package com.brinorix.news;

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
}
