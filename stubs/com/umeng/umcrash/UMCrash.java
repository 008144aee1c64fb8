// Stand-in for Umeng APM: a custom crash log is only recorded locally (files/stats.log).
package com.umeng.umcrash;

import android.util.Log;

import standin.StandIn;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
        StandIn.record(null, "umcrash", type, Log.getStackTraceString(e).replace('\n', ' '));
    }
}
