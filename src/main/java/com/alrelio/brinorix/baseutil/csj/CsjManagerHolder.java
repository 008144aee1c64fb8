/*
 * Initializes and starts the ad SDK, and publishes the start outcome through a LiveData in
 * CompassSettings, where 1 means started and 2 means not started or failed. init must run before
 * start: start checks sInit, marks sStart before calling the SDK, and clears it again on failure
 * so that a later call can retry. is_isInit reads the published value, and get hands out the SDK's
 * ad manager.
 */
package com.alrelio.brinorix.baseutil.csj;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.Objects;

public class CsjManagerHolder {
    /**
     * Written both by start and by the SDK's fail callback.
     */
    private static volatile boolean sStart;
    private static boolean sInit;

    static void setStarted(boolean star) {
        sStart = star;
    }

    /**
     * Builds the SDK config: app id from settings, debug off, multi-process on, mediation off,
     * plus a controller that limits which device identifiers the SDK may read.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(CompassSettings.getInstance().getAppIdTwo())//设置媒体在平台申请到的appId，必填
                .debug(false)//是否打开debug, 测试阶段可打开查看log
                .appName("全指信息流正式_android")//设置该媒体的名称。选填
                .supportMultiProcess(true)//是否支持多进程
                .useMediation(false)
                //支持部分隐私信息的采集及其开关
                .customController(new TTCustomController() {
                    // 请谨慎使用
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    /**
                     * Pangle may collect the value of oaid.
                     * @return null or oaid
                     */
                    @Override
                    @Nullable
                    public String getDevOaid() {
                        // The oaid is passed to the SDK directly, while mediated SDKs are refused
                        // it below.
                        return CompassSettings.getInstance().getOaid();
                    }

                    @Override
                    @Nullable
                    public IMediationPrivacyConfig getMediationPrivacyConfig(){
                        return new MediationPrivacyConfig() {
                            /**
                             * Mediated adsdk may collect the value of oaid.
                             */
                            @Override
                            public boolean isCanUseOaid() {
                                return false;
                            }
                        };
                    }
                }).build();
    }

    private static void doInit(Context context) {
        // Repeated init calls do nothing, so only the first context and config are used.
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig());
        sInit = true;
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    public static boolean is_isInit() {
        // A null value, or any value other than 1, gives false; because start uses postValue, a
        // new value becomes visible only after the main thread processes it.
        return Objects.equals(1, CompassSettings.getInstance().getLiveData().getValue());
    }

    public static void start() {
        if (!sInit) {
            // Calling start before init publishes 2 and never contacts the SDK.
            CompassSettings.getInstance().getLiveData().postValue(2);
            return;
        }
        if (sStart) {
            // An earlier start is still running or has succeeded, so 1 is published without
            // waiting for its outcome.
            CompassSettings.getInstance().getLiveData().postValue(1);
            return;
        }
        sStart = true;
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                CompassSettings.getInstance().getLiveData().postValue(1);
            }

            @Override
            public void fail(int code, String msg) {
                CompassSettings.getInstance().getLiveData().postValue(2);
                setStarted(false);
            }
        });
    }
}
