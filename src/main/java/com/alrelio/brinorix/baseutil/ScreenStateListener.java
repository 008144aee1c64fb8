/*
 * Wraps a BroadcastReceiver for the screen off, screen on and user present broadcasts. setCallback
 * stores the callback and registers the receiver with the given context. release clears the
 * callback and unregisters. A broadcast that arrives with no callback set is ignored.
 */
package com.alrelio.brinorix.baseutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Reports screen off (onPause), screen on (onResume) and unlock (onIdle) until released. */
public class ScreenStateListener {
    private final Context context;
    private Callback callback;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (callback == null) return;
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                callback.onPause();
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                callback.onResume();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                callback.onIdle();
            }
        }
    };

    public interface Callback {
        void onIdle();

        void onPause();

        void onResume();
    }

    public ScreenStateListener(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // RECEIVER_NOT_EXPORTED shuts out other apps' broadcasts; these system broadcasts still
        // arrive.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void release() {
        callback = null;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so calling release before setCallback or a second time does nothing.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // never registered
        }
    }
}
