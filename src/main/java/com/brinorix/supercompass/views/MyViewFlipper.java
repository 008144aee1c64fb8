/*
 * ViewFlipper that turns pages on horizontal swipes. ACTION_DOWN stores the x position. On
 * ACTION_UP, a move right of more than the 88 dp threshold from DisplayUtils shows the previous
 * child with left-entry animations, and a move left of more than the threshold shows the next
 * child with right-entry animations. Every event is consumed.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.brinorix.supercompass.R;

import indicator.IndicatorInterface;

public class MyViewFlipper extends ViewFlipper {
    private float downX;
    private float upX;
    private final Context context;

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            // Returning true on DOWN is what makes this view receive the later UP of the same
            // gesture.
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            // The two checks need opposite signs of upX - downX, so at most one fires; a move
            // shorter than the threshold in either direction changes nothing.
            if (upX - downX > DisplayUtils.getInstance().dpToPx(context, 88f)) {//往右翻
                setInAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_fb_slide_in_from_left));
                setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_fb_slide_out_from_right));
                showPrevious();
            }
            if (downX - upX > DisplayUtils.getInstance().dpToPx(context.getApplicationContext(), 88f)) {//往左翻
                setInAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_fb_slide_in_from_right));
                setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_fb_slide_out_from_left));
                showNext();
            }
        }
        return true;
    }
    public void setIndicatorInterface(IndicatorInterface interf){
    }
}
