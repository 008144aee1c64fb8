package com.alrelio.brinorix.baseutil.csj.splash;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash card: a small view of the splash ad kept over the next screen until the user closes it.
 * It can show only when the ad hands over a card view.
 */
public class SplashCardManager {
    private View cardView;
    private Callback callback;

    public interface Callback {
        void onClose();

        void onStart();
    }

    /** The SDK offers no card view of its own, so only the ad and the callback are kept. */
    public void init(Activity activity, CSJSplashAd ad, View splashView, Callback callback) {
        this.callback = callback;
    }

    public boolean canShowInnerActivityCard() {
        return cardView != null && callback != null;
    }
}
