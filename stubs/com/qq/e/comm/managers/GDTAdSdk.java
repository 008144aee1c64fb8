// Stand-in for Tencent GDT: init and start succeed (later, on the main looper); its ads never load.
package com.qq.e.comm.managers;

import android.content.Context;

import standin.StandIn;

public final class GDTAdSdk {
    private static boolean initialized;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
        initialized = true;
    }

    public static void start(OnStartListener listener) {
        StandIn.post(() -> {
            if (initialized) {
                listener.onStartSuccess();
            } else {
                listener.onStartFailed(new IllegalStateException("stand-in: initWithoutStart not called"));
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
