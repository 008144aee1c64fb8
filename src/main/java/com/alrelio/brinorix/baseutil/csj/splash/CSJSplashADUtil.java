/*
 * Requests a splash ad through the bytedance open ad SDK and shows it in a container of the
 * calling activity. It reports back through a CSJADProceedInterface with onADLoaded, onADShow,
 * jumpOnClick, jumpOnSucceed or jumpOnError. loadSplashAd must run first, because it binds the
 * containers and the TTAdNative. The load callback stores the CSJSplashAd, and the render callback
 * then wires that ad to the inner listeners, the card manager and the click-eye hooks before
 * showing it. Both goToMainActivity versions read the shared splashCardManager and
 * splashClickEyeManager state, so a pending card or an active click-eye view stops the jump and
 * leaves the ending to that flow.
 */
package com.alrelio.brinorix.baseutil.csj.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alrelio.brinorix.baseutil.AnalyticsReporter;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.csj.CSJADProceedInterface;
import com.alrelio.brinorix.baseutil.csj.CsjManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import java.lang.ref.SoftReference;

import app.ui.ScreenUtil;
import config.AdProviderManager;

public class CSJSplashADUtil{
    /**
     * logCat
     */
    public static final String TAG = "CSJSplashADUtil";
    /**
     * 开屏超时时间
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * 广告代码位
     */
    private String mCodeId = "YOUR_CSJ_SPLASH_CODE_ID";
    /**
     * 半屏广告
     */
    private boolean mIsHalfSize = true;
    /**
     * 是否支持点睛
     */
    private boolean mIsSplashClickEye = AdProviderManager.getInstance().isSplashClickEyeEnabled();
    /**
     * 开屏容器
     */
    private FrameLayout mSplashContainer;
    /**
     * 半屏尺寸开屏容器
     */
    private FrameLayout mHalfSplashContainer;
    /**
     * 穿山甲SDK提供的Ad对象
     */
    private TTAdNative mTTAdNative;
    /**
     * 穿山甲SDK开屏api
     */
    private CSJSplashAd mSplashAd;

    /**
     * 开屏管理类[开屏卡片、后台开屏]
     */
    private SplashCardManager splashCardManager = new SplashCardManager();

    /**
     * 开屏广告点睛管理
     */
    private SplashClickEyeManager splashClickEyeManager = new SplashClickEyeManager();

    /**
     * Set only in initSplashClickEyeData; it stays null when the rendered ad or its splash view
     * was null.
     */
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;

    /**
     * The null-ad, load-fail and render-fail paths each check and set this flag, so jumpOnError is
     * sent at most once per load even if several failures arrive. No success path sets it.
     */
    private boolean isJumpOnError=false;

    public void loadSplashAd(Activity activity, @NonNull final CSJADProceedInterface csjadProceedInterface) {
        // Reset first so that a later call on the same instance can report its own failure.
        isJumpOnError=false;
        //AD包裹控件
        mSplashContainer = activity.findViewById(R.id.splash_container);
        // Both containers are looked up on every call. The half-size one receives the ad view,
        // while the full one is emptied on exit and is handed to the click-eye listener.
        mHalfSplashContainer = activity.findViewById(R.id.splash_container_half_size);
        //获取TTAdNative对象, 用于请求开屏广告
        mTTAdNative = CsjManagerHolder.get().createAdNative(activity);

        //不支持点睛
        splashClickEyeManager.setSupportSplashClickEye(false);

        //请求开屏广告
        int mScreenWidth = ScreenUtil.getScreenWidth(activity);
        int mScreenHeight = ScreenUtil.getScreenHeight(activity);
        //根据开屏的宽和高进行请求广告的设置
        int expectHeight = mScreenHeight;
        // With mIsHalfSize at its initial true, the requested height is four fifths of the screen.
        // A height of 2400 gives 4*2400/5.0f = 1920. For 2341 the float 1872.8 is truncated by the
        // int cast to 1872.
        if (mIsHalfSize) {
            //广告比例为【4/5】
            expectHeight = (int) (4 * mScreenHeight / 5.0f);
        }
        // Only the height is reduced in half-size mode; the accepted width stays the full screen
        // width.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(mScreenWidth, expectHeight)
                .build();
        // Built before the request so the render callback can attach it. It captures
        // mIsSplashClickEye as it is now, not the manager's later support state.
        final SplashAdListener listener = new SplashAdListener(csjadProceedInterface, mIsSplashClickEye);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Logger.getInstance().error("CSJSplashADUtil", "CSJActivity-onSplashLoadSuccess");
                // A null ad is treated like a load failure: the error jump happens once and
                // mSplashAd is not replaced.
                if (ad == null) {
                    if (!isJumpOnError) {
                        goToMainActivity(csjadProceedInterface, false);
                        isJumpOnError=true;
                    }
                    return;
                }
                //保存SplashAd对象，该对象提供穿山甲SDK开屏的api
                mSplashAd=ad;
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Only the first failure of this load jumps, but the logging and the analytics
                // report below run on every failure.
                if (!isJumpOnError) {
                    goToMainActivity(csjadProceedInterface, false);
                    isJumpOnError=true;
                }
                Logger.getInstance().error("CSJSplashADUtil", "CSJActivity-onSplashLoadFail");
                Logger.getInstance().error(TAG, error.getMsg());
                // The detail string joins channel, code and message with fixed separators. For
                // example, channel A, code 4000 and message x give "A:::code:::4000:::msg:::x".
                AnalyticsReporter.getInstance().reportCsjSplashShow("onSplashLoadFail",CompassSettings.getInstance().getChannel()+":::code:::"+error.getCode()+":::msg:::"+error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Logger.getInstance().error("CSJSplashADUtil", "CSJActivity-onSplashRenderSuccess");
                // The caller hears onADLoaded as soon as rendering succeeds. This comes before the
                // listeners are attached and before the view is shown, and it relies on mSplashAd
                // having been stored by onSplashLoadSuccess.
                csjadProceedInterface.onADLoaded();
                //给CSJSplashAd设置交互监听
                mSplashAd.setSplashAdListener(listener);
                //App下载信息回调
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Download progress is tracked only for ads whose interaction type is
                    // download. Other ads get no download listener.
                    SplashDownloadListener splashDownloadListener = new SplashDownloadListener();
                    mSplashAd.setDownloadListener(splashDownloadListener);
                }
                //设置开屏卡片管理
                splashCardManager.init(activity, mSplashAd, mSplashAd.getSplashView(), new SplashCardManager.Callback() {
                    @Override
                    public void onClose() {
                        //关闭时，清除所有view，回到主界面
                        if (mSplashContainer != null)
                            mSplashContainer.removeAllViews();
                        // Closing the card counts as success. The container is cleared here even
                        // if goToMainActivity then returns early because a card or click-eye view
                        // is still pending.
                        goToMainActivity(csjadProceedInterface, true);
                    }

                    @Override
                    public void onStart() {

                    }
                });
                //设置开屏点晴容器
                initSplashClickEyeData(activity, mSplashAd, ad.getSplashView());
                // Chooses the container that matches the requested size, so the half-size
                // container pairs with the 4/5 height asked for above.
                if (mIsHalfSize) {
                    //显示开屏
                    mSplashAd.showSplashView(mHalfSplashContainer);
                } else {
                    mSplashAd.showSplashView(mSplashContainer);
                }
                // The render report is sent after showSplashView has been called for this ad.
                AnalyticsReporter.getInstance().reportSplashRender("CSJ","CSJ开屏Render:::"+mCodeId);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Logger.getInstance().error("CSJSplashADUtil", "CSJActivity-onSplashRenderFail");
                Logger.getInstance().error(TAG, error.getMsg());
                // Uses the same once-only guard, so a failure already reported for this load does
                // not trigger a second jump here.
                if (!isJumpOnError) {
                    goToMainActivity(csjadProceedInterface, false);
                    isJumpOnError=true;
                }
                AnalyticsReporter.getInstance().reportCsjSplashShow("onSplashRenderFail",CompassSettings.getInstance().getChannel()+":::code:::"+error.getCode()+":::msg:::"+error.getMsg());
            }
        }, AD_TIME_OUT);
        // Reported as soon as the request is issued, whichever callback later fires.
        AnalyticsReporter.getInstance().reportSplashLoad("CSJ","CSJ开屏Load:::"+mCodeId);
    }

    /**
     * 设置点睛容器
     *
     * @param activity 开屏的activity
     * @param bean     点睛广告的数据
     * @param view     开屏view
     */
    private void initSplashClickEyeData(Activity activity, CSJSplashAd bean, View view) {
        // Without an ad or splash view, nothing is registered for the click-eye flow. Otherwise
        // the listener gets the full container, not the half-size one the ad is shown in, and the
        // manager stores the ad, its view and the window's decor view.
        if (bean == null || view == null) {
            return;
        }
        //开屏广告点睛容器
        mSplashClickEyeListener = new SplashClickEyeListener(activity, mSplashContainer, view, mIsSplashClickEye);
        //设置开屏的view状态监听，可用于可点晴开屏
        bean.setSplashClickEyeListener(mSplashClickEyeListener);
        //静态变量赋值  储存开屏广告、开屏view 以及 根布局view
        splashClickEyeManager.setCSJSplashInfo(bean, view, activity.getWindow().getDecorView());
    }

    /**
     * 点击跳过、倒计时view
     * @param splashActivity 开屏的activity
     * @param csjadProceedInterface 跳转回调
     * @param isCountdown 是否使用自定义倒计时view
     */
    private void useCustomCountdownButton(Activity splashActivity, final CSJADProceedInterface csjadProceedInterface, boolean isCountdown, final CSJSplashAd mSplashAd){
        // When isCountdown is false, nothing changes and the SDK's own skip button stays. When
        // true, a CountdownView replaces it in the top-end corner with 20 px top and right
        // margins.
        if(isCountdown){
            //隐藏SDK自带的跳过按钮
            mSplashAd.hideSkipButton();
            //初始化倒计时view
            CountdownView mSkipCountdownView = new CountdownView(splashActivity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity= Gravity.TOP|Gravity.END;
            layoutParams.topMargin = 20;
            layoutParams.rightMargin = 20;
            mSkipCountdownView.setLayoutParams(layoutParams);
            //开始计时
            mSkipCountdownView.startCountDown();
            // A tap and the end of the countdown take the same exit. startClickEye is called first
            // so the ad can move into its click-eye view, and then goToMainActivity runs as a
            // success.
            mSkipCountdownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开屏点睛需要调用startClickEye()
                    mSplashAd.startClickEye();
                    goToMainActivity(csjadProceedInterface, true);
                }
            });
            mSkipCountdownView.setCountdownListener(new CountdownView.CountdownListener() {
                @Override
                public void onStart() {
                    //开始回调--无执行（倒计时刚开始）
                }

                @Override
                public void onPause() {
                    //暂停回调--无执行（未暂停）
                }

                @Override
                public void onEnd() {
                    //结束回调--执行
                    //开屏点睛需要调用startClickEye()
                    mSplashAd.startClickEye();
                    goToMainActivity(csjadProceedInterface,true);
                }
            });
            // The countdown has already started by this point. The view is attached to the full
            // container only when that container was found.
            if(mSplashContainer!=null)
                mSplashContainer.addView(mSkipCountdownView);
        }
    }

    /**
     * 结束开屏，回到主界面
     */
    private void goToMainActivity(CSJADProceedInterface csjadProceedInterface, boolean succeed) {
        // Exits in this order. A card that can still be shown in the activity keeps the user here.
        // Next, if click-eye is enabled and the manager reports it active, the click-eye flow ends
        // the screen instead. Otherwise the click-eye data is cleared, the full container is
        // emptied, and the caller is told success or error.
        if (splashCardManager.canShowInnerActivityCard()) {
            //不跳转的情况处理
            return;
        }
        boolean isSupport = splashClickEyeManager.isSupportSplashClickEye();
        Logger.getInstance().verbose(TAG, "isSupportSplashClickEye:::" + isSupport);
        // mIsSplashClickEye is read from AdProviderManager once, when this instance is created, so
        // a later change there does not affect this check.
        if (mIsSplashClickEye) {
            if (isSupport) {
                return;
            } else {
                //清除开屏点睛静态数据
                splashClickEyeManager.clearCSJSplashStaticData();
            }
        }
        if(mSplashContainer!=null)
            mSplashContainer.removeAllViews();
        if (succeed) {
            csjadProceedInterface.jumpOnSucceed();
        } else {
            csjadProceedInterface.jumpOnError();
        }
    }

    /**
     * Attached to the ad at render time. Its own goToMainActivity follows the outer one but uses
     * the flag captured at construction and leaves the container's views in place.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        private boolean mIsSplashClickEye;
        private CSJADProceedInterface csjadProceedInterface;

        public SplashAdListener(CSJADProceedInterface proceedInterface, boolean isSplashClickEye) {
            super();
            csjadProceedInterface = proceedInterface;
            this.mIsSplashClickEye = isSplashClickEye;
        }

        private void goToMainActivity(boolean isSplashClickEye, boolean succeed) {
            if (splashCardManager.canShowInnerActivityCard()) {
                return;
            }
            boolean isSupport = splashClickEyeManager.isSupportSplashClickEye();
            Logger.getInstance().verbose(TAG, "isSupportSplashClickEye:::" + isSupport);
            if (isSplashClickEye) {
                if (isSupport) {
                    return;
                }
                splashClickEyeManager.clearCSJSplashStaticData();
            }
            if (succeed) {
                csjadProceedInterface.jumpOnSucceed();
            } else {
                csjadProceedInterface.jumpOnError();
            }
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Logger.getInstance().verbose(TAG, "onAdShow");
            Logger.getInstance().error("CSJSplashADUtil", "开屏广告展示");
            csjadProceedInterface.onADShow();
            AnalyticsReporter.getInstance().reportSplashShow("CSJ","CSJ开屏展示:::"+mCodeId);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Logger.getInstance().verbose(TAG, "onAdClicked");
            Logger.getInstance().error("CSJSplashADUtil", "开屏广告点击");
            csjadProceedInterface.jumpOnClick();
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Close types 1 to 3 only choose the log line. Every close type, including any other
            // value, ends in a success jump.
            if (closeType == 1) {
                Logger.getInstance().error("CSJSplashADUtil", "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                Logger.getInstance().error("CSJSplashADUtil", "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                Logger.getInstance().error("CSJSplashADUtil", "点击跳转");
            }
            goToMainActivity(mIsSplashClickEye, true);
        }
    }

    /**
     * Logs download progress for download-type ads. hasShow limits the repeated onDownloadActive
     * callbacks to one log line per listener, while pause, failure, finish and install log every
     * time they fire.
     */
    public class SplashDownloadListener implements TTAppDownloadListener {
        private boolean hasShow;

        public SplashDownloadListener() {
            hasShow = false;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Logger.getInstance().verbose(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Logger.getInstance().verbose(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Logger.getInstance().verbose(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Logger.getInstance().verbose(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Logger.getInstance().verbose(TAG, "安装完成...");
        }
    }

    /**
     * 开屏点睛回调监听
     */
    public class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        //来自开屏动画
        private boolean mIsFromSplashClickEye;
        /**
         * The activity is held through a SoftReference so this listener does not keep a strong
         * reference to it. The container and splash view are held directly.
         */
        private SoftReference<Activity> mActivity;
        private ViewGroup mSplashContainer;
        private View mSplashView;

        public SplashClickEyeListener(Activity activity, ViewGroup viewGroup, View splashView, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashContainer = viewGroup;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }


        @Override
        public void onSplashClickEyeClick() {
            Logger.getInstance().verbose(TAG, "onSplashClickEyeClick" + " 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.getInstance().verbose(TAG, "onSplashClickEyeClose");
            // Support is read before the data is cleared. The activity is finished only when the
            // ad came from click-eye and the manager had it active, and the click-eye data is
            // cleared in every case.
            boolean isSupport = splashClickEyeManager.isSupportSplashClickEye();
            //点睛时移除自身
            if (mIsFromSplashClickEye) {
                if (isSupport) {
                    //支持点睛时，结束本Activity
                    finishActivity();
                }
            }
            //清除开屏点睛信息数据
            splashClickEyeManager.clearCSJSplashStaticData();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            Logger.getInstance().verbose(TAG, "onSplashClickEyeCanShow ");
            //设置状态为当前可以点睛
            splashClickEyeManager.setSupportSplashClickEye(true);
            //播放点睛出现的动画
            startSplashAnimationStart(ad);
        }

        /**
         * 执行开屏点睛缩放动画
         */
        private void startSplashAnimationStart(CSJSplashAd bean) {
            // The animation is skipped when the activity has been collected, the ad is null or no
            // container was found.
            if (mActivity.get() == null || bean == null || mSplashContainer == null)
                return;
            //执行动画
            if (mIsFromSplashClickEye) {
                splashClickEyeManager.startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationTime) {

                    }

                    // The click-eye view is placed in the container only after the scale animation
                    // finishes, and the stored click-eye data is released at that point.
                    @Override
                    public void animationEnd() {
                        //展示开屏点睛view
                        bean.showSplashClickEyeView(mSplashContainer);
                        //清空静态数据  显示动画完成即可
                        splashClickEyeManager.clearCSJSplashStaticData();
                    }
                });
            }
        }

        private void finishActivity() {
            // Does nothing when the soft reference has already been cleared.
            if (mActivity.get() == null)
                return;
            mActivity.get().finish();
        }
    }
}
