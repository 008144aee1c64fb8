/*
 * Drops any click that comes 1010 ms or less after the previous one, including dropped ones, so
 * after a firing tap, taps spaced 800 ms apart are all ignored. Subclasses handle clicks in
 * onThrottledClick.
 */
package com.alrelio.brinorix.baseutil;

import android.os.SystemClock;
import android.view.View;

public abstract class ClickInterval1010Listener implements View.OnClickListener {
    private final long interval=1010;
    private long lastClickTime;
    @Override
    public final void onClick(View v) {
        long nowTime=SystemClock.uptimeMillis();
        long timeInterval=nowTime-lastClickTime;
        lastClickTime=nowTime;
        if ( timeInterval <=interval){
            return;
        }
        onThrottledClick(v);
    }
    public abstract void onThrottledClick(View v);
}
