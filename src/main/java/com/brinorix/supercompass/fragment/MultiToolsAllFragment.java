/*
 * Builds the full tools screen: it inflates a data-bound layout tied to the shared
 * AllToolsViewModel instance and wires each tool row to open its activity through
 * jumpToToolActivity. That method passes the fragment's adUnitID to ActivityNavigator, and it
 * refuses every launch below Android N. The GPS logger row goes through a permission request
 * first, and its callback later reaches the same launch path, where GPS logger state is reset
 * before GPSActivity opens. Call order matters: onCreateView inflates and runs initView, and only
 * then can onViewCreated set up the back button through getView().
 */
package com.brinorix.supercompass.fragment;

import app.compass.state.AllToolsViewModel;
import app.device.ActivityNavigator;
import app.dialog.ActivityTracker;
import app.dialog.PermissionCallback;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.fengshuicompasslibrary.ui.SetWallpaperActivity;
import com.alrelio.fengshuicompasslibrary.ui.health.HealthActivity;
import com.alrelio.fengshuicompasslibrary.ui.meridian.MeridianActivity;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.FengshuiMainActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.LevelActivity;
import com.brinorix.supercompass.activities.RealCompassActivity;
import com.brinorix.supercompass.databinding.FragmentAllToolsBinding;
import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

import eu.valdario.graziano.gpslogger.GPSActivity;
import eu.valdario.graziano.gpslogger.GpsLoggerManager;

/**
 * Holds one field per tool row so the click handlers stay attached to views found once in
 * initView.
 */
public class MultiToolsAllFragment extends BaseFragment {

    //小罗盘
    private RelativeLayout fengshuiCompass;
    //脉轮钟
    private RelativeLayout meridianClock;

    //健康钟
    private RelativeLayout healthClock;

    //手电
    private RelativeLayout flashLight;

    //手持弹幕
    private RelativeLayout toEntertaining;

    //尺子
    private RelativeLayout ruler;

    //量角器
    private RelativeLayout protractor;

    //声音测试仪
    private RelativeLayout decibel;

    //听力测试
    private RelativeLayout hearTest;

    //水平仪
    private RelativeLayout toLevel;

    //高级指南针
    private RelativeLayout toRealCompass;

    private RelativeLayout toWallpaper;

    private RelativeLayout toGpsLogger;

    /**
     * Private and assigned only through setAdUnitID, so it stays null unless a caller sets it;
     * every launch reads it at click time, not when the view is created.
     */
    private String adUnitID = null;

    // GPS Permission - Callback
    private PermissionCallback applyPermissionCallback = new PermissionCallback() {
        @Override
        public void onGranted() {
            jumpToToolActivity(GPSActivity.class);
        }

        @Override
        public void onDenied() {
            // On denial nothing is launched; the user only sees a short toast.
            new ToastHelper().postToastDuration("无'存储或定位'权限，需有方能用", Toast.LENGTH_SHORT);
        }
    };

    @Override
    protected void fragmentOnVisible() {
        // Runs each time BaseFragment reports the fragment visible; whether a rating dialog
        // actually appears is decided inside showRatingIfNeeded.
        CommonDialogUtils commonDialogUtils = new CommonDialogUtils();
        commonDialogUtils.showRatingIfNeeded(requireActivity());
    }

    /**
     * Must run on the freshly inflated root before it is returned; if an id is missing from the
     * layout, findViewById returns null and the following setOnClickListener throws.
     */
    private void initView(View root){
        flashLight = root.findViewById(R.id.toFlashLight);
        // The first six rows use a plain View.OnClickListener, while the rows from the compass
        // onward use ClickInterval300Listener and put their work in onThrottledClick.
        flashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(FlashlightActivity.class);
            }
        });

        toEntertaining = root.findViewById(R.id.toEntertaining);
        toEntertaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(EntertainingDiversionsActivity.class);
            }
        });

        ruler = root.findViewById(R.id.ruler);
        ruler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(MyRulerActivity.class);
            }
        });

        protractor = root.findViewById(R.id.protractor);
        protractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(ProtractorActivity.class);
            }
        });

        decibel = root.findViewById(R.id.decibel);
        decibel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(DecibelMeterActivity.class);
            }
        });

        hearTest = root.findViewById(R.id.hearTest);
        hearTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToToolActivity(HearingLaunchActivity.class);
            }
        });

        fengshuiCompass = root.findViewById(R.id.toFengshuiCompass);
        fengshuiCompass.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(FengshuiMainActivity.class);
            }
        });

        meridianClock = root.findViewById(R.id.toMeridianClock);
        meridianClock.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(MeridianActivity.class);
            }
        });

        healthClock = root.findViewById(R.id.toHealthClock);
        healthClock.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(HealthActivity.class);
            }
        });

        toLevel = root.findViewById(R.id.toLevel);
        toLevel.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(LevelActivity.class);
            }
        });

        // 高级指南针
        toRealCompass = root.findViewById(R.id.toRealCompass);
        toRealCompass.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(RealCompassActivity.class);
            }
        });

        toWallpaper = root.findViewById(R.id.toWallpaper);
        toWallpaper.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(SetWallpaperActivity.class);
            }
        });

        toGpsLogger = root.findViewById(R.id.toGPSLogger);
        toGpsLogger.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // The permission dialog needs the HomeActivity instance held by ActivityTracker;
                // if none is tracked, the click does nothing at all.
                final HomeActivity activity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
                if (activity != null) {
                    // TIRAMISU is API 33: a device on API 33 or later is asked for
                    // locationMediaPermissions, and older ones for locationStoragePermissions,
                    // with the same key and rationale text either way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        new PermissionDialogHelper().requestPermissionsFirstTime(activity, applyPermissionCallback, PermissionDialogHelper.locationMediaPermissions, "applyedlocstoragepermissionsmultitools2", "为你读取和保存定位信息");
                    } else {
                        new PermissionDialogHelper().requestPermissionsFirstTime(activity, applyPermissionCallback, PermissionDialogHelper.locationStoragePermissions, "applyedlocstoragepermissionsmultitools2", "为你读取和保存定位信息");
                    }
                }
            }
        });
    }

    /**
     *
     * @param activityClass Class of tool activity
     */
    private void jumpToToolActivity(Class activityClass) {
        // N is API 24, so on an API 23 device every row, including GPS after a grant, only shows
        // the "version too low" toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Classes are matched by name ignoring case; only GPSActivity triggers resetState and
            // then clearState on the GpsLoggerManager singleton before the launch.
            if (activityClass.getName().equalsIgnoreCase(GPSActivity.class.getName())) { // 打开GPS记录前清除状态
                GpsLoggerManager.getInstance().resetState(); // 清除状态
                GpsLoggerManager.getInstance().clearState();
            }

            // The host activity, target class and current adUnitID (possibly null) are handed to
            // the navigator, which does the actual start.
            final ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
            String adUnitId = this.getAdUnitID();
            activityNavigator.startActivityWithId(requireActivity(), activityClass, adUnitId);
        } else {
            new ToastHelper().postToast("系统版本低，不支持。");
        }
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    /**
     * Only launches made after this call carry the new id, because jumpToToolActivity reads the
     * field on each click.
     */
    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass result is ignored; the binding's root is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, and the view model is the process-wide getInstance() object,
        // so MultiToolsHomeFragment binds to the same state.
        final FragmentAllToolsBinding binding = FragmentAllToolsBinding.inflate(inflater);
        final AllToolsViewModel viewModel = AllToolsViewModel.getInstance();
        binding.setViewModel(viewModel);
        // Makes observable bindings in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        final View root = binding.getRoot();

        initView(root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed here because setBackBtnVisible reads getView(), which only returns the root after
        // onCreateView has returned it.
        setBackBtnVisible();
    }

    /**
     * Nothing registered on show needs undoing when the fragment is hidden.
     */
    @Override
    protected void fragmentOnGone() {

    }

    /**
     * Reads the bottom-bar setting on every call: if the bar is displayed the back button is
     * hidden; otherwise it is shown and a click asks the hosting HomeActivity to load the compass
     * fragment.
     */
    public void setBackBtnVisible() {
        TextView backBtn = this.getView().findViewById(R.id.tv_back);
        if (CompassSettings.getInstance().getDisplayBottomBar()) {
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View v) {
                    ((HomeActivity) getActivity()).loadCompassFragment();
                }
            });
        }
    }
}
