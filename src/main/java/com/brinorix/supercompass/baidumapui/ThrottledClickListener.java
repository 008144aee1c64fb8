/*
 * Passes a label click on to onThrottledClick only when more than 500 ms of uptime have passed
 * since the previous click, whether or not that click was dropped.
 */
package com.brinorix.supercompass.baidumapui;

import android.os.SystemClock;
import android.view.View;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

public abstract class ThrottledClickListener implements OnLabelClickListener {
    private long lastClickTime = 0;
    private final long throttleIntervalMillis = 500;

    @Override
    public final void onClick(int pos, View v, String item) {
        long currentTime = SystemClock.uptimeMillis();
        long elapsed = currentTime - lastClickTime;
        // Every click restarts the interval, even one that is dropped
        lastClickTime = currentTime;
        // Clicks at 1000, 1300 and 1900 ms: the first passes, the second is 300 ms later and
        // dropped, and the third is 600 ms after it and passes.
        if (elapsed > throttleIntervalMillis) {
            onThrottledClick(pos, v, item);
        }
    }
    public abstract void onThrottledClick(int pos, View v, String item);
}
