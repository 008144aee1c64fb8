// Stand-in for Umeng common: keeps the app context for the local records; there is no OAID on this device.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import standin.StandIn;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        StandIn.keep(context);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        StandIn.record(context, "umeng", "init", channel);
    }

    /**
     * Ignored here, while Umeng uses this to turn its debug log on or off.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        StandIn.record(context, "umeng", "policyGrant", granted);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        StandIn.post(() -> listener.onGetOaid(""));
    }
}
