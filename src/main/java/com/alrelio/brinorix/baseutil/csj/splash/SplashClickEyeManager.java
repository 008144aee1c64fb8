/*
 * Holds a support flag and the current splash ad, its view and the decor view until
 * clearCSJSplashStaticData nulls them. It also runs the shrink animation. The given view scales to
 * 30% over ANIMATION_TIME milliseconds, with animationStart called before the animation and
 * animationEnd when it finishes.
 */
package com.alrelio.brinorix.baseutil.csj.splash;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/** Splash "click eye": the splash shrinks into a small floating view instead of closing. */
public class SplashClickEyeManager {
    private static final int ANIMATION_TIME = 300;
    private boolean supportSplashClickEye;
    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd ad, View splashView, View decorView) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void clearCSJSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    /** Shrinks the splash view towards the lower right corner of its container. */
    public void startSplashClickEyeAnimation(View view, ViewGroup container, AnimationCallBack callBack) {
        // If either view is null nothing runs, not even animationStart; callBack itself must be
        // non-null.
        if (view == null || container == null) return;
        callBack.animationStart(ANIMATION_TIME);
        // The pivot is in the view's own coordinates, so the container's width and height put the
        // shrink point at the lower right when the view fills the container from its origin.
        view.setPivotX(container.getWidth());
        view.setPivotY(container.getHeight());
        view.animate().scaleX(0.3f).scaleY(0.3f).setDuration(ANIMATION_TIME).withEndAction(callBack::animationEnd);
    }
}
