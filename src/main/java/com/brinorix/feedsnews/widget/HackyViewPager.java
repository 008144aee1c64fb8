/*
 * Wraps ViewPager touch interception so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown by the base implementation is logged and swallowed instead
 * of crashing.
 */
package com.brinorix.feedsnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.brinorix.baseutil.Logger;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger.getInstance().error("HackyViewPager","hacky viewpager error1");
            // Returning false means the pager does not claim this gesture, so the event goes on to
            // its children.
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.getInstance().error("HackyViewPager","hacky viewpager error2");
            return false;
        }

    }
}
