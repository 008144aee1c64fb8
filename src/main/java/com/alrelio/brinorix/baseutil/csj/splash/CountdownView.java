/*
 * A TextView that counts down from five seconds. startCountDown resets the count and calls
 * onStart. tick then shows the remaining seconds and posts itself again every second on the view
 * until the count runs out, then calls onEnd. Nothing in this class calls onPause.
 */
package com.alrelio.brinorix.baseutil.csj.splash;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

/** A "跳过 N" skip button that counts down the splash seconds. */
public class CountdownView extends AppCompatTextView {
    private static final int SECONDS = 5;
    private int left;
    private CountdownListener listener;

    public interface CountdownListener {
        void onStart();

        void onPause();

        void onEnd();
    }

    public CountdownView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
        setPadding(24, 12, 24, 12);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        left = SECONDS;
        if (listener != null) listener.onStart();
        tick();
    }

    private void tick() {
        setText("跳过 " + left);
        // The decrement comes after the test, so "跳过 5" down to "跳过 0" are shown. onEnd fires on
        // the sixth tick, about five seconds after the start.
        if (left-- <= 0) {
            if (listener != null) listener.onEnd();
        } else {
            postDelayed(this::tick, 1000);
        }
    }
}
