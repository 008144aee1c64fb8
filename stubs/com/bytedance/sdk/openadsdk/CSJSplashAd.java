// Stand-in for the CSJ/Pangle SDK: a splash ad (the stand-in never delivers one).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    View getSplashView();

    void showSplashView(ViewGroup container);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void showSplashClickEyeView(ViewGroup container);

    void startClickEye();

    void hideSkipButton();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
