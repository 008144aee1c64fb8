// Stand-in for Tencent GDT: a unified interstitial that never loads; a load reports onNoAD on the main looper.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    /**
     * Here every load ends in onNoAD, posted to the main looper, and isValid stays false, so show
     * never has an ad to display.
     */
    public void loadAD() {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(AdError.NO_AD));
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
    }
}
