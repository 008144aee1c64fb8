/*
 * Launch screen that asks for privacy consent, sets up the map, location and analytics SDKs,
 * fetches ad settings, and then either shows a splash ad or opens HomeActivity. Control flows from
 * onCreate, or from the consent dialog, into checkDeviceInstalled, then optionally
 * proceedWithUserProof, then getADConfig, startADAndJumpOnMain and startADAndJump. From there it
 * waits on the settings LiveData and hands off to one of three ad loaders or to a delayed jump.
 * The canJumpImmediately flag is shared by the ad callbacks, onPause and onResume, so the jump to
 * HomeActivity never fires while this screen is paused.
 */
package com.brinorix.supercompass.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.alrelio.brinorix.baseutil.csj.CSJADProceedInterface;
import com.alrelio.brinorix.baseutil.csj.splash.CSJSplashADUtil;
import com.brinorix.supercompass.databinding.ActivityConductBinding;
import com.brinorix.supercompass.CompassApplication;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.commonsdk.UMConfigure;

import network.AdServerApi;

import callback.MapCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import adtype.AdPlatform;
import adtype.AdSlotType;

import config.AdProviderManager;
import config.AppConfig;

import gromore.GromoreSplashUtil;

import theme.EventBusHelper;

import app.dialog.LoginManager;
import app.dialog.StringUtils;

public class ConductActivity extends CPBaseActivity {
    private ActivityConductBinding binding;
    /**
     * Starts false, so the first onResume after onCreate does not jump. After that it is true
     * while the activity is resumed and false while it is paused.
     */
    private boolean canJumpImmediately = false;

    private SplashAD splashAD;

    /**
     * Ad-finished path. If the screen is resumed, for example when the ad simply ends, it jumps
     * now. If the screen is paused, for example because an ad click opened another page, it only
     * sets the flag, and the next onResume does the jump.
     */
    private void jumpWhenClicked() {
        if (canJumpImmediately) {
            startMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    /**
     * Runs when the user accepts the dialog. It stores the consent, turns on the SDKs, applies
     * default preferences, and then starts the device check and ad chain.
     */
    private final Runnable posrunnable = () -> {
        CompassSettings.getInstance().setAgreePrivacy(true);
        //同意隐私政策，初始化完整sdk
        agreeAndContinue();
        //初始化完成下一步初始化
        nextToIntermidate();
        checkDeviceInstalled();
    };
    /**
     * A decline is treated as an accept on the Samsung channel, which posts the accept runnable to
     * the main thread. On every other channel a decline shuts the SDKs off and closes the screen.
     */
    private final Runnable cancelrunnable = () -> {
        if (CompassSettings.getInstance().isSamsungChannel()) {
            ThreadManager.getInstance().postToMainThread(posrunnable);
            return;
        }
        //不同意，不初始化SDK，直接finish
        disagreeAndQuit();
    };

    /**
     * The cached oaid is used when present. Otherwise it is requested asynchronously and stored
     * before continuing. Both branches make the same choice between the install-time check and a
     * direct config fetch.
     */
    private void checkDeviceInstalled() {
        String oaid = CompassSettings.getInstance().getOaid();
        if (StringUtils.isEmpty(oaid)) {
            UMConfigure.getOaid(this, oaid2 -> {
                CompassSettings.getInstance().setOaid(oaid2);
                if (AdProviderManager.getInstance().isUserProofRequired()) {
                    proceedWithUserProof(oaid2);
                } else {
                    getADConfig();
                }
            });
        } else {
            if (AdProviderManager.getInstance().isUserProofRequired()) {
                proceedWithUserProof(oaid);
            } else {
                getADConfig();
            }
        }
    }

    /**
     * Reports privacy shown and agreed to the map, location and search SDKs and to the analytics
     * SDK. It also keeps a copy of the flag through LoginManager.
     */
    private void agreeAndContinue() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        LoginManager.getInstance().putBoolean("updatePrivacyAgree", true);
    }

    /**
     * Mirrors agreeAndContinue with agree set to false. It marks the app as first-install, so the
     * consent flow is presumably shown again on the next launch, and then it closes the screen
     * without opening HomeActivity.
     */
    private void disagreeAndQuit() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, false);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, false);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, false);
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
        ((CompassApplication) NewsApplication.instance).setFirstInstall(true);
        LoginManager.getInstance().putBoolean("updatePrivacyAgree", false);
        finish();
    }

    /**
     * On two channels the ad provider is picked at random, and this replaces whatever getADConfig
     * set. For example, Math.random() 0.71 times 3 gives 2.13, which truncates to index 2,
     * GROMORE. The indexes are only ever 0 to 2.
     */
    private void startADAndJumpOnMain() {
        if (CompassSettings.getInstance().isBaiduQuannengChannel()) {
            AdPlatform[] values = new AdPlatform[]{AdPlatform.CSJ, AdPlatform.GDT, AdPlatform.GROMORE};
            int random = (int) (Math.random() * 3);
            AdProviderManager.getInstance().setPlatform(values[random].name());
            AdProviderManager.getInstance().setAdType(AdSlotType.INTERSTITIAL.name());
        } else if (CompassSettings.getInstance().isMeizuChannel()) {
            AdPlatform[] values = new AdPlatform[]{AdPlatform.CSJ, AdPlatform.GDT, AdPlatform.GROMORE};
            int random = (int) (Math.random() * 3);
            AdProviderManager.getInstance().setPlatform(values[random].name());
            AdProviderManager.getInstance().setAdType(AdSlotType.SPLASH.name());
        }
        // The UI work and LiveData.observe in startADAndJump must run on the main thread. The
        // callers include network callbacks, so the call is re-posted when needed.
        if (ThreadManager.getInstance().isMainThread()) {
            startADAndJump();
        } else {
            ThreadManager.getInstance().postToMainThread(this::startADAndJump);
        }
    }

    private void startADAndJump() {
        setContainerVisible();
        // Increments the login count and initializes the ad SDK on every launch that reaches this
        // point, whether or not an ad is shown.
        CompassSettings.getInstance().incrementLoginCount();
        ((CompassApplication) NewsApplication.instance).initAdSdk();
        if (!AppConfig.getInstance().reviewMode && AppConfig.getInstance().isSplashAllowed()) {
            //等待开屏状态：1 显示开屏广告，其他非 0 值直接进入主页
            CompassSettings.getInstance().getLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer aBoolean) {
                    if (!Objects.equals(0, aBoolean)) {
                        CompassSettings.getInstance().getLiveData().removeObserver(this);
                        if (Objects.equals(aBoolean, 1)) {
                            Logger.getInstance().error("CSJSplashADUtil", "ifShowADAndStartActicity");
                            ifShowADAndStartActicity();
                        } else {
                            startMainActivityDelay();
                        }
                    }
                }
            });
        } else {
            startMainActivityDelay();
        }
    }

    /**
     * Resets display preferences on consent. COLORTHEMEINDEX copies THEMEINDEX and falls back to
     * the ordinal of the current UI theme when THEMEINDEX is unset.
     */
    private void intermidateStepOfInit() {
        CompassSettings.getInstance().putIntPref("textcolor", Color.WHITE);
        CompassSettings.getInstance().putBooleanPref("isCompassRotate", false);
        CompassSettings.getInstance().putBooleanPref("calibrationenable", false);
        CompassSettings.getInstance().putInt("currentnewspage", 0);
        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", CompassSettings.getInstance().getIntPref("THEMEINDEX", EventBusHelper.getInstance().getUiThemeType().ordinal()));
        CompassSettings.getInstance().setUseNewLayout(true);
        CompassSettings.getInstance().setDisplayBottomBar(true);
        CompassSettings.getInstance().setDisplaySplitLines(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view binding is used later by setContainerVisible to toggle the splash containers.
        binding = ActivityConductBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        //实例化ThreadManager
        ThreadManager.getInstance().init();
        //实例化CompassSettings
        CompassSettings.getInstance().loadSettings();
        //设置应用名
        String str = String.format("%s\n%s", getString(R.string.app_name), "专业不迷路");
        SpannableString msp = new SpannableString(str);
        // Only the slogan, from its first index to the end of the text, is drawn at 0.7 times
        // size. The app name on the line above keeps full size.
        msp.setSpan(new RelativeSizeSpan(0.7f), msp.toString().indexOf("专业不迷路"), msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvLogoinfo.setText(msp);

        //设置databinding必须设置生命周期，不然无法更新viewmodel的数据到UI层
        binding.setLifecycleOwner(this);
        //开屏容器设默认状态为隐藏
        binding.splashContainer.setVisibility(View.GONE);
        // Both containers stay hidden until setContainerVisible decides, after the ad config is
        // known.
        binding.splashHalfSizeLayout.setVisibility(View.GONE);

        //未同意隐私协议时弹出隐私协议
        if (!CompassSettings.getInstance().getAgreePrivacy()) {
            // The accept path also calls nextToIntermidate. The already-accepted branch below
            // skips it and goes straight to the SDK flags and the device check.
            new PrivacyDialogs().showPrivacyDialogDefault(this, posrunnable, cancelrunnable);
        } else {
            agreeAndContinue();
            checkDeviceInstalled();
        }
    }

    private boolean isDecideToShow() {
        return true;
    }

    @NonNull
    private static StringBuilder getStringBuilder() {
        StringBuilder builder = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        return builder.append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH) + 1).append("-")
                .append(calendar.get(Calendar.DAY_OF_MONTH)).append("-").append(calendar.get(Calendar.HOUR_OF_DAY)).append("-").append(calendar.get(Calendar.MINUTE))
                .append("-").append(calendar.get(Calendar.SECOND)).append("-").append(calendar.get(Calendar.MILLISECOND));
    }

    private void nextToIntermidate() {
        ((CompassApplication) NewsApplication.instance).initUmeng();
        intermidateStepOfInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the splash-state observer if the screen is destroyed while it is still waiting.
        CompassSettings.getInstance().getLiveData().removeObservers(this);
    }

    /**
     * 欢迎屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁止返回
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so back cannot leave the launch screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks immediate jumps while another page, such as an ad's landing page, covers this
        // screen.
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Performs a jump deferred by jumpWhenClicked while the screen was paused. It then re-arms
        // the flag so the next ad-finished callback jumps directly.
        if (canJumpImmediately) {
            startMainActivity();
        }
        //默认设置可以跳转
        canJumpImmediately = true;
    }

    private void proceedWithUserProof(String oaId) {
        // With no device id there is nothing to check, so the proof is not marked failed, the
        // stored install timestamp is reset to 0, and the fetch goes on.
        if (StringUtils.isEmpty(oaId)) {
            AdProviderManager.getInstance().setUserProofFailed(false);
            CompassSettings.getInstance().putLongCommit("INSTALLATIONTIMESTAMP", 0);
            getADConfig();
        } else {
            long time = CompassSettings.getInstance().getLongPref("INSTALLATIONTIMESTAMP", 0);
            // Sends the stored install timestamp, 0 if none, with the device id. Both callbacks
            // end in getADConfig, so the chain always continues.
            AdServerApi.getInstance().fetchInstallTime(
                    getPackageName(),
                    oaId,
                    time,
                    new MapCallback<String>() {
                        @Override
                        public void onSuccess(String string) {
                            try {
                                // Expects a UTC time with milliseconds. If parsing fails or gives
                                // null, the old timestamp is kept, but the proof is still not
                                // marked failed.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date = simpleDateFormat.parse(string);
                                CompassSettings.getInstance().putLongCommit("INSTALLATIONTIMESTAMP", date.getTime());
                            } catch (ParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            AdProviderManager.getInstance().setUserProofFailed(false);
                            getADConfig();
                        }

                        @Override
                        public void fail(int code, String str) {
                            AdProviderManager.getInstance().setUserProofFailed(true);
                            getADConfig();
                        }
                    }
            );
        }
    }

    private void getADConfig() {
        //每隔一小时获取一次，内测渠道每秒
        long lastTime = CompassSettings.getInstance().getLongPref("lastAccressTime", 0);
        long thisTime = System.currentTimeMillis();
        // Throttle window of 1000 ms on the internal test channel, and 3600000 ms (one hour)
        // otherwise. On the first run lastTime is 0, so the difference is always larger and the
        // fetch happens.
        if (thisTime - lastTime > (CompassSettings.getInstance().isInternalTestChannel() ? 1000 : 3600000)) {
            AdServerApi.getInstance().fetchAdConfig(
                    getPackageName(),
                    AdProviderManager.getInstance().getAppId(),
                    "v6",
                    new MapCallback<Map<String, String>>() {
                        @Override
                        public void onSuccess(Map<String, String> map) {
                            // Map.get returns null for a missing key. Type and click-eye are
                            // always overwritten, but the platform is only written when it differs
                            // from the current one.
                            AdPlatform value = AdProviderManager.getInstance().getPlatform();
                            String strTmp = map.get("startADPlatform");
                            String strType = map.get("startADType");
                            String strClickEye = map.get("splashClickEye");
                            if (!Objects.equals(value.name(), strTmp)) {
                                AdProviderManager.getInstance().setPlatform(strTmp);
                            }
                            AdProviderManager.getInstance().setAdType(strType);
                            AdProviderManager.getInstance().setSplashClickEye(strClickEye);
                            startADAndJumpOnMain();
                        }

                        @Override
                        public void fail(int code, String str) {
                            Logger.getInstance().notice("getADConfig", str);
                            startADAndJumpOnMain();
                        }
                    }
            );
            // Stamped when the request is issued, not when it succeeds, so a failed fetch also
            // counts toward the throttle. Inside the window the previously stored provider
            // settings are reused.
            CompassSettings.getInstance().putLong("lastAccressTime", thisTime);
        } else {
            startADAndJumpOnMain();
        }
    }


    /**
     * Dispatches on the configured provider. Any other value falls back to the CSJ loader. With
     * ads disabled it goes straight to the delayed jump.
     */
    private void ifShowADAndStartActicity() {
        if (AdProviderManager.getInstance().isAdEnabled()) {
            if (AdProviderManager.getInstance().getPlatform() == AdPlatform.CSJ) {
                loadCSJSplash();
            } else if (AdProviderManager.getInstance().getPlatform() == AdPlatform.GROMORE) {
                loadGMSplash();
            } else if (AdProviderManager.getInstance().getPlatform() == AdPlatform.GDT) {
                showSplashAD();
            } else {
                loadCSJSplash();
            }
        } else {
            startMainActivityDelay();
        }
    }

    private void loadCSJSplash() {
        Logger.getInstance().error("CSJSplashADUtil", "loadCSJSplash");
        new CSJSplashADUtil().loadSplashAd(this, new CSJADProceedInterface() {
            @Override
            public void jumpOnClick() {

            }

            @Override
            public void jumpOnSucceed() {
                // Goes through jumpWhenClicked so that finishing the ad respects the paused state.
                jumpWhenClicked();
            }

            @Override
            public void onADShow() {
                // Records when an ad was last shown.
                CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", System.currentTimeMillis());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void jumpOnError() {
                // Any load or show error still reaches HomeActivity, after the usual delay.
                startMainActivityDelay();
            }
        });
    }

    private void loadGMSplash() {
        // Same callback contract as loadCSJSplash: success goes through jumpWhenClicked, show
        // records the timestamp, and error triggers the delayed jump.
        new GromoreSplashUtil().loadSplashAd(this, new CSJADProceedInterface() {
            @Override
            public void jumpOnClick() {

            }

            @Override
            public void jumpOnSucceed() {
                jumpWhenClicked();
            }

            @Override
            public void onADShow() {
                CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", System.currentTimeMillis());
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void jumpOnError() {
                startMainActivityDelay();
            }
        });
    }

    /**
     * The half-size layout is visible only when ads are enabled and the splash is allowed. With
     * ads disabled both containers are hidden.
     */
    private void setContainerVisible() {
        if (AdProviderManager.getInstance().isAdEnabled()) {
            binding.splashContainer.setVisibility(View.VISIBLE);
            if (AppConfig.getInstance().isSplashAllowed()) {
                binding.splashHalfSizeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.splashHalfSizeLayout.setVisibility(View.GONE);
            }
        } else {
            binding.splashContainer.setVisibility(View.GONE);
            binding.splashHalfSizeLayout.setVisibility(View.GONE);
        }
    }

    private void startMainActivityDelay() {
        // Waits 500 ms on the main thread before opening the home screen.
        ThreadManager.getInstance().postDelayedToMainThread(this::startMainActivity, 500);
    }

    private void startMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.fade_in_soon, R.anim.fade_out_soon);
        // Finishing removes the launch screen from the back stack.
        finish();
    }

    private void showSplashAD() {
        // The listener reads the splashAD field, so this assignment must finish before any
        // callback fires. That holds because loading only starts with fetchAdOnly below.
        splashAD = new SplashAD(this, "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                jumpWhenClicked();
                // Dismissal acts as success here, going through jumpWhenClicked and recording the
                // show time.
                CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", System.currentTimeMillis());
            }

            @Override
            public void onNoAD(AdError adError) {
                startMainActivityDelay();
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
                // The ad is fetched without being shown, then drawn into the splash container once
                // loaded.
                splashAD.showAd(findViewById(R.id.splash_container));
            }
        }, 0);
        splashAD.fetchAdOnly();
    }

}
