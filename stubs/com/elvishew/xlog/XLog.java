// Stand-in for XLog: logs through android.util.Log.
package com.elvishew.xlog;

import android.util.Log;

public final class XLog {
    private static final String TAG = "X-LOG";

    private XLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
