/*
 * Shows a tools menu and opens the chosen tool activity. initView gives each tile a throttled
 * click listener that calls jumpToToolActivity with the activity class. The GPS logger tile first
 * asks for location plus storage or media permissions, and only applyPermissionCallback.onGranted
 * goes on to launch it. jumpToToolActivity works only from Android N upward, resets the GPS
 * logger's state before opening it, and passes adUnitID to ActivityNavigator. A back button
 * returns to the compass fragment when the bottom bar is hidden.
 */
package com.brinorix.supercompass.fragment;

import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

import android.content.Context;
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

import com.alrelio.fengshuicompasslibrary.databinding.FragmentFengshuiMainBinding;
import com.alrelio.fengshuicompasslibrary.ui.SetWallpaperActivity;
import com.alrelio.fengshuicompasslibrary.ui.health.HealthActivity;
import com.alrelio.fengshuicompasslibrary.ui.meridian.MeridianActivity;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.FengshuiMainActivity;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.LevelActivity;
import com.brinorix.supercompass.activities.RealCompassActivity;

import app.device.ActivityNavigator;

import eu.valdario.graziano.gpslogger.GPSActivity;
import eu.valdario.graziano.gpslogger.GpsLoggerManager;

import app.compass.state.AllToolsViewModel;

import app.dialog.ActivityTracker;
import app.dialog.PermissionCallback;

public class MultiTools2MainFragment extends BaseFragment {

    /**
     * Tile views found in initView, each wired to open one tool activity.
     */
    private RelativeLayout fengshuiCompass;
    private RelativeLayout meridianClock;
    private RelativeLayout healthClock;
    private RelativeLayout toLevel;
    private RelativeLayout toRealCompass;
    private RelativeLayout toWallpaper;
    private RelativeLayout toGpsLogger;
    /*
     * ad unit
     * */
    private String adUnitID = null;
    /*
     * 申请存储和定位权限的回调
     * */
    private PermissionCallback applyPermissionCallback = new PermissionCallback() {
        // Shows a short toast when the storage or location permissions are refused; the GPS logger
        // is not opened.
        @Override
        public void onDenied() {
            // denied all
            ToastHelper ths = new ToastHelper();
            ths.postToastDuration("无'存储或定位'权限，需有方能用", Toast.LENGTH_SHORT);
        }

        // Reached only after the permissions are granted, and then opens the GPS logger through
        // the same launch path as the other tiles.
        @Override
        public void onGranted() {
            // granted all
            jumpToToolActivity(GPSActivity.class);
        }
    };

    private void initView(View view) {
        fengshuiCompass = (RelativeLayout) view.findViewById(R.id.toFengshuiCompass);
        fengshuiCompass.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(FengshuiMainActivity.class);
            }
        });
        meridianClock = (RelativeLayout) view.findViewById(R.id.toMeridianClock);
        meridianClock.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(MeridianActivity.class);
            }
        });

        healthClock = (RelativeLayout) view.findViewById(R.id.toHealthClock);
        healthClock.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(HealthActivity.class);
            }
        });

        toLevel = (RelativeLayout) view.findViewById(R.id.toLevel);
        toLevel.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(LevelActivity.class);
            }
        });

        toRealCompass = (RelativeLayout) view.findViewById(R.id.toRealCompass);
        toRealCompass.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(RealCompassActivity.class);
            }
        });

        toWallpaper = (RelativeLayout) view.findViewById(R.id.toWallpaper);
        toWallpaper.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                jumpToToolActivity(SetWallpaperActivity.class);
            }
        });

        toGpsLogger = (RelativeLayout) view.findViewById(R.id.toGPSLogger);
        toGpsLogger.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                // 需要存储和定位权限
                HomeActivity homeActivity = ActivityTracker.getInstance().getActivity(HomeActivity.class);
                if (homeActivity != null) {

                    // From Android 13 the media permission set is requested, and before that the
                    // storage set; both branches pass the same key string and rationale text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        new PermissionDialogHelper().requestPermissionsFirstTime(homeActivity, applyPermissionCallback,
                                PermissionDialogHelper.locationMediaPermissions,
                                "applyedlocstoragepermissionsmultitools2",
                                "为你读取和保存定位信息");
                    } else {
                        new PermissionDialogHelper().requestPermissionsFirstTime(homeActivity, applyPermissionCallback,
                                PermissionDialogHelper.locationStoragePermissions,
                                "applyedlocstoragepermissionsmultitools2",
                                "为你读取和保存定位信息");
                    }


                }
            }
        });

    }

    /*
     * 跳转到具体指南针工具
     * */
    private void jumpToToolActivity(Class toolClass) {
        // Below Android N no activity is started and a toast reports that the system version is
        // too low.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The class name is compared ignoring case. Only the GPS logger gets its state reset
            // and cleared before launch.
            if (toolClass.getName().equalsIgnoreCase(GPSActivity.class.getName())) {
                GpsLoggerManager.getInstance().resetState();
                GpsLoggerManager.getInstance().clearState();
            }
            // Starts the tool from the host activity, so requireActivity throws if the fragment is
            // detached.
            ActivityNavigator.getInstance().startActivityWithId(requireActivity(), toolClass, getAdUnitID());
        } else {
            ToastHelper toastHelper = new ToastHelper();
            toastHelper.postToast("系统版本低，不支持。");
        }
    }

    @Override
    protected void fragmentOnGone() {
    }

    /**
     * Checks whether the rating dialog should be shown each time the fragment becomes visible.
     */
    @Override
    protected void fragmentOnVisible() {
        CommonDialogUtils commonDialogUtils = new CommonDialogUtils();
        commonDialogUtils.showRatingIfNeeded(requireActivity());
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The menu view comes from this binding, which is given AllToolsViewModel and this
        // fragment as lifecycle owner; initView wires the tiles before the view is returned.
        FragmentFengshuiMainBinding fragmentFengshuiMainBinding = FragmentFengshuiMainBinding.inflate(inflater);
        fragmentFengshuiMainBinding.setViewModel(AllToolsViewModel.getInstance());
        fragmentFengshuiMainBinding.setLifecycleOwner(this);
        View view = fragmentFengshuiMainBinding.getRoot();
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because getView() is null until onCreateView has returned.
        setBackBtnVisible();
    }

    /**
     * Must be set before a tile is clicked for the launch to carry a non-null id.
     */
    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }

    /**
     * Same behaviour as in DataFragment: hidden when the bottom bar is shown; otherwise a
     * throttled click asks HomeActivity to load the compass fragment.
     */
    public void setBackBtnVisible() {
        TextView tv_back_container = ((TextView) getView().findViewById(R.id.tv_back));
        if (CompassSettings.getInstance().getDisplayBottomBar()) {
            tv_back_container.setVisibility(View.GONE);
        } else {
            tv_back_container.setVisibility(View.VISIBLE);
            tv_back_container.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View view) {
                    ((HomeActivity) getActivity()).loadCompassFragment();
                }
            });
        }
    }

}
