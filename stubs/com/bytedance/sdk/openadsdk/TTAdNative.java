// Stand-in for the CSJ/Pangle SDK: every load reports "no ad" through the failure callback, later on the main looper.
package com.bytedance.sdk.openadsdk;

import java.util.List;

import standin.StandIn;

public class TTAdNative {
    static final int NO_AD = 20001;

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> listener.onError(NO_AD, StandIn.NO_AD));
    }

    /**
     * The slot and timeoutMs are ignored in this stub, which posts the failure at once, unlike the
     * CSJ SDK, which stops waiting for a splash ad after the timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        StandIn.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, StandIn.NO_AD)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> listener.onError(NO_AD, StandIn.NO_AD));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
