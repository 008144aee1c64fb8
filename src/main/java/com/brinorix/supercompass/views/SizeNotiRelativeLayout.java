package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The RelativeLayout holding the compass tab's info slots; SizeChangeListener is what its host implements. */
public class SizeNotiRelativeLayout extends RelativeLayout {

    public interface SizeChangeListener {
        void OnSizeChanged(int w, int h);
    }

    public SizeNotiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
