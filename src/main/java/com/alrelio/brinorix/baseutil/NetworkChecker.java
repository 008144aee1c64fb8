/*
 * Reports whether the device has an active, connected network, read through the application-wide
 * context.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检测类
 * */
public class NetworkChecker {

    public boolean isNetworkConnected() {
        //检查网络连接状态
        ConnectivityManager cm = (ConnectivityManager) NewsApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no default network, which counts as offline.
        return ni != null && ni.isConnected();
    }

}
