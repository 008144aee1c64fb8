// Stand-in for Tencent GDT: a splash ad that never loads; a fetch reports onNoAD on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> listener.onNoAD(new AdError(AdError.NO_AD)));
    }

    public void showAd(ViewGroup container) {
    }
}
