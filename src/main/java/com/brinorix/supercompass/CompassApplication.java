/*
 * Application entry point that sets up shared services at process start. attachBaseContext()
 * records the version code; onCreate() then publishes the instance through
 * NewsApplication.instance, updates stored version and install preferences, applies debug
 * switches, runs the shared initializer, builds the network API, configures screen-size
 * adaptation, loads user info and pre-initialises analytics, finishing analytics setup only when
 * privacy consent is stored. initAdSdk() picks the ad SDK from the configured platform and skips
 * it when consent is missing or ads are off. Version, install timestamp and first-install state
 * are kept in CompassSettings preferences.
 */
package com.brinorix.supercompass;

import app.ui.WeatherIconMapper;

import android.content.Context;
import android.graphics.Color;

import config.AdProviderManager;
import config.AppConfig;
import util.StateFlowMarker;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.csj.CsjManagerHolder;
import com.bytedance.android.openliveplugin.stub.activity.DouyinAuthorizeActivityLiveProcessProxy;
import com.bytedance.android.openliveplugin.stub.activity.DouyinAuthorizeActivityProxy;
import com.bytedance.android.openliveplugin.stub.activity.StubActivity;
import com.bytedance.android.openliveplugin.stub.activity.Stub_Standard_Activity_DouyinWebAuthorizeActivity;
import com.bytedance.pangle.activity.GeneratePluginActivity;
import com.bytedance.pangle.activity.GeneratePluginAppCompatActivity;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.activity.GenerateProxyAppCompatActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.brinorix.supercompass.baidumapui.pano.PanoApplication;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import pay.api.RetrofitHelper;

import debug.DebugSwitches;

import app.ads.interstitial.GdtSdkManager;

import gromore.GroMoreSdkManager;

import java.util.Date;

import com.xiasuhuei321.loadingdialog.manager.StyleManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import startup.AppInitializer;

import user.UserInfoStore;

import adtype.AdPlatform;

/**
 * 主程序
 */
public class CompassApplication extends PanoApplication {
    /**
     * Set only through setFirstInstall(); on an upgrade where the getFirstInstall preference
     * already exists, it keeps its default false.
     */
    private boolean firstInstall = false;
    private String appPackage = "com.brinorix.supercompass";

    /**
     * 检查版本
     */
	public void checkVersionUpgrade() {
    	  // Compares the stored version code with 939, the same value attachBaseContext() passes
    	  // to setVersionCode(). Example: a fresh install reads 0, writes currentversion 939 and
    	  // lastversion 0 and takes the new-install branch; an upgrade from 930 writes lastversion
    	  // 930 and takes the update branch; a stored 939 only clears the first-install flag.
    	  int currentversion = CompassSettings.getInstance().getIntPref("currentversion", 0);
        int newVersion = 939;
        if(newVersion > currentversion){
            // The flag is raised only when the preference key is absent, and setFirstInstall()
            // then writes that key, so this branch fires at most once per preference store unless
            // the key is removed.
            if (false == CompassSettings.getInstance().containsPref("getFirstInstall")) {
                setFirstInstall(true);
            }
            CompassSettings.getInstance().putInt("currentversion", newVersion);
            CompassSettings.getInstance().putInt("lastversion", currentversion);
            // A stored value of 0 or less counts as a new installation; INFODISPLAY then defaults
            // to 0, while the update branch defaults it to 1, and an existing value is kept in
            // both.
            if (currentversion <= 0) {
                // This is a new installation
            	CompassSettings.getInstance().putInt("INFODISPLAY", CompassSettings.getInstance().getIntPref("INFODISPLAY", 0));

                // A new install stores the current time, written with the commit variant.
                CompassSettings.getInstance().putLongCommit("INSTALLATIONTIMESTAMP", System.currentTimeMillis());
                // Real-time location starts off only when the host-channel check reports true;
                // every other new install, and every update, turns it on.
                if (CompassSettings.getInstance().isVivoHostChannel()) {
                    CompassSettings.getInstance().putBooleanPref("STARTREALTIMELOC", false);
                } else {
                    CompassSettings.getInstance().putBooleanPref("STARTREALTIMELOC", true);
                }
            } else {
                //update
            	CompassSettings.getInstance().putInt("INFODISPLAY", CompassSettings.getInstance().getIntPref("INFODISPLAY", 1));
                // Updates rewrite the old install time, or 0 if none was stored, and reset
                // invokeInitTime to 3.
                CompassSettings.getInstance().putLongCommit("INSTALLATIONTIMESTAMP", CompassSettings.getInstance().getLongPref("INSTALLATIONTIMESTAMP", 0L));
                CompassSettings.getInstance().putInt("invokeInitTime", 3);
                CompassSettings.getInstance().putBooleanPref("STARTREALTIMELOC", true);
            }
        }else{
            // Same stored version: the field and its preference are both set to false.
            setFirstInstall(false);
        }
	}

    public boolean isFirstInstall() {
        return firstInstall;
    }

    public void initVersionInfo() {

        checkVersionUpgrade();

    }

    public void initLoadingDialog() {
        StyleManager properties = new StyleManager();
        // Sets the global style for LoadingDialog instances created afterwards: no animation,
        // repeat time 0, white, and setIntercept(true).
        properties.setAnimEnabled(false).setRepeatTime(0).setColor(Color.WHITE).setIntercept(true);
        LoadingDialog.initStyle(properties);
    }

    public void initUmeng() {
        // Automatic updates are off, so fetched values become active only through
        // activeFetchConfig() in the listener below; until then the defaults from
        // cloud_config_parms apply.
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(false).build());
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);

        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                UMRemoteConfig.getInstance().activeFetchConfig();
            }
            @Override
            public void onActiveComplete() {
            }
        });
        // onCreate() calls this method only when privacy consent is stored, after its own
        // preInit() call.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "baiduwithquanneng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Analytics logging follows the StateFlowMarker setting for this context.
        UMConfigure.setLogEnabled(StateFlowMarker.Companion.getInstance().isLogEnabled(this));
        UMConfigure.setProcessEvent(true);

    }

    /**
     * Excludes the listed SDK activities from AutoSize, so they lay out at the device's own
     * density rather than against the 1080x1920 design size set in configureAutoSize().
     */
    public void addAdaptCancelActivities(){
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addCancelAdaptOfActivity(Stub_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity.class)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_T.class)
                .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class)
                .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class)
                .addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class)
                .addCancelAdaptOfActivity(AppDetailInfoActivity.class)
                .addCancelAdaptOfActivity(TTDelegateActivity.class)
                .addCancelAdaptOfActivity(JumpKllkActivity.class)
                .addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class)
                .addCancelAdaptOfActivity(JumpUnknownSourceActivity.class)
                .addCancelAdaptOfActivity(DouyinAuthorizeActivityProxy.class)
                .addCancelAdaptOfActivity(DouyinAuthorizeActivityLiveProcessProxy.class)
                .addCancelAdaptOfActivity(Stub_Standard_Activity_DouyinWebAuthorizeActivity.class)
                .addCancelAdaptOfActivity(StubActivity.class)
                .addCancelAdaptOfActivity(GeneratePluginAppCompatActivity.class)
                .addCancelAdaptOfActivity(GenerateProxyActivity.class)
                .addCancelAdaptOfActivity(GenerateProxyAppCompatActivity.class)
                .addCancelAdaptOfActivity(GeneratePluginActivity.class)
        ;
    }

    /**
     * Writes the flag to the field and to the getFirstInstall preference; that key's presence is
     * what checkVersionUpgrade() tests.
     */
    public void setFirstInstall(boolean v) {
        firstInstall = v;
        CompassSettings.getInstance().putBooleanPref("getFirstInstall", v);
    }

    private void configureAutoSize() {
        // Scales dp, sp and pt units against a 1080x1920 design size, and setUseDeviceSize(true)
        // measures against the full device screen size.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true).setDesignSize(1080,1920).setSupportSP(true).setSupportSubunits(Subunits.PT);
        AutoSizeConfig.getInstance().setUseDeviceSize(true);
        addAdaptCancelActivities();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Logger.getInstance().logInterval("App attachBaseContext Enter", new Date().getTime(), false);
        super.attachBaseContext(base);
        // Set right after the base context is attached, before onCreate(), and matching the 939
        // used in checkVersionUpgrade() and the "9.3.9" from getVersionName().
        setVersionCode(939);
        Logger.getInstance().logInterval("App attachBaseContext Quit", new Date().getTime(), false);
    }

    @Override
    public void initAdSdk() {
        // Ads need all three: stored privacy consent, no ad-free flag, and ads enabled in
        // AppConfig.
        boolean needInitPanglePlaceAd = CompassSettings.getInstance().getAgreePrivacy() && !AppConfig.getInstance().adFree && AppConfig.getInstance().isAdEnabled();
        if (needInitPanglePlaceAd) {
            // Each platform's manager gets init() then start(); any platform other than CSJ,
            // GROMORE or GDT falls back to the CSJ manager.
            if (AdProviderManager.getInstance().getPlatform() == AdPlatform.CSJ) {
                CsjManagerHolder.init(this);
                CsjManagerHolder.start();
            } else if (AdProviderManager.getInstance().getPlatform() == AdPlatform.GROMORE){
                GroMoreSdkManager.init(this);
                GroMoreSdkManager.start();
            }else if(AdProviderManager.getInstance().getPlatform() == AdPlatform.GDT){
                GdtSdkManager.init(this);
                GdtSdkManager.start();
            }else{
                //没有初始化广告SDK的时候，默认使用头条广告
                CsjManagerHolder.init(this);
                CsjManagerHolder.start();
            }
        } else {
            // When no ad SDK is set up, -1 is posted to the settings LiveData so observers still
            // receive a value; postValue delivers it on the main thread.
            CompassSettings.getInstance().getLiveData().postValue(-1);
        }
    }

    @Override
    public String getVersionName(){
        return "9.3.9";
    }

    @Override
    public void onCreate() {
        // super.onCreate() runs first and NewsApplication.instance is set before every other step,
        // so the steps below that read that field see this instance.
        super.onCreate();
        NewsApplication.instance = this;
        // Version and install preferences are written before the other initialisers below run.
        initVersionInfo();

        // Debug mode and logging are forced off on every start.
        DebugSwitches.setDebug(false);
        DebugSwitches.setLogEnabled(false);
        AppInitializer.getInstance().init();

        RetrofitHelper.getInstance().buildApi();
        configureAutoSize();

// 用户信息加载
        UserInfoStore.getInstance().load();

        // preInit() runs on every start, while full analytics setup through initUmeng() waits for
        // stored privacy consent.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "baiduwithquanneng");
        if(CompassSettings.getInstance().getAgreePrivacy()) {
            initUmeng();
        }

        // Weather icon mappings are filled last, after all other start-up steps.
        WeatherIconMapper.Companion.getInstance().populateMappings();
    }
}
