/*
 * ViewPager whose swipe paging can be switched off with setNoScroll. When it is off, both touch
 * hooks return false before reaching ViewPager, so touches are neither intercepted nor consumed
 * and go on to children or parents. setCurrentItem and scrollTo are untouched, so code can still
 * change the page.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class JustNoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so paging works until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public JustNoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * 表示是否拦截触摸事件，如果返回为true,则不允许子view处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging on, super sees every event so its drag state stays current; exceptions it
        // throws are swallowed and count as false.
        if (noScroll)
            return false;
        boolean b = false;
        try {
            b = super.onInterceptTouchEvent(ev);

        } catch (Exception ignored) {

        }
        if (noScroll)
            return false;
        else
            return b;
    }

    /**
     * 表示当前view是否处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on ACTION_DOWN declines the whole gesture, so later events of that
        // gesture are not delivered to this view.
        if (noScroll)
            return false;
        boolean b = false;
        // Exceptions from ViewPager's own handling are swallowed and count as not handled.
        try {
            b = super.onTouchEvent(ev);
        } catch (Exception ignored) {

        }
        if (noScroll)
            return false;
        else
            return b;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
