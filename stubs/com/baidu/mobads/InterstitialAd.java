// Stand-in for Baidu mobads (old API): a load reports onAdFailed on the main looper.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public static void setAppSid(Context context, String appSid) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdFailed(StandIn.NO_AD);
            }
        });
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
        listener = null;
    }
}
