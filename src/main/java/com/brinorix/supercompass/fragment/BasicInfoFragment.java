/*
 * Shows a page of sensor readings: a height difference, magnetic field strength with an accuracy
 * icon, speed, and location accuracy. Each reading is pushed as a formatted string into
 * BaseInfoViewModel LiveData, which the data-bound layout renders. EventBus background subscribers
 * store the latest WeatherInfo and handle SpeedHolder and LocationInfo events. While the page is
 * visible, slowSR and locUIIterface are registered with UpdateUITimerObservable and refresh the
 * page from the stored state. Each update method caches the last string it posted and posts again
 * only on change. A start/pause/continue button and a reset control drive the height measurement
 * through isStartMeasure, orignalheight and targetheight.
 */
package com.brinorix.supercompass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.ResultCallback;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.bumptech.glide.Glide;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.SensorActivity;
import com.brinorix.supercompass.databinding.ViewPageBasicBinding;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import config.AppConfig;
import theme.EventBusHelper;
import app.compass.state.ThemeManager;
import app.data.ExitEvent;
import app.data.LocationInfo;
import app.data.SpeedHolder;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;
import app.device.ScreenUtil;

public class BasicInfoFragment extends BaseFragment implements ThemeUpdateListener {
    private TimerTask getSpeedTimeTask;
    private Timer getSpeedTimer;
    private ViewPageBasicBinding mBinding;
    /**
     * Written by the background onEventThread(WeatherInfo) subscriber and read by updateHeight and
     * the button handler, so it is volatile to make the newest reference visible across threads.
     */
    private volatile WeatherInfo mPressureAltitudeEvent;
    /**
     * Baseline height captured when a measurement starts; reset to 0.0 by the reset control and by
     * onDestroyView.
     */
    private double orignalheight = 0.0;
    /**
     * Height captured at pause; the difference from orignalheight stays frozen while not
     * measuring.
     */
    private double targetheight = 0.0;
    /**
     * Latest height taken by updateHeight; the button handler copies it into the baseline or the
     * target.
     */
    private double height = 0.0;
    /**
     * True while the height difference tracks the live height, false while it shows the frozen
     * target.
     */
    private boolean isStartMeasure = false;
    /**
     * Starts at 3, so a first reported accuracy of 3 causes no icon change; any other level does.
     */
    private int mMagneticFieldAccuracy = 3;
    /**
     * Cached magnetic text; "null" is an internal marker for no data and is never shown to the
     * user.
     */
    private String mMagString = "";
    private String mMagUnitString = "";
    private String mAccuracyString = "";
    /**
     * One-decimal height formatter; for example 2.37 becomes "2.4".
     */
    private final DecimalFormat dfHD = new DecimalFormat("0.0");
    private String mHeightUnitString = "";
    /**
     * Last posted field strength; -1.0 after a no-data reading.
     */
    private double mMagValue = 0.0;
    /**
     * -1 means no speed is shown, so the first non-negative speed always differs and gets posted.
     */
    private float mSpeedValue = -1.0F;
    private String mSpeedValueS = "";
    /**
     * Two-decimal speed formatter; for example 3.456 becomes "3.46".
     */
    private final DecimalFormat dfSD = new DecimalFormat("0.00");
    private BaseInfoViewModel baseInfoViewModel = null;

    // Periodic refresh of height and magnetic field values
    private final Runnable slowSR = new Runnable() {
        @Override
        public void run() {
            // Updates are skipped while the shared refresh flag is set.
            if (CompassSettings.getInstance().getShouldRefresh()) {
                return;
            }
            // The periodic tick does no work while the fragment is hidden.
            if (!BasicInfoFragment.this.isVisible()) {
                return;
            }
            updateHeight();
            updateMag();
        }
    };

    /**
     * Location callback registered with UpdateUITimerObservable; it is ignored while the shared
     * refresh flag is set and otherwise forwarded to updateLocation.
     */
    private final ResultCallback locUIIterface = new ResultCallback() {
        @Override
        public void onResult(LocationInfo location) {
            if (CompassSettings.getInstance().getShouldRefresh()) {
                return;
            }
            BasicInfoFragment.this.updateLocation(location);
        }
    };

    /**
     * Opens SensorActivity; whatever result comes back, the rating prompt check runs on return.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new CommonDialogUtils.ResultContract(),
            new ActivityResultCallback<Integer>() {
                @Override
                public void onActivityResult(Integer result) {
                    new CommonDialogUtils().showRatingIfNeeded(BasicInfoFragment.this.requireActivity());
                }
            });

    private String directionString = "";
    /**
     * Besides the shown number, this holds state markers: the fixed string posted when pressure is
     * unavailable, or "null" after missing data. The unit and button logic test these markers.
     */
    private String heightDiffString = "";

    /**
     * Shows or hides all seven dividers together; it is observed with the view lifecycle in
     * onCreateView.
     */
    private Observer<Boolean> spliteLineObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean show) {
            if (show) {
                mBinding.divider.setVisibility(View.VISIBLE);
                mBinding.divider2.setVisibility(View.VISIBLE);
                mBinding.divider3.setVisibility(View.VISIBLE);
                mBinding.divider4.setVisibility(View.VISIBLE);
                mBinding.divider5.setVisibility(View.VISIBLE);
                mBinding.divider6.setVisibility(View.VISIBLE);
                mBinding.divider7.setVisibility(View.VISIBLE);
            } else {
                mBinding.divider.setVisibility(View.GONE);
                mBinding.divider2.setVisibility(View.GONE);
                mBinding.divider3.setVisibility(View.GONE);
                mBinding.divider4.setVisibility(View.GONE);
                mBinding.divider5.setVisibility(View.GONE);
                mBinding.divider6.setVisibility(View.GONE);
                mBinding.divider7.setVisibility(View.GONE);
            }
        }
    };

    private Handler mPostViewHandler = new Handler(Looper.getMainLooper());

    /**
     * Called from onViewCreated, so mBinding and baseInfoViewModel already exist.
     */
    private void setListener() {
        mBinding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reacts only when a WeatherInfo is stored and neither its
                // wind-direction field nor the shown primary value equals the fixed string
                // updateHeight posts when pressure is unavailable.
                if (mPressureAltitudeEvent != null) {
                    if (!mPressureAltitudeEvent.getWindDirection().equals("\u4e0d\u9002\u7528")) {
                        if (!mBinding.tvPrimaryValue.getText().toString().equals("\u4e0d\u9002\u7528")) {
                            // The label cycles start→pause→continue→pause. Start takes height as
                            // the baseline. Pause freezes the current height as the target.
                            // Continue resumes with the old baseline. The label is changed through
                            // postValue, so the next click compares against whatever text is
                            // displayed at that moment.
                            if (mBinding.tvButton.getText()
                                    .equals(NewsApplication.instance.getResources().getString(R.string.btn_start))) {
                                baseInfoViewModel.getButtonText()
                                        .postValue(BasicInfoFragment.this.getString(R.string.btn_pause));
                                isStartMeasure = true;
                                orignalheight = height;
                            } else if (mBinding.tvButton.getText()
                                    .equals(NewsApplication.instance.getResources().getString(R.string.btn_pause))) {
                                baseInfoViewModel.getButtonText()
                                        .postValue(BasicInfoFragment.this.getString(R.string.btn_continue));
                                targetheight = height;
                                isStartMeasure = false;
                            } else {
                                baseInfoViewModel.getButtonText()
                                        .postValue(BasicInfoFragment.this.getString(R.string.btn_pause));
                                isStartMeasure = true;
                            }
                        }
                    }
                }
            }
        });
        // Resets the measurement: button back to start, baseline and target cleared to 0.0.
        mBinding.tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseInfoViewModel.getButtonText()
                        .postValue(BasicInfoFragment.this.getString(R.string.btn_start));
                isStartMeasure = false;
                targetheight = 0.0;
                orignalheight = 0.0;
            }
        });
        if (AppConfig.getInstance().sensorEntryEnabled) {
            // The sensor page entry exists only when AppConfig enables it; the listener throttles
            // repeated taps.
            mBinding.magnetContentLayout.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View view) {
                    Intent intent = new Intent(BasicInfoFragment.this.getActivity(), SensorActivity.class);
                    BasicInfoFragment.this.launcher.launch(intent);
                    if (BasicInfoFragment.this.getActivity() != null) {
                        // Applies the enter/exit animations by raw resource id, and only while the
                        // fragment is still attached to an activity.
                        BasicInfoFragment.this.requireActivity().overridePendingTransition(2130772031, 2130772035);
                    }
                }
            });
        }
        // Top margins of the four rows switch between 6dp and 24dp whenever the bottom-bar flag
        // changes.
        ThemeManager.Companion.getInstance().getBottomBarLive().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean largeSpacing) {
                // Very tall screens always use the larger top margin
                boolean isTallScreen = app.ui.ScreenUtil.getScreenHeight(BasicInfoFragment.this.getActivity())
                        > app.ui.ScreenUtil.getScreenWidth(BasicInfoFragment.this.getActivity()) * 1.9;
                // Example: on a 1080x1920 screen, 1920 > 2052 is false, so a false flag gives 6dp.
                // On a 1080x2400 screen, 2400 > 2052, so 24dp is always used.
                if (!largeSpacing && !isTallScreen) {
                    setMarginTop(mBinding.errRangeLayout, 6);
                    setMarginTop(mBinding.heightLayout, 6);
                    setMarginTop(mBinding.speedLayout, 6);
                    setMarginTop(mBinding.accuracyLayout, 6);
                } else {
                    setMarginTop(mBinding.errRangeLayout, 24);
                    setMarginTop(mBinding.heightLayout, 24);
                    setMarginTop(mBinding.speedLayout, 24);
                    setMarginTop(mBinding.accuracyLayout, 24);
                }
            }
        });
    }

    /**
     * The cast requires the view to be a LinearLayout child. Left, right and bottom margins are
     * overwritten with 0, and the dp value is converted to pixels before it is set.
     */
    private void setMarginTop(View view, int marginDp) {
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getInstance().dpToPx(marginDp, NewsApplication.instance), 0, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Runs on the view's own thread through post. Levels 0 to 3 map to four icons; any other value
     * leaves the icon unchanged, as does a view that is no longer attached.
     */
    private void setSensorAccuracy(int accuracy) {
        try {
            mBinding.magnetAlertImageview.post(() -> {
                if (mBinding.magnetAlertImageview.isAttachedToWindow()) {
                    if (accuracy == 0) {
                        mBinding.magnetAlertImageview.setBackgroundResource(R.drawable.ico_acc_1);
                    } else if (accuracy == 1) {
                        mBinding.magnetAlertImageview.setBackgroundResource(R.drawable.ico_acc_2);
                    } else if (accuracy == 2) {
                        mBinding.magnetAlertImageview.setBackgroundResource(R.drawable.ico_acc_3);
                    } else if (accuracy == 3) {
                        mBinding.magnetAlertImageview.setBackgroundResource(R.drawable.ico_acc_4);
                    }
                }
            });
        } catch (NullPointerException e) {
            // view binding already released
        }
    }

    /**
     * Derives the primary value from the stored WeatherInfo. Unavailable pressure or missing data
     * sets a marker in heightDiffString. Otherwise the reading is formatted as a height
     * difference. The marker or number then decides whether the unit is shown.
     */
    private void updateHeight() {
        if (CompassSettings.getInstance().getPressureAvailable()) {
            try {
                // A null stored event, or a null field, throws NullPointerException, which the
                // catch below turns into the no-data display.
                if (mPressureAltitudeEvent.getWindDirection().equals("\u65e0\u6570\u636e")) {
                    if (!heightDiffString.equals("\u4e0d\u9002\u7528")) {
                        heightDiffString = "\u4e0d\u9002\u7528";
                        baseInfoViewModel.getPrimaryValue().postValue(heightDiffString);
                        baseInfoViewModel.getAltitudeText().postValue("");
                    }
                } else {
                    // The event's getWindSpeed value is taken as the current height; a negative
                    // value posts nothing and keeps the previous display.
                    double altitude = mPressureAltitudeEvent.getWindSpeed();
                    height = altitude;
                    if (altitude >= 0.0) {
                        // The default label applies when the difference is negative. Example:
                        // baseline 100.0 and reading 97.66 give -2.34, which keeps this label and
                        // shows "2.3" through Math.abs. A reading of 102.37 picks the rising
                        // label, and an equal reading gives an empty label.
                        String direction = "\u4e0b\u964d ";
                        if (isStartMeasure) {
                            if (altitude - orignalheight > 0.0) {
                                direction = "\u4e0a\u5347 ";
                            } else if (altitude - orignalheight == 0.0) {
                                direction = "";
                            }
                            directionString = direction;
                            heightDiffString = dfHD.format(Math.abs(height - orignalheight));
                        } else {
                            if (targetheight - orignalheight > 0.0) {
                                direction = "\u4e0a\u5347 ";
                            } else if (targetheight - orignalheight == 0.0) {
                                direction = "";
                            }
                            directionString = direction;
                            heightDiffString = dfHD.format(Math.abs(targetheight - orignalheight));
                        }
                        baseInfoViewModel.getPrimaryValue().postValue(heightDiffString);
                        baseInfoViewModel.getAltitudeText().postValue(directionString);
                    }
                }
            } catch (NullPointerException e) {
                // "null" only marks the state; the user sees the no-data string, and it is posted
                // once until the state changes.
                if (!heightDiffString.equals("null")) {
                    heightDiffString = "null";
                    baseInfoViewModel.getPrimaryValue().postValue("\u65e0\u6570\u636e");
                    baseInfoViewModel.getAltitudeText().postValue("");
                }
            }
        } else {
            if (!heightDiffString.equals("\u4e0d\u9002\u7528")) {
                heightDiffString = "\u4e0d\u9002\u7528";
                baseInfoViewModel.getPrimaryValue().postValue(heightDiffString);
                baseInfoViewModel.getAltitudeText().postValue("");
            }
        }
        // The unit is posted only when heightDiffString holds a number; for either marker it is
        // cleared.
        if (!heightDiffString.equals("\u4e0d\u9002\u7528")) {
            if (!heightDiffString.equals("null")) {
                if (!mHeightUnitString.equals("\u7c73")) {
                    mHeightUnitString = "\u7c73";
                    baseInfoViewModel.getPrimaryUnit().postValue(mHeightUnitString);
                }
                return;
            }
        }
        if (!mHeightUnitString.equals("")) {
            mHeightUnitString = "";
            baseInfoViewModel.getPrimaryUnit().postValue(mHeightUnitString);
        }
    }

    /**
     * Reads field strength from getTopLimit and accuracy from getTopMargin of the shared
     * ViewConfig; a null config is absorbed by the catch.
     */
    private void updateMag() {
        try {
            ViewConfig magneticInfo = StateHolder.getInstance().getConfig();
            if (CompassSettings.getInstance().getMagneticAvailable()) {
                int strength = magneticInfo.getTopLimit();
                if (strength >= 0) {
                    double value = strength;
                    // Strength is an int, so any change of 1 or more passes the 0.1 threshold. A
                    // strength of 45 is posted as "45.0" because the double is concatenated.
                    if (Math.abs(mMagValue - value) > 0.1) {
                        mMagValue = value;
                        mMagString = "" + mMagValue;
                        baseInfoViewModel.getSecondaryValue().postValue(mMagString);
                    }
                } else {
                    if (!mMagString.equalsIgnoreCase("null")) {
                        mMagString = "null";
                        mMagValue = -1.0;
                        baseInfoViewModel.getSecondaryValue().postValue("\u65e0\u6570\u636e");
                    }
                }
            } else {
                if (!mMagString.equalsIgnoreCase("\u4e0d\u9002\u7528")) {
                    mMagString = "\u4e0d\u9002\u7528";
                    baseInfoViewModel.getSecondaryValue().postValue(mMagString);
                }
            }
            // The unit follows the text: it is shown for a number and cleared for either marker.
            if (!mMagString.equalsIgnoreCase("\u4e0d\u9002\u7528") && !mMagString.equalsIgnoreCase("null")) {
                if (!mMagUnitString.equals("/200\u5fae\u7279")) {
                    mMagUnitString = "/200\u5fae\u7279";
                    baseInfoViewModel.getSecondaryUnit().postValue(mMagUnitString);
                }
            } else {
                if (!mMagUnitString.equals("")) {
                    mMagUnitString = "";
                    baseInfoViewModel.getSecondaryUnit().postValue(mMagUnitString);
                }
            }
            // The accuracy icon is refreshed only when the level changes.
            if (mMagneticFieldAccuracy != magneticInfo.getTopMargin()) {
                mMagneticFieldAccuracy = magneticInfo.getTopMargin();
                setSensorAccuracy(mMagneticFieldAccuracy);
            }
        } catch (NullPointerException e) {
            // sensor data not available yet
        }
    }

    /**
     * Called from the background SpeedHolder subscriber; the speed text and its unit are posted
     * together.
     */
    private void updateSpeed(SpeedHolder speedEvent) {
        try {
            float speed = speedEvent.getSpeed();
            // Example: a speed of 3.456 differs from the cached value, so "3.46" and the unit
            // string are posted.
            if (speed >= 0.0F) {
                if (mSpeedValue != speed) {
                    mSpeedValue = speed;
                    mSpeedValueS = dfSD.format(speed);
                    baseInfoViewModel.getSpeedText().postValue(mSpeedValueS);
                    baseInfoViewModel.getTimeText().postValue("\u516c\u91cc/\u5c0f\u65f6");
                }
            } else {
                if (!mSpeedValueS.equalsIgnoreCase("\u4e0d\u9002\u7528")) {
                    mSpeedValueS = "\u65e0\u6570\u636e";
                    mSpeedValue = -1.0F;
                    baseInfoViewModel.getSpeedText().postValue("\u65e0\u6570\u636e");
                    baseInfoViewModel.getTimeText().postValue("");
                }
            }
        } catch (NullPointerException e) {
            // A null event posts the no-data text and clears the unit.
            baseInfoViewModel.getSpeedText().postValue("\u65e0\u6570\u636e");
            baseInfoViewModel.getTimeText().postValue("");
        }
    }

    /**
     * Stops the periodic callbacks and the speed timer while the fragment is not visible.
     */
    @Override
    protected void fragmentOnGone() {
        unregisterUpdateUI();
        stopGetSpeedTimer();
    }

    @Override
    protected void fragmentOnVisible() {
        // Re-registers the callbacks and immediately re-posts the last known location.
        registerUpdateUI();
    }

    /**
     * The view model and lifecycle owner are set on the binding so LiveData posts reach the
     * layout. The stored WeatherInfo is read before EventBus registration, so later events
     * overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        super.onCreateView(inflater, group, bundle);
        mBinding = ViewPageBasicBinding.inflate(inflater, group, false);
        View root = mBinding.getRoot();
        ThemeManager.Companion companion = ThemeManager.Companion;
        mBinding.setTheme(companion.getInstance());
        baseInfoViewModel = new ViewModelProvider(this).get(BaseInfoViewModel.class);
        mBinding.setViewModel(baseInfoViewModel);
        mBinding.setLifecycleOwner(this);
        // Loads an animated GIF by raw resource id into the flag image, whose visibility is set by
        // updateCustomUITheme.
        Glide.with(getContext()).asGif().load(2131231126).into(mBinding.ivFlag);
        // This is only an initial snapshot. Later values replace it through the
        // WeatherInfo event handler (onEventThread).
        mPressureAltitudeEvent = StateHolder.getInstance().getInfo();
        EventBusHelper.getInstance().register(this);
        companion.getInstance().getSplitLinesLive().observe(getViewLifecycleOwner(), spliteLineObserver);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the event bus first so no background event runs against a view that is
        // going away, then clears the measurement.
        EventBusHelper.getInstance().unregister(this);
        isStartMeasure = false;
        targetheight = 0.0;
        orignalheight = 0.0;
        super.onDestroyView();
    }

    /**
     * Any location whose speed rounds to zero or more stops a running speed timer. Math.round maps
     * -0.4 to 0, so that speed also counts.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventThread(LocationInfo location) {
        if (Math.round(location.getSpeedKmh()) >= 0 && !Objects.isNull(getSpeedTimer)) {
            stopGetSpeedTimer();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Listeners are attached here because they observe with getViewLifecycleOwner, which
        // exists only once the view is created.
        setListener();
        Logger.getInstance().logEndTime(new Date().getTime(), false);
    }

    /**
     * Reposting the stored location on the event bus lets subscribers, including
     * onEventThread(LocationInfo), act at once rather than waiting for the next fix.
     */
    public void registerUpdateUI() {
        UpdateUITimerObservable.getInstance().registerSlowR(slowSR);
        UpdateUITimerObservable.getInstance().registerLocCB(locUIIterface);
        LocationInfo location = StateHolder.getInstance().getLocation();
        if (!Objects.isNull(location)) {
            EventBusManager.getInstance().getEventBus().post(location);
        }
    }

    @Override
    public void setPaused(Boolean paused) {
        // A call that matches the current invisible state is ignored, so the parent handles only
        // real changes.
        if (Objects.equals(isInvisible(), paused)) {
            return;
        }
        super.setPaused(paused);
    }

    /**
     * Reuses an existing task and timer, so repeated calls start nothing new while one runs.
     * Fixed-delay scheduling starts at once and then runs every 1000ms.
     */
    protected void startGetSpeedTimer() {
        if (Objects.isNull(getSpeedTimeTask)) {
            getSpeedTimeTask = new TimerTask() {
                int tickCount = 0;

                @Override
                public void run() {
                    if (!BasicInfoFragment.this.isInvisible()) {
                        // request a speed update once per second, at most 16 times
                        if (tickCount++ > 15) {
                            BasicInfoFragment.this.stopGetSpeedTimer();
                            tickCount = 0;
                        } else {
                            ExitEvent.post();
                        }
                    } else {
                        // If the fragment became invisible, the timer stops at once.
                        tickCount = 100;
                        BasicInfoFragment.this.stopGetSpeedTimer();
                    }
                }
            };
        }
        if (getSpeedTimer == null) {
            getSpeedTimer = new Timer("getSpeedTimer");
            getSpeedTimer.schedule(getSpeedTimeTask, 0L, 1000L);
        }
    }

    /**
     * Both fields are nulled after cancelling because a cancelled Timer cannot be scheduled again;
     * the next start builds fresh instances.
     */
    protected void stopGetSpeedTimer() {
        if (!Objects.isNull(getSpeedTimer)) {
            getSpeedTimer.cancel();
            if (!Objects.isNull(getSpeedTimeTask)) {
                getSpeedTimeTask.cancel();
            }
            getSpeedTimer = null;
            getSpeedTimeTask = null;
        }
    }

    /**
     * Mirror of registerUpdateUI; it must get the same slowSR and locUIIterface instances to
     * remove them.
     */
    public void unregisterUpdateUI() {
        UpdateUITimerObservable.getInstance().unregisterSlowR(slowSR);
        UpdateUITimerObservable.getInstance().unregisterLocCB(locUIIterface);
    }

    @Override
    public void updateCustomUITheme(ThemeUpdateListener.CustomThemeType theme) {
        // Only these two theme types change the flag; other types leave its visibility as it is.
        if (theme == ThemeUpdateListener.CustomThemeType.GUOQING) {
            mBinding.ivFlag.setVisibility(View.VISIBLE);
        } else if (theme == ThemeUpdateListener.CustomThemeType.NOGUOQING) {
            mBinding.ivFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the location's getSpeedLevel as accuracy text, and a fixed unit only when that text is
     * a number. A null location throws at once. A null level is first stored and posted, then
     * throws on equals. Either case ends in the catch, which sets the "null" marker and posts
     * no-data.
     */
    public void updateLocation(LocationInfo location) {
        try {
            String accuracy = location.getSpeedLevel();
            if (!Objects.equals(mAccuracyString, accuracy)) {
                mAccuracyString = accuracy;
                baseInfoViewModel.getLocationText().postValue(mAccuracyString);
            }
            if (!mAccuracyString.equals("\u4e0d\u9002\u7528")) {
                if (!mAccuracyString.equals("null")) {
                    // The unit is posted on every call, not only on change.
                    baseInfoViewModel.getAddressText().postValue("\u7c73");
                    return;
                }
            }
            baseInfoViewModel.getAddressText().postValue("");
        } catch (NullPointerException e) {
            if (!Objects.equals(mAccuracyString, "null")) {
                mAccuracyString = "null";
                baseInfoViewModel.getLocationText().postValue("\u65e0\u6570\u636e");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventThread(SpeedHolder speedEvent) {
        // Runs on an EventBus background thread; updateSpeed uses postValue, which is allowed from
        // that thread.
        updateSpeed(speedEvent);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventThread(WeatherInfo mPressureAltitudeEvent) {
        // Only stores the reference; the next slowSR tick turns it into display values.
        this.mPressureAltitudeEvent = mPressureAltitudeEvent;
    }

    /**
     * Standard theme changes need no handling on this page.
     */
    @Override
    public void updateUITheme(ThemeUpdateListener.UiThemeType theme) {}
}
