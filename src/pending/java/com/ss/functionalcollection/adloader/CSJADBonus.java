/*
 * Wraps a shared InterAdLoader to load and show interstitial ads, forwarding its callbacks to one
 * caller-supplied AdLoadCallback held in a shared field. Every load method sets that field and
 * then goes through loadWithRetry, which checks the global ad switch, a load-count cap and the
 * activity before loading with a fresh AdLoadListener. When a load reports completion, its
 * listener schedules another load with one fewer remaining count. A separate observer reacts to
 * integer ad states by showing the ad or resetting the state.
 */
package com.ss.functionalcollection.adloader;

import android.app.Activity;

import androidx.lifecycle.Observer;

import config.AppConfig;
import com.alrelio.brinorix.baseutil.HandlerUtil;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

import java.util.Objects;

import adconfig.AdSettings;
import adconfig.AdSwitch;
import adload.AdLoadCallback;
import adload.InterAdLoader;
import adstate.AdStateModel;

public class CSJADBonus {
    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static CSJADBonus getInstance() {
        if (instance == null) {
            instance = new CSJADBonus();
        }
        return instance;
    }


    private static CSJADBonus instance;
    private InterAdLoader adManager = InterAdLoader.getInstance();
    /**
     * Every AdLoadListener reads this field when a callback arrives rather than keeping its own
     * copy, so setting a new listener redirects callbacks from loads already in flight.
     */
    AdLoadCallback listener = null;

    public CSJADBonus() {
    }

    //展示
    public void show(Activity activity) {
        // When no ad is ready, nothing is shown and no callback fires.
        if (this.isReady()) {
            this.adManager.show(activity);
        }
    }

    //创建监听器
    public ADObserver createObserver(Activity activity) {
        return new InterAdObserver(activity);
    }

    //准备好的
    public boolean isReady() {
        return this.adManager.isReady();
    }

    //加载
    public void load(Activity activity, String adId, TTAdLoadType loadType) {
        this.loadWithRetry(activity, adId, loadType, 2);
    }

    //带剩余重试次数的加载
    public void loadWithRetry(Activity activity, String adId, TTAdLoadType loadType, int retryCount) {
        if (!AdSwitch.getInstance().isAdDisabled()) {
            // No load starts once the loader reports 80 or more loads, and none starts when ads
            // are disabled or the activity is null; the listener is not told in any of these
            // cases.
            if (this.adManager.getLoadCount() < 80) {
                if(Objects.isNull(activity)){
                    return;
                }
                this.adManager.load(activity, adId, new AdLoadListener(retryCount, activity, adId, loadType), loadType);
            }
        }
    }

    //加载插屏广告
    public void loadAd(Activity activity, String adId, AdLoadCallback l) {
        // Replaces any earlier listener before the load starts.
        this.listener = l;
        load(activity, adId, TTAdLoadType.LOAD);
    }
    public void loadDefaultAd(Activity activity, AdLoadCallback l) {
        String adid = AppConfig.getInstance().getLoadAdId();
        this.listener = l;
        load(activity, adid, TTAdLoadType.LOAD);
    }

    public void preloadAd(Activity activity, String adId, AdLoadCallback l) {
        this.listener = l;
        load(activity, adId, TTAdLoadType.PRELOAD);
    }

    public void preloadDefaultAd(Activity activity, AdLoadCallback l) {
        preloadAd(activity, AppConfig.getInstance().getPreloadAdId(), l);
    }

    public void setListener(AdLoadCallback listener) {
        this.listener = listener;
    }

    public abstract class ADObserver implements Observer<Integer> {
        protected Activity activity;

        public ADObserver(Activity activity) {
            this.activity = activity;
        }
    }

    class InterAdObserver extends ADObserver {
        InterAdObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onChanged(Integer integer) {
            // Acts only when interstitials are enabled and not switched off. States 1 and 4 show
            // the ad, state 3 only resets and notifies the application, and any other value,
            // including null, is ignored.
            if (AdSettings.getInstance().interAdEnabled) {
                if (!AdSwitch.getInstance().isAdDisabled()) {
                    if (integer != null) {
                        if (1 == integer || 4 == integer) {
                            com.alrelio.brinorix.baseutil.LogUtil.getInstance().log("loadCSJInterAD", "Observer-" + integer + ":展示非聚合新插屏");
                            if(Objects.isNull(activity)){
                                return;
                            }
                            CSJADBonus.this.show(this.activity);
                            // Posting -1 moves the shared state away from the value just handled.
                            AdStateModel.getInstance().getInterAdState().postValue(-1);
                        } else if (3 == integer) {
                            AdStateModel.getInstance().getInterAdState().postValue(-1);
                            NewsApplication.instance.onInterAdClosed();
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the original load arguments so that RetryLoadTask can repeat the same load.
     */
    class AdLoadListener implements AdLoadCallback {
        final int retryCount;
        final Activity activity;
        final String adId;
        final TTAdLoadType loadType;

        AdLoadListener(int retryCount, Activity activity, String adId, TTAdLoadType loadType) {
            this.retryCount = retryCount;
            this.activity = activity;
            this.adId = adId;
            this.loadType = loadType;
        }

        @Override
        public void onAdShown() {
            if (listener != null) {
                listener.onAdShown();
            }
        }

        @Override
        public void onAdSkipped() {
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
                // Clears the shared field, so no later callback from this load or any other
                // reaches the old listener.
                setListener(null);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdCompleted() {
            if (listener != null) {
                listener.onAdCompleted();
                setListener(null);
            }

            // For example, a load started by load has retryCount 2. Its completion schedules a
            // load with 1, whose completion schedules one with 0, and after that no further load
            // is posted.
            if (retryCount > 0) {
                // The reload runs 200 ms later on HandlerUtil's handler instead of inside the
                // callback.
                HandlerUtil.getInstance().postDelayed(new RetryLoadTask(), 200L);
            }
        }

        class RetryLoadTask implements Runnable {
            RetryLoadTask() {
            }

            @Override
            public void run() {
                loadWithRetry(activity, adId, loadType, retryCount - 1);
            }
        }
    }
}
