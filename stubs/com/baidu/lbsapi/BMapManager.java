// Stand-in for the Baidu panorama SDK's engine: it grants use at once; the panorama data itself says no street view exists.
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(0));
        }
        return true;
    }
}
