/*
 * Loads one full-screen video ad from the ad SDK and shows it as soon as its video is cached,
 * relaying SDK events to a CSJADProceedInterface. loadADWithCallback builds the request and
 * registers an AdLoadListener, which stores the first ad it receives in mTTFullScreenVideoAd;
 * isADLoaded and showAD both read that field. AdLifeListener forwards show, click and close, and
 * on close destroys the ad so the field returns to null. Analytics records load, cache and show,
 * each tagged with the ad code.
 */
package com.alrelio.brinorix.baseutil.csj;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alrelio.brinorix.baseutil.AnalyticsReporter;
import com.alrelio.brinorix.baseutil.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import app.dialog.ActivityTracker;

import java.util.Objects;

/**
 * 穿山甲的全屏插屏广告
 */
public class CSJADUtils {
    /**
     * Listener for the most recent request; each load replaces it.
     */
    private AdLoadListener mAdLoadListener;
    /**
     * 全屏广告
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    private void loadInterAndFullAd(Activity activity, String adCode, @NonNull CSJADProceedInterface csjadProceedInterface,TTAdLoadType adLoadType) {
        Logger.getInstance().info("loadCSJInterAD", "加载插屏:" + 1);
        TTAdManager csjADSDKManager = CsjManagerHolder.get();
        // Without an ad manager no request is made, and the caller gets jumpOnError unless it
        // passed a null callback.
        if (Objects.isNull(csjADSDKManager)){
            if (Objects.nonNull(csjadProceedInterface)){
                csjadProceedInterface.jumpOnError();
            }
            return;
        }

        TTAdNative mTTAdNative = csjADSDKManager.createAdNative(activity);
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)
                .setAdLoadType(adLoadType)
                .build();

        //请求广告
        Logger.getInstance().info("loadCSJInterAD", "加载新插屏:" + adCode);
        mAdLoadListener = new AdLoadListener(activity, csjadProceedInterface,adCode);

        // Results arrive later through mAdLoadListener; the load analytics event below is sent as
        // soon as the request is issued, before any result.
        mTTAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
        AnalyticsReporter.getInstance().reportInterstitialLoad("CSJ","CSJ插屏Load"+adCode);
    }

    public void loadADWithCallback(Activity activity, String adCode, @NonNull CSJADProceedInterface csjadProceedInterface, TTAdLoadType adLoadType) {
        loadInterAndFullAd(activity, adCode, csjadProceedInterface, adLoadType);
    }

    protected void onDestroy() {
        // The mediation manager is destroyed only when present, but the ad reference is cleared in
        // every case.
        if (null != mTTFullScreenVideoAd && null != mTTFullScreenVideoAd.getMediationManager()) {
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        mTTFullScreenVideoAd = null;
    }

    public boolean isADLoaded() {
        // True only when an ad has been received and its mediation manager reports ready; after
        // close or onDestroy the field is null, so this turns false.
        return mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager().isReady();
    }

    /**
     * 广告加载监听器
     */
    public class AdLoadListener implements TTAdNative.FullScreenVideoAdListener {
        private String adCode;
        private CSJADProceedInterface csjadProceedInterface;
        private Activity activity;

        public AdLoadListener(Activity activity, @NonNull CSJADProceedInterface csjadProceedInterface,String adCode) {
            this.activity = activity;
            this.csjadProceedInterface = csjadProceedInterface;
            this.adCode = adCode;
        }

        @Override
        public void onError(int code, String message) {
            String toastMsg = String.format("新插屏onError:%s---%s", code, message);
            // The callback is told before the error is logged; the logged message includes the
            // SDK's code and text.
            csjadProceedInterface.jumpOnError();
            Logger.getInstance().error("loadCSJInterAD", toastMsg);
        }

        @Override
        public void onFullScreenVideoCached() {
        }

        /**
         * 全屏视频广告加载回调
         */
        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // Can be followed by onFullScreenVideoCached for the same request, so loadCachedAD may
            // run twice and onADLoaded may be called twice.
            loadCachedAD(ad);
        }

        /**
         * 全屏视频广告缓存回调
         *
         */
        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            loadCachedAD(ad);
            // The ad is shown as soon as its video is cached, using the activity captured when
            // loading started.
            showAD(activity,3);
        }

        private void loadCachedAD(TTFullScreenVideoAd ad){
            // Only the first non-null ad is kept; a later callback leaves the stored ad in place
            // and skips the cache report, but still calls onADLoaded.
            if (mTTFullScreenVideoAd==null){
                mTTFullScreenVideoAd = ad;
                // A null ad from the SDK is reported as an error, and onADLoaded is not called.
                if (mTTFullScreenVideoAd==null){
                    csjadProceedInterface.jumpOnError();
                    return;
                }
                String info = String.format("NewInterID:%s",adCode);
                Logger.getInstance().info("loadCSJInterAD", info);
                AnalyticsReporter.getInstance().reportInterstitialCache("CSJ","CSJ插屏Cache:::"+adCode);
            }
            csjadProceedInterface.onADLoaded();
        }

        public boolean showAD(Activity activity,int type) {
            //未传入activity时使用栈顶activity
            if (activity==null){
                // Falls back to the activity that ActivityTracker reports as top; if there is
                // none, nothing is shown.
                activity = ActivityTracker.getInstance().getTopActivity();
                if (activity==null){
                    return false;
                }
            }
            if (mTTFullScreenVideoAd==null){
                return false;
            }
            // Listeners are attached before showFullScreenVideoAd, so that the show, click and
            // close events of this display reach the callback.
            mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(csjadProceedInterface,adCode));
            mTTFullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
            mTTFullScreenVideoAd.showFullScreenVideoAd(activity);

            // True means the show was requested, not that the ad appeared; onAdShow confirms the
            // actual display.
            return true;
        }
    }

    /**
     * Created for each show, it carries the callback and ad code so that events are reported
     * against the ad that was shown.
     */
    private class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        CSJADProceedInterface csjadProceedInterface;

        private String adCode;

        public AdLifeListener(CSJADProceedInterface csjadProceedInterface, String adCode) {
            this.csjadProceedInterface = csjadProceedInterface;
            this.adCode = adCode;
        }

        @Override
        public void onAdShow() {
            Logger.getInstance().info("loadCSJInterAD", "展示新插屏");
            csjadProceedInterface.onADShow();
            AnalyticsReporter.getInstance().reportInterstitialShow("CSJ","CSJ插屏展示:::"+adCode);
        }

        @Override
        public void onAdVideoBarClick() {
            Logger.getInstance().info("loadCSJInterAD", "插全屏-onAdVideoBarClick");
            csjadProceedInterface.jumpOnClick();
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onAdClose() {
            // The caller hears jumpOnSucceed before the ad is destroyed; afterwards isADLoaded is
            // false and showAD returns false until a new load completes.
            csjadProceedInterface.jumpOnSucceed();
            onDestroy();
            mTTFullScreenVideoAd = null;
        }

    }

    /**
     * Download progress events are accepted and ignored.
     */
    private static class DownloadStatusListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    }



    /**
     * 输出全屏广告的视频类型与交互类型
     * */
    private static void logADInfo(TTFullScreenVideoAd ttFullScreenVideoAd){
        StringBuilder tFullVideoAdInfo = new StringBuilder();
        tFullVideoAdInfo.append("tFullVideoAdType:::");
        // A code without a matching case leaves the label after "tFullVideoAdType:::" empty; the
        // interaction-type switch below behaves the same way.
        switch (ttFullScreenVideoAd.getFullVideoAdType()){
            case -1:
                tFullVideoAdInfo.append("AD_TYPE_UNKNOWN");
                break;
            case 0:
                tFullVideoAdInfo.append("AD_TYPE_COMMON_VIDEO");
                break;
            case 1:
                tFullVideoAdInfo.append("AD_TYPE_PLAYABLE_VIDEO");
                break;
            case 2:
                tFullVideoAdInfo.append("AD_TYPE_PLAYABLE");
                break;
            case 3:
                tFullVideoAdInfo.append("AD_TYPE_LIVE");
                break;
            default:
                break;
        }
        tFullVideoAdInfo.append("---InteractionType:::");
        switch (ttFullScreenVideoAd.getInteractionType()){
            case -1:
                tFullVideoAdInfo.append("INTERACTION_TYPE_UNKNOWN");
                break;
            case 2:
                tFullVideoAdInfo.append("INTERACTION_TYPE_BROWSER");
                break;
            case 3:
                tFullVideoAdInfo.append("INTERACTION_TYPE_LANDING_PAGE");
                break;
            case 4:
                tFullVideoAdInfo.append("INTERACTION_TYPE_DOWNLOAD");
                break;
            case 5:
                tFullVideoAdInfo.append("INTERACTION_TYPE_DIAL");
                break;
            case 408:
                tFullVideoAdInfo.append("INTERACTION_TYPE_CODE");
                break;
            default:
                break;
        }
        // Logged at error level whatever the content.
        Logger.getInstance().error("ttFullScreenVideoAdInfo",tFullVideoAdInfo.toString());
    }
}
