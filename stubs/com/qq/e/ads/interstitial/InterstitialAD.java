// Stand-in for Tencent GDT (old interstitial API): a load reports onNoAD on the main looper.
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class InterstitialAD {
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(AdError.NO_AD, StandIn.NO_AD));
            }
        });
    }

    public void show() {
    }

    public void closePopupWindow() {
    }

    public void destroy() {
        listener = null;
    }
}
