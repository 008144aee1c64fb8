/*
 * Hosts the app's main screen: a bottom navigation bar whose item selection switches among
 * compass, data, tools, map and personal fragments inside one container, plus a road-map fragment
 * reachable only through loadRoadMapFragment. Every switch goes through mNavListener or
 * loadRoadMapFragment into singleLoadFragment and loadFragment, which show one fragment and hide
 * the rest in a single committed transaction. Location permission is requested on first install or
 * before the data and map tabs open, and the outcomes run through appliedPermission to record the
 * result and notify listeners. onCreate also starts shared singletons, voice announcement, theme
 * observation and a startup ad gated by configuration, and onDestroy releases those singletons.
 */
package com.brinorix.supercompass.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.ads.interstitial.InterstitialAdHelper;
import app.ads.interstitial.InterstitialAdListener;
import app.compass.state.AllToolsViewModel;
import app.compass.state.ThemeManager;
import app.data.LocationInfo;
import app.data.ResetEvent;
import app.data.StateHolder;
import app.data.VoiceSettings;
import app.dialog.ActivityTracker;
import app.dialog.LoginManager;
import app.dialog.PermissionCallback;
import app.dialog.StringUtils;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;
import app.util.DisplayRotationHelper;
import app.util.WakeLockUtil;

import com.alrelio.brinorix.basecomponent.tools.GetFragmentFromActivity;
import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NetworkChecker;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PreferencesHelper;
import com.alrelio.brinorix.baseutil.ScreenStateListener;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.alrelio.brinorix.baseutil.csj.CSJADBonus;
import com.alrelio.brinorix.baseutil.csj.CSJADProceedInterface;
import com.google.android.material.navigation.NavigationBarView;
import com.brinorix.supercompass.CompassApplication;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.baidumapui.MainMapUIFragment;
import com.brinorix.supercompass.databinding.ActivityBaseBinding;
import com.brinorix.supercompass.fragment.CompassFragment;
import com.brinorix.supercompass.fragment.DataFragment;
import com.brinorix.supercompass.fragment.MultiToolsAllFragment;
import com.brinorix.supercompass.fragment.MyHomeFragment;
import com.brinorix.supercompass.fragment.RoadMapFragment;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import user.UserInfoStore;
import config.AdProviderManager;
import config.AppConfig;
import adtype.AdPlatform;
import state.CompassState;
import theme.EventBusHelper;
import gromore.GromoreADBonus;
import me.leefeng.promptlibrary.PromptDialog;
import nativead.NativeAdManager;

public class HomeActivity extends CPBaseActivity implements ThemeUpdateListener, GetFragmentFromActivity {
    private boolean ifPermitLocToFengshui;
    private final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set in onCreate and nulled in onDestroy; loadFragment, initSubFragments and
     * reloadCompassFragment all read it, so none of them may run after onDestroy.
     */
    FragmentManager mFragmentManager = null;
    /**
     * Fragment fields start null and are filled either by initSubFragments from fragments the
     * manager restored or lazily by the init methods. They are then reused on every later switch,
     * so each tab keeps one instance.
     */
    private CompassFragment mCompassFragment = null;
    private MainMapUIFragment mainMapUIFragment = null;
    private RoadMapFragment mRoadMapFragment = null;
    private MultiToolsAllFragment mMultiToolsAllFragment = null;
    private DataFragment mDataFragment = null;
    private MyHomeFragment mMyHomeFragment = null;
    private ActivityBaseBinding mBinding;

    /**
     * True when the application reports a first install. It decides in onCreate whether the login
     * check, network warning, permission sync and ad loading run at once; requestPermFinished
     * clears it after loading the ad on the deferred path.
     */
    public boolean isFirstInstallation;

    public CompassFragment getmCompassFragment() {
        return mCompassFragment;
    }

    /**
     * Created by setVoiceNotifyRunnable and released in onDestroy; it stays null if the activity
     * is destroyed before that runnable runs, hence the null check there.
     */
    private ScreenStateListener listener;

    /**
     * Posted 1500 ms after onCreate and acts only while this activity is on top. It reads the
     * "fangxiangbobao" preference (default false) into PlayVoiceUtil and, when that is true,
     * releases the current player before posting the delayed playback runnable.
     */
    private Runnable checkVoiceNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (ActivityTracker.getInstance().isTopActivity(HomeActivity.this)) {
                boolean playVoiceFlag = PreferencesHelper.getInstanceWithContext(NewsApplication.instance).setPrefsName("APP_PREFERENCES").getBoolean2("fangxiangbobao", false);
                PlayVoiceUtil.getInstance().setPlayVoice(playVoiceFlag);
                if (playVoiceFlag) {
                    PlayVoiceUtil.getInstance().releaseMP();
                    PlayVoiceUtil.getInstance().postDelayRunnable();
                }
            }
        }
    };
    /**
     * Posted to the main looper from onCreate, so the screen listener is set up after onCreate
     * returns. Its callbacks act only when VoiceSettings says voice should stop with the screen.
     */
    private Runnable setVoiceNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            listener = new ScreenStateListener(HomeActivity.this);
            listener.setCallback(new ScreenStateListener.Callback() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onPause() {
                    // Screen off: turns voice off and frees the player.
                    if (VoiceSettings.getInstance().isShutScreenStopPlayVoice()) {
                        PlayVoiceUtil.getInstance().setPlayVoice(false);
                        PlayVoiceUtil.getInstance().releaseMP();
                    }
                }

                @Override
                public void onResume() {
                    // Screen back on: frees any player, restores the flag from the same preference
                    // that checkVoiceNotifyRunnable reads, and reposts playback.
                    if (VoiceSettings.getInstance().isShutScreenStopPlayVoice()) {
                        PlayVoiceUtil.getInstance().releaseMP();
                        PlayVoiceUtil.getInstance().setPlayVoice(PreferencesHelper.getInstanceWithContext(NewsApplication.instance).setPrefsName("APP_PREFERENCES").getBoolean2("fangxiangbobao", false));
                        PlayVoiceUtil.getInstance().postDelayRunnable();
                    }
                }
            });
        }
    };

    /**
     * The contract passes the given Intent straight through and yields the raw result code. The
     * callback ignores that code and re-reads the permission through appliedPermission, so any
     * result, including a cancel, refreshes the stored state.
     */
    public ActivityResultLauncher<Intent> askForPermission = registerForActivityResult(new ActivityResultContract<Intent, Integer>() {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode;
        }
    }, integer -> appliedPermission(HomeActivity.this));

    /**
     * Checks only the first entry of locationPermissions and stores the outcome in
     * CompassSettings. It then wakes the timer callbacks that wait on location, posts the fallback
     * location event, and returns whether the permission was granted.
     */
    private boolean appliedPermission(HomeActivity activity) {
        boolean result = PermissionChecker.checkSelfPermission(activity, PermissionDialogHelper.locationPermissions[0]) == PackageManager.PERMISSION_GRANTED;
        CompassSettings.getInstance().setLocationPermission(result);
        UpdateUITimerObservable.getInstance().iterateHasLocCallbacks();
        postLocationEvent();
        return result;
    }

    /**
     * Holds a color resource id that updateUITheme replaces per theme and then applies to the
     * status bar; a theme with no matching branch keeps the previous value.
     */
    private int statusbarColor = 2131099809;

    /**
     * Single switch point for all tabs; the load methods below only change the selected item and
     * rely on this listener. The action_nav_luopan and action_nav_map tabs first ask for
     * permission, and when a request is started the matching callback loads the fragment later
     * instead. Returning true lets the bar mark the item selected.
     */
    private final NavigationBarView.OnItemSelectedListener mNavListener = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_nav_mine:
                    initMyHomeFragment();
                    singleLoadFragment(mMyHomeFragment, MyHomeFragment.class);
                    break;
                case R.id.action_nav_luopan:
                    initDataFragment();
                    // applyLocationPermissionData returns true only when it started a request;
                    // applyPermissionDataCallback then loads the data fragment whether the request
                    // is granted or denied.
                    if(!applyLocationPermissionData()){
                        singleLoadFragment(mDataFragment, DataFragment.class);
                    }
                    break;
                case R.id.action_nav_tools:
                    initMultiToolsAllFragment();
                    singleLoadFragment(mMultiToolsAllFragment, MultiToolsAllFragment.class);
                    break;
                case R.id.action_nav_compass:
                    initCompassFragment();
                    singleLoadFragment(mCompassFragment, CompassFragment.class);
                    break;
                case R.id.action_nav_map:
                    initMainMapUIFragment();
                    // When a request starts, the map fragment loads only from
                    // applyPermissionMapCallback.onGranted, and only if the location check in
                    // appliedPermission then passes.
                    if(!applyLocationPermissionMap()){
                        singleLoadFragment(mainMapUIFragment, MainMapUIFragment.class);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Each init method creates its fragment only while the field is still null, so fragments
     * recovered by initSubFragments are not replaced.
     */
    private void initMyHomeFragment() {
        if (Objects.isNull(mMyHomeFragment))
            mMyHomeFragment = new MyHomeFragment();
    }

    private void initMultiToolsAllFragment() {
        if (Objects.isNull(mMultiToolsAllFragment))
            mMultiToolsAllFragment = new MultiToolsAllFragment();
    }

    private void initCompassFragment() {
        if (Objects.isNull(mCompassFragment))
            mCompassFragment = new CompassFragment();
    }

    private void initDataFragment() {
        if (Objects.isNull(mDataFragment))
            mDataFragment = new DataFragment();
    }

    private void initMainMapUIFragment() {
        if (Objects.isNull(mainMapUIFragment))
            mainMapUIFragment = new MainMapUIFragment();
    }

    private void initRoadMapFragment() {
        if (Objects.isNull(mRoadMapFragment))
            mRoadMapFragment = new RoadMapFragment();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBaseBinding.inflate(LayoutInflater.from(this));
        mBinding.setVisibilityModel(ThemeManager.Companion.getInstance());
        mBinding.setBackgroundModel(AllToolsViewModel.getBackgroundModel());
        mBinding.setLifecycleOwner(this);
        setContentView(mBinding.getRoot());

        // The manager must be set before initSubFragments and loadSubFragment below use it.
        mFragmentManager = getSupportFragmentManager();

        UpdateUITimerObservable.getInstance().init();

        // ThreadManager is a shared instance that onDestroy releases; here it is initialized only
        // when it has no single handler.
        if (Objects.isNull(ThreadManager.getInstance().getSingleHandler())) {
            ThreadManager.getInstance().init();
        }
        CompassSettings.getInstance().registerNetworkListener();

        promptDialog = new PromptDialog(this);
        // Order matters: restored fragments must be bound to the fields before loadSubFragment
        // selects the compass tab. Otherwise initCompassFragment would create a new compass
        // fragment and loadFragment would add it next to the restored one.
        initSubFragments();
        loadSubFragment();

        isFirstInstallation = ((CompassApplication) NewsApplication.instance).isFirstInstall();

        // On a first install these steps wait for the permission flow:
        // ifFirstInstallApplyPermission leads to requestPermFinished, which calls
        // postPermissionDone and loads the ad.
        if (!isFirstInstallation) {
            // Login expiry is checked only when a token is stored; the lambda passed in posts a
            // long toast.
            if (!StringUtils.isEmpty(LoginManager.getInstance().getToken())) {
                UserInfoStore.getInstance().checkLoginExpired(this, 1, () -> new ToastHelper().postToastDuration("久未访问，信息过期，请您再次登录。", Toast.LENGTH_LONG));
            }
            try {
                // The warning shows only when ActivityTracker returns Boolean.TRUE for this class
                // (a null result counts as false) and no network is connected. The dialog is not
                // touchable and has a loading duration of 4000. Any exception here is printed and
                // startup continues.
                if (Objects.equals(Boolean.TRUE, ActivityTracker.getInstance().isTrackedClass(this.getClass())) && !(new NetworkChecker()).isNetworkConnected()) {
                    promptDialog.getDefaultBuilder().touchAble(false).textColor(getColor(com.alrelio.brinorix.baseutil.R.color.red)).withAnim(true)
                            .loadingDuration(4000);
                    promptDialog.showWarn("检测到无网络,部分功能受限");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            postPermissionDone();
        }

        // 全局清除缓存
        NativeAdManager.Companion.getInstance().getAdList().clear();
        // Along with clearing the ad list, resets the native ad load state to -1 through
        // postValue, which delivers it on the main thread.
        NativeAdManager.Companion.getInstance().getAdLoadState().postValue(-1);

        // setVoiceNotifyRunnable runs on the next main-loop pass, and checkVoiceNotifyRunnable
        // runs 1500 ms later.
        new Handler(Looper.getMainLooper()).post(setVoiceNotifyRunnable);
        new Handler(Looper.getMainLooper()).postDelayed(checkVoiceNotifyRunnable, 1500);
        CompassSettings.getInstance().checkSensors();

        // Whenever the base color LiveData changes, each of the three fragments with a back button
        // refreshes it, but only if that fragment has been created and added.
        ThemeManager.Companion.getInstance().getBaseColor().observe(this, isLightBackground -> {
            if (Objects.nonNull(mMultiToolsAllFragment) && mMultiToolsAllFragment.isAdded()) {
                mMultiToolsAllFragment.setBackBtnVisible();
            }
            if (Objects.nonNull(mDataFragment) && mDataFragment.isAdded()) {
                mDataFragment.setBackBtnVisible();
            }
            if (Objects.nonNull(mMyHomeFragment) && mMyHomeFragment.isAdded()) {
                mMyHomeFragment.setBackBtnVisible();
            }
        });

        // Registered here and unregistered in onDestroy; reloadCompassFragment also notifies
        // through the same helper.
        EventBusHelper.getInstance().register(this);

        // Back from any tab other than compass returns to compass, and back on compass finishes
        // the activity.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (Objects.equals(mBinding.navigationView.getSelectedItemId(), R.id.action_nav_compass)) {
                    finish();
                } else {
                    loadCompassFragment();
                }
            }
        });
        // On a first install, loadADInHomeAct runs instead from requestPermFinished, after the
        // permission prompt.
        if (!isFirstInstallation) {
            loadADInHomeAct();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new display rotation to DisplayRotationHelper on each configuration change.
        DisplayRotationHelper.onRotationChanged(getWindowManager().getDefaultDisplay().getRotation());
    }

    /**
     * Acts only while isFirstInstallation is true, and clears the application's first-install flag
     * at once so the next onCreate reads false. requestPermFinished runs now when no request is
     * started; otherwise it runs from applyPermissionCallback once the user answers.
     */
    public void ifFirstInstallApplyPermission() {
        if (isFirstInstallation) { // 安装完成第一次打开首页申请权限
            ((CompassApplication) NewsApplication.instance).setFirstInstall(false);
            // Channels for which isMainVendorChannel() is true are not asked for location here.
            if (CompassSettings.getInstance().isMainVendorChannel() || !applyLocationPermission()) {
                // applyLocationPermission returns false when the permission is already held, so
                // nothing is pending and the flow finishes here.
                requestPermFinished();
            }
        }
    }

    /**
     * Created in onCreate and dismissed in onPause.
     */
    private PromptDialog promptDialog = null;

    @NonNull
    private PermissionCallback applyPermissionCallback = new PermissionCallback() {
        @Override
        public void onDenied() {
            requestPermFinished();
            new ToastHelper().postToastDuration("不显示'经纬度和位置'，需授权'位置'方能显示", Toast.LENGTH_SHORT);
        }

        @Override
        public void onGranted() {
            requestPermFinished();
        }
    };

    /**
     * After a denial, appliedPermission still records the result, and the toast names whichever of
     * the two checked permissions are still missing. With both missing, content becomes "位置、电话";
     * with only index 2 missing, it is "电话". The separator is added only when index 0 is also
     * missing.
     */
    private PermissionCallback applyPermissionMapCallback = new PermissionCallback() {
        @Override
        public void onDenied() {
            HomeActivity activity = HomeActivity.this;
            appliedPermission(activity);
            StringBuilder content = new StringBuilder();
            if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPhoneStoragePermissions[0])) {
                content.append("位置");
            }
            if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPhoneStoragePermissions[2])) {
                if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPhoneStoragePermissions[0]))
                    content.append("、电话");
                else
                    content.append("电话");
            }
            new ToastHelper().postToastDuration(String.format("不显示'地图'，需授权'%s'方能显示", content), Toast.LENGTH_SHORT);
        }

        @Override
        public void onGranted() {
            // Loads the map only when appliedPermission confirms locationPermissions[0]; the
            // permission at index 2 is not re-checked here.
            if(appliedPermission(HomeActivity.this)){
                singleLoadFragment(mainMapUIFragment, MainMapUIFragment.class);
            }
        }
    };

    /**
     * Both outcomes record the result and load the data fragment, so the tab opens either way; a
     * denial also shows a short toast.
     */
    private PermissionCallback applyPermissionDataCallback = new PermissionCallback() {
        @Override
        public void onDenied() {
            HomeActivity activity = HomeActivity.this;
            appliedPermission(activity);
            StringBuilder content = new StringBuilder();
            new ToastHelper().postToastDuration(String.format("未授权'位置'，部分信息无数据", content), Toast.LENGTH_SHORT);
            singleLoadFragment(mDataFragment, DataFragment.class);
        }

        @Override
        public void onGranted() {
            HomeActivity activity = HomeActivity.this;
            appliedPermission(activity);
            singleLoadFragment(mDataFragment, DataFragment.class);
        }
    };

    /**
     * 加载子fragment
     */
    private void loadSubFragment() {
        // The listener must be set before loadCompassFragment, since selecting the item is what
        // triggers the fragment load.
        mBinding.navigationView.setOnItemSelectedListener(mNavListener);
        loadCompassFragment();
    }


    /**
     * Records the current permission state and then posts ResetEvent. It runs from onCreate on
     * later launches and from requestPermFinished after the first-install flow.
     */
    private void postPermissionDone() {
        appliedPermission(HomeActivity.this);
        ResetEvent.post();
    }

    /**
     * On the first-install path the ad loads once, because the flag is cleared right after. Later
     * launches load it from onCreate instead.
     */
    private void requestPermFinished() {
        if (isFirstInstallation) {
            loadADInHomeAct();
            isFirstInstallation = false;
        }
        postPermissionDone();
    }

    /**
     * 首页查询fragment
     */
    private void initSubFragments() {
        // The list is non-empty only when the manager already holds fragments, for example after
        // the activity is recreated; each one is bound to its field by type. The continue
        // statements end the compass and map cases early, while a RoadMapFragment falls through to
        // the later checks, none of which match it.
        List<Fragment> fs = mFragmentManager.getFragments();
        if (fs.isEmpty()) return;
        for (Fragment f : fs) {
            if (f instanceof CompassFragment) {
                mCompassFragment = (CompassFragment) f;
                continue;
            } else if (f instanceof MainMapUIFragment) {
                mainMapUIFragment = (MainMapUIFragment) f;
                continue;
            } else if (f instanceof RoadMapFragment) {
                mRoadMapFragment = (RoadMapFragment) f;
            }
            if (f instanceof MultiToolsAllFragment) {
                mMultiToolsAllFragment = (MultiToolsAllFragment) f;
            }
            if (f instanceof DataFragment) {
                mDataFragment = (DataFragment) f;
            }
            if (f instanceof MyHomeFragment) {
                mMyHomeFragment = (MyHomeFragment) f;
            }
        }
    }

    // 等广告配置状态确定后，按当前广告平台加载启动广告
    private void loadCSJorGMInterstitial(CSJADProceedInterface proceedInterface) {
        // Waits on the ad configuration LiveData. A value of 0 keeps the observer waiting, any
        // other value removes it so it fires once, and only 1 goes on to load an ad. For example,
        // the sequence 0, 0, 2 removes the observer at 2 and loads nothing.
        CompassSettings.getInstance().getLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (Objects.equals(0, state)) {
                    return;
                }
                CompassSettings.getInstance().getLiveData().removeObserver(this);
                if (!Objects.equals(1, state)) {
                    return;
                }
                // The platform picks the loader; an unrecognized platform uses the same loader as
                // AdPlatform.CSJ.
                if (AdProviderManager.getInstance().getPlatform() == AdPlatform.CSJ) {
                    new CSJADBonus().loadStartupAD(HomeActivity.this, proceedInterface);
                } else if (AdProviderManager.getInstance().getPlatform() == AdPlatform.GROMORE) {
                    new GromoreADBonus().loadStartupAD(HomeActivity.this, proceedInterface);
                } else if (AdProviderManager.getInstance().getPlatform() == AdPlatform.GDT) {
                    // The AdPlatform.GDT path uses its own listener and does not pass
                    // proceedInterface on.
                    InterstitialAdHelper adHelper = new InterstitialAdHelper();
                    adHelper.loadDefaultAd(HomeActivity.this, new InterstitialAdListener() {
                        @Override
                        public void onADLoaded() {
                            Logger.getInstance().info("HomeActivity", "GDTADBonus onADLoaded");
                            // Shows the ad as soon as it is loaded and resets the stored ad
                            // timestamp to 0; onADShow then stores the current time.
                            adHelper.showAd(HomeActivity.this);
                            CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", 0L);
                        }

                        @Override
                        public void onADShow() {
                            CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", System.currentTimeMillis());
                        }

                        @Override
                        public void jumpOnClick() {

                        }

                        @Override
                        public void jumpOnError() {

                        }

                        @Override
                        public void jumpOnSucceed() {

                        }
                    });
                } else {
                    new CSJADBonus().loadStartupAD(HomeActivity.this, proceedInterface);
                }
            }
        });
    }

    /**
     * Builds the Runnable and runs it right away on the calling thread. It returns early when a
     * startup ad was already shown, startup ads are disabled, or no ad provider is available;
     * otherwise it hands a proceed callback to loadCSJorGMInterstitial.
     */
    public void loadADInHomeAct() {
        new Runnable() {
            @Override
            public void run() {
                // 广告逻辑
                if (AppConfig.getInstance().startupAdShown) {
                    return;
                }
                if (!AppConfig.getInstance().isStartupAdEnabled()) {
                    return;
                }
                if (!AdProviderManager.getInstance().isAvailable()) {
                    return;
                }
                // Only onADShow does any work: it records the show time under "LATESTADTIMESTAMP",
                // the same key the AdPlatform.GDT branch writes.
                CSJADProceedInterface proceedInterface = new CSJADProceedInterface() {
                    @Override
                    public void jumpOnSucceed() {

                    }

                    @Override
                    public void jumpOnError() {

                    }

                    @Override
                    public void jumpOnClick() {

                    }

                    @Override
                    public void onADShow() {
                        CompassSettings.getInstance().putLong("LATESTADTIMESTAMP", System.currentTimeMillis());

                    }

                    @Override
                    public void onADLoaded() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }
                };
                loadCSJorGMInterstitial(proceedInterface);
            }
        }.run();
    }


    /**
     * Each of these load methods only selects a bar item; mNavListener performs the switch,
     * including any permission request.
     */
    public void loadCompassFragment() {
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_compass);
    }

    public void loadToolsActivity() {
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_tools);
    }

    public void loadFengshuiActivity() {
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_luopan);
    }

    public void loadMapFragment() {
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_map);
    }

    /**
     * Resets the map fragment's first-location jump only if the fragment already exists, then
     * selects the map tab.
     */
    public void loadMapFragmentAndReset() {
        if (mainMapUIFragment != null) {
            mainMapUIFragment.resetFirstLocJumpBase();
        }
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_map);
    }

    public void loadPersonalActivity() {
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_mine);
    }

    /**
     * The road map has no bar item handled in mNavListener, so it is switched in directly and the
     * bar's selection stays unchanged.
     */
    public void loadRoadMapFragment() {
        initRoadMapFragment();
        singleLoadFragment(mRoadMapFragment, RoadMapFragment.class);
    }

    @Override
    protected void onDestroy() {
        // Tears down state started in onCreate: it clears the weather cache first, then releases
        // the event bus registration, voice playback, the screen listener, compass state, the UI
        // timer, CompassSettings and the thread manager.
        super.onDestroy();
        CompassSettings.getInstance().clearWeatherCache();
        EventBusHelper.getInstance().unregister(this);
        // After this, any fragment switch or reload would read a null manager.
        mFragmentManager = null;
        PlayVoiceUtil.getInstance().setPlayVoice(false);
        PlayVoiceUtil.getInstance().releaseMP();
        StateHolder.getInstance().reset();
        if (!Objects.isNull(listener))
            listener.release();
        CompassState.getInstance().release();
        UpdateUITimerObservable.getInstance().release();
        CompassSettings.getInstance().release();
        ThreadManager.getInstance().release();
        Logger.getInstance().error(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        // Releases the wake lock and closes the prompt dialog at once. Exceptions from the dismiss
        // are ignored, so onPause always reaches super.onPause.
        WakeLockUtil.releaseWakeLock();
        try {
            promptDialog.dismissImmediately();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @TargetApi(31)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Forwards the clicked view's id to MyHomeFragment.menuAction, and does nothing until that
     * fragment has been created.
     */
    public void onClickView(View view) {
        if (mMyHomeFragment != null) {
            mMyHomeFragment.menuAction(view.getId());
        }
    }

    /**
     * Sets or clears only the light-status-bar bit and keeps the other system UI flags. For
     * example, flags 0x0 with isLight true become SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and a later
     * call with false returns them to 0x0.
     */
    public void setLightStatusBar(boolean isLight) {
        View decorView = getWindow().getDecorView();
        if (isLight) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }


    @Override
    public void updateUITheme(UiThemeType uiTheme) {
        // Starts from a dark status bar, which only the WHITE and GREEN branches turn back to
        // light. Each branch sets the status bar color resource, the bar background, and one color
        // state list shared by icons and text.
        setLightStatusBar(false);
        // The TIGER compass index forces GOLD, but only when the compass fragment exists and its
        // picture at that index is compass_nazha_compass.
        if (Objects.nonNull(mCompassFragment) && Objects.equals(CompassSettings.getInstance().getCompassIndex(), CompassSettings.CompassMode.TIGER.ordinal())
                && mCompassFragment.compassPicRscArray[CompassSettings.getInstance().getCompassIndex()] == R.drawable.compass_nazha_compass) {
            uiTheme = UiThemeType.GOLD;
        }
        if (UiThemeType.DESIGNDARK == uiTheme) {
            statusbarColor = 2131099809;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131099738));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_dark);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
        } else if (UiThemeType.GRAY == uiTheme) {
            statusbarColor = 2131100777;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131099738));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_gray);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
        } else if (UiThemeType.GOLD == uiTheme) {
            statusbarColor = 2131099712;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131099707));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_gold);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
        } else if (UiThemeType.WHITE == uiTheme) {
            statusbarColor = 2131100684;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131100683));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_white);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
            setLightStatusBar(true);
        } else if (UiThemeType.GREEN == uiTheme) {
            statusbarColor = 2131100681;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131100680));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_green);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
            setLightStatusBar(true);
        } else if (UiThemeType.BLUE == uiTheme) {
            statusbarColor = 2131100678;
            mBinding.navigationView.setBackgroundColor(NewsApplication.instance.getResources().getColor(2131100677));
            ColorStateList csl = ContextCompat.getColorStateList(this, R.color.nav_color_blue);
            mBinding.navigationView.setItemIconTintList(csl);
            mBinding.navigationView.setItemTextColor(csl);
        }
        // Runs after all branches, so an unmatched theme still applies the last stored status bar
        // color.
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, statusbarColor));
    }

    @Override
    public void updateCustomUITheme(CustomThemeType typeOfCustomTheme) {

    }


    /**
     * One shared instance, so every switch passes through the same switchFragment state.
     */
    private final SingleSwitchFragmentListener singleSwitchFragmentListener = new SingleSwitchFragmentListener();

    /**
     * Always returns true; the callers here do not use the result.
     */
    private <T> boolean singleLoadFragment(T c, Class className) {
        return singleSwitchFragmentListener.switchFragment(c, className);
    }

    class SingleSwitchFragmentListener implements View.OnClickListener {

        private Class fragmentClass;
        private Object fragmentObject;

        /**
         * Stores the target in the fields, runs onClick to call loadFragment, then clears
         * fragmentObject, so that field holds a fragment only while a switch is running.
         * fragmentClass keeps the last class.
         */
        public boolean switchFragment(Object c, Class cls) {
            if (fragmentObject == c) {
                return true;
            }
            fragmentObject = c;
            fragmentClass = cls;
            onClick(null);
            fragmentObject = null;
            return true;
        }

        @Override
        public void onClick(View view) {
            loadFragment(fragmentObject, fragmentClass);
        }
    }


    /**
     * Records the class simple name in CompassSettings. Then, in one transaction, it adds the
     * target if the manager does not list it, shows it, hides every other fragment the manager
     * holds, and commits at once with commitNow. The tag is the full class name, which
     * reloadCompassFragment uses to find the compass fragment. For example, when switching from
     * compass to tools, the list holds only the compass fragment, so tools is added and shown and
     * compass is hidden.
     */
    private <T> void loadFragment(T c, Class className) {
        Logger.getInstance().logInterval("MaiActivity loadFragment enter", (new Date()).getTime(), false);
        CompassSettings.getInstance().setFragment(className.getSimpleName());
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fs = mFragmentManager.getFragments();
        if (fs.contains(c)) {
            transaction.show((Fragment) c);
        } else {
            if (!((Fragment) c).isAdded()) {
                transaction.add(R.id.base_fragment, (Fragment) c, className.getName());
            }
            transaction.show((Fragment) c);
        }
        if (!fs.isEmpty()) {
            for (Fragment f : fs) {
                if (f != null && !f.equals(c)) {
                    transaction.hide(f);
                }
            }
        }
        transaction.commitNow();
    }

    /**
     * 发送用户定位信息
     */
    public void postLocationEvent() {
        // Runs only when realtime location is off and fine location is granted. It then posts, on
        // the main thread, a LocationInfo whose district and street hold fixed placeholder text.
        if (!CompassSettings.getInstance().isRealtimeLocEnabled()
                && new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            ThreadManager.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setDistrict("无数据");
                    locationInfo.setStreet("无数据");
                    EventBusManager.getInstance().getEventBus().post(locationInfo);
                }
            });
        }
    }


    /**
     * The three apply methods return true when they start a permission request, in which case
     * their callback finishes the work, and false when the permission is already held. The string
     * key is passed to requestPermissionsWithCount as given.
     */
    public boolean applyLocationPermission() {
        if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPermissions[0])) {
            new PermissionDialogHelper().requestPermissionsWithCount(this, applyPermissionCallback,
                    PermissionDialogHelper.locationPermissions,
                    "compassapplylocationpermission");
            return true;
        }
        return false;
    }

    public boolean applyLocationPermissionData() {
        if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPermissions[0])) {
            new PermissionDialogHelper().requestPermissionsWithCount(this, applyPermissionDataCallback,
                    PermissionDialogHelper.locationPermissions,
                    "compassapplylocationpermissiondata");
            return true;
        }
        return false;
    }

    public boolean applyLocationPermissionMap() {
        // The map needs the permissions at indexes 0 and 2 of locationPhoneStoragePermissions; if
        // either is missing, the whole array is requested.
        if (!new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPhoneStoragePermissions[0])
                || !new PermissionChecker2().hasPermission(PermissionDialogHelper.locationPhoneStoragePermissions[2])) {
            new PermissionDialogHelper().requestPermissionsWithCount(this, applyPermissionMapCallback,
                    PermissionDialogHelper.locationPhoneStoragePermissions,
                    "compassapplylocationpermissionmap");
            return true;
        }
        return false;
    }

    /**
     * Notifies through EventBusHelper, then removes the current compass fragment, found by the tag
     * set in loadFragment, and commits at once. It then puts a new instance in the field and
     * selects the compass tab.
     */
    public void reloadCompassFragment() {
        EventBusHelper.getInstance().notifyChanged(this);// 刷新EventBus
        CompassFragment f = (CompassFragment) mFragmentManager.findFragmentByTag(CompassFragment.class.getName());
        if (!Objects.isNull(f)) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(f);
            transaction.commitNow();
        }
        mCompassFragment = new CompassFragment();
        mBinding.navigationView.setSelectedItemId(R.id.action_nav_compass);
    }


    @Override
    public Fragment getFragmentService() {
        getmCompassFragment();
        return null;
    }
}
