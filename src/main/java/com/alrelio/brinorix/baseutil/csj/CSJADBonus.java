/*
 * Starts a full-screen ad load for a chosen ad code and keeps the loader so callers can ask
 * whether an ad is ready. The callback is stored on this object first and then handed to a fresh
 * CSJADUtils on every load, so each new load replaces the previous loader and isADLoaded reflects
 * only the latest one.
 */
package com.alrelio.brinorix.baseutil.csj;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import config.AdProviderManager;

import java.util.Objects;

import adtype.AdType;

/**
 * 代理穿山甲广告
 */
public class CSJADBonus {
    private CSJADProceedInterface mCSJInterface = null;

    private CSJADUtils csjadUtils;

    /**
     * 触发远程广告加载，并且在广告加载完后有回调执行
     * @param activity          发起广告的上下文
     * @param adCode            广告代码ID
     * @param csjadProceedInterface 广告回调接口
     */
    private void loadADWithAdCode(Activity activity, String adCode, @NonNull CSJADProceedInterface csjadProceedInterface){
        // Must be set before loadAD runs, because loadAD passes the field rather than a parameter.
        mCSJInterface = csjadProceedInterface;
        loadAD(activity,adCode,TTAdLoadType.LOAD);
    }

    /**
     * 触发一次广告加载
     *
     * @param activity 上下文对象
     * @param adCode   广告代码ID
     */
    private void loadAD(Activity activity, String adCode,TTAdLoadType adLoadType) {
        if (Objects.isNull(activity)) {
            // A null activity ends the load silently, and no callback method runs.
            return;
        }

        Logger.getInstance().notice("loadCSJInterAD", "loadAD-" + activity+":::" + "codeID:"+adCode + ":加载穿山甲新插屏");

        csjadUtils = new CSJADUtils();
        csjadUtils.loadADWithCallback(activity,adCode,mCSJInterface,adLoadType);
    }

    /**
     * 广告加载的结果
     */
    public boolean isADLoaded(){
        if (csjadUtils==null){
            return false;
        }
        return csjadUtils.isADLoaded();
    }

    /**
     * 加载启动插屏广告
     */
    public void loadStartupAD(Activity activity, @NonNull CSJADProceedInterface csjadProceedInterface) {
        String newID = CompassSettings.getInstance().getAdId();
        // When the provider is INTERSTITIALUNIVERSAL the code comes from getAppIdOne; otherwise it
        // comes from getAdId.
        loadADWithAdCode(activity, (AdProviderManager.getInstance().getProvider() == AdType.INTERSTITIALUNIVERSAL) ? CompassSettings.getInstance().getAppIdOne() : newID,csjadProceedInterface);
    }

    public void release() {
        // After release, isADLoaded returns false until the next load.
        csjadUtils = null;
    }

    public void setmCSJInterface(CSJADProceedInterface mCSJInterface) {
        this.mCSJInterface = mCSJInterface;
    }
}
