// Stand-in for the CSJ/Pangle SDK: init and start succeed (later, on the main looper); its ads never load.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.StandIn;

public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
    }

    public static void start(Callback callback) {
        StandIn.post(() -> {
            if (manager != null) {
                callback.success();
            } else {
                callback.fail(4000, "stand-in: init not called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
