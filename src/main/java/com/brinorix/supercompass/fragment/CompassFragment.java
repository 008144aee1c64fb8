/*
 * Runs the main compass screen. It inflates one of two layouts, chosen by a setting, and creates
 * the active compass view on demand inside parentCompass. Orientation frames reach one registered
 * OrientationRenderer on the fast channel of UpdateUITimerObservable; these renderers write the
 * shared direction fields. Runnables on the slow channel read those fields to refresh the
 * direction text, the magnetic and wind values and the calibration tip. Location results fill the
 * address and city through CompassHandler. fragmentOnVisible registers the renderer and the slow
 * runnables, and fragmentOnGone removes them. The chooser dialogs save their picks to
 * CompassSettings and then either rebuild the compass in place or reload the fragment.
 */
package com.brinorix.supercompass.fragment;

import app.ui.PermissionDialogHelper;
import app.ui.ScreenUtil;
import app.ui.ToastHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.model.LatLng;
import com.alrelio.fengshuicompasslibrary.views.CompassRotationViews;
import com.alrelio.brinorix.basecomponent.tools.ApplyingLocationCallback;
import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import com.alrelio.brinorix.baseutil.PrivacyDialogs;
import com.alrelio.brinorix.baseutil.ResourceHelper;
import com.alrelio.brinorix.baseutil.ResultCallback;
import com.alrelio.brinorix.baseutil.AnalyticsReporter;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.activities.WeatherSearchActivity;
import com.brinorix.supercompass.baidumapui.ScreenCaptureHelper;
import com.brinorix.supercompass.compassdrawer.CompassDrawer;
import com.brinorix.supercompass.compassdrawer.CompassPointerView;
import com.brinorix.supercompass.compassdrawer.DigitalCompassView;
import com.brinorix.supercompass.compassdrawer.IOSCompass;
import com.brinorix.supercompass.compassdrawer.JianjieCompassView;
import com.brinorix.supercompass.compassdrawer.ShadowCompassView;
import com.brinorix.supercompass.databinding.AlertdialogChooseDisplaymodeBinding;
import com.brinorix.supercompass.databinding.DialogAnimBinding;
import com.brinorix.supercompass.databinding.DialogChooseskinBinding;
import com.brinorix.supercompass.databinding.DirectionLayoutBinding;
import com.brinorix.supercompass.databinding.FragmentCompassBinding;
import com.brinorix.supercompass.databinding.FragmentCompassNewBinding;
import com.brinorix.supercompass.service.MediaService;
import com.brinorix.supercompass.views.CompatWeatherProgramView;
import com.brinorix.supercompass.views.IconIndicator;
import com.brinorix.supercompass.views.SizeNotiRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.data.LocationInfo;
import app.data.Orientation;
import data.OrientationChangedEvent;
import app.data.RefreshEvent;
import app.data.OrientationData;
import app.data.OrientationRenderer;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;

import app.compass.state.AllToolsViewModel;
import app.compass.state.CompassHandler;
import app.compass.state.ThemeManager;

import app.dialog.ActivityTracker;
import app.dialog.DialogHelper;
import app.dialog.LoginManager;
import app.dialog.StringUtils;

import util.AddressLabels;
import util.DetailNavigator;
import util.DialogManager;

import config.AppConfig;
import theme.EventBusHelper;
import event.CrosslineEvent;
import org.greenrobot.eventbus.Subscribe;
import state.CompassState;

public class CompassFragment extends BaseDelegateFragment implements SizeNotiRelativeLayout.SizeChangeListener,
        ThemeUpdateListener, ApplyingLocationCallback {

    /**
     * Preference key for the selected info page. onPageSelected writes it and initViewPager reads
     * it back, so the pager reopens on the last page the user saw.
     */
    public static String COMPASS_INFO_VP_INDEX = "int_compassinfovp";
    private View directionLayout;
    private View weatherLayout;
    private TextView timeInfo;
    private CompassPointerView compassPointerView;
    private CompassRotationViews znzImage;
    private CompassRotationViews logoImage = null;
    private IOSCompass iosCompass;
    private JianjieCompassView jianjieCompass;
    private DigitalCompassView digitalCompassView;
    private ShadowCompassView shadowCompassView;
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday). Slot 0
     * is a filler, so no offset is needed; Wednesday is 4, which picks "三".
     */
    private String[] EncodeWeek = {"", "日", "一", "二", "三", "四", "五", "六"};
    private ImageView clickImage;
    private Button btnSkin;
    private Button holdTextview;
    private TextView toolsButton;
    private TextView mineButton;
    private TextView luopanButton;
    private RelativeLayout calibratelayout;
    private ImageView calibrationIcon;
    private TextView calibrationHintText;
    private TextView latlngCombined;
    private TextView address;
    private TextView gotoMapBt;
    private ViewConfig degreeMoreEvent;
    /**
     * Ten names whose positions match the saved COMPASSINDEX and both drawable arrays below. The
     * compass chooser passes the clicked position on as the mode, and the analytics labels index
     * this array with the saved compass index.
     */
    String[] compassNames = new String[]{"数字指南针", "指针指南针", "金属指南针",
            "银色指南针","夜光指南针","生肖指南针","IOS指南针","橙点指南针","极简指南针","投影指南针"};
    /**
     * The theme chooser saves the clicked position as COLORTHEMEINDEX, and switchTheme uses it as
     * a UiThemeType ordinal. resetThemeRes reads themeNames[theme.ordinal()], so list order and
     * enum order are treated as the same.
     */
    String[] themeNames = new String[]{"晚霞金主题","夜空黑主题","月光银主题","晨曦白主题","松林绿主题", "景泰蓝主题"};
    private RelativeLayout parentCompass;
    private RelativeLayout belowRelativeLayout;
    private TextView tvDirectionMain;
    private TextView directionTextview;
    private TextView azimuthTypeTextview;
    private TextView azimuthTextview;
    private TextView compatweatherInfo;
    private CompatWeatherProgramView compatweatherArea;

    /**
     * Last orientation seen by onEventBngThread. The change events are posted only when an
     * incoming orientation differs from it, so a first event that is still LANDING posts nothing.
     */
    Orientation oldO = Orientation.LANDING;
    /**
     * Written on the event bus background thread and read by the IOS and Jianjie renderers.
     * Volatile makes the newest reference visible to the thread that renders.
     */
    private volatile OrientationData orientationEvent = new OrientationData(Orientation.LANDING, 0.0f, 0.0f, 0.0f);
    private RelativeLayout rlCrossline;
    private LinearLayout buttonGroupLayout;

    private GPSInfoFragment mGpsInfoFragment;
    private ViewPager2 info_viewpager;
    private LinearLayout infoPageindicator;

    private FragmentStateAdapter mAdapter;

    private BasicInfoFragment mBasicInfoFragment;

    private ViewPager2.OnPageChangeCallback onPageChangeListener;
    private IconIndicator mIconIndicator;
    private LinearLayout ll_iconIndicator;

    private View momoView;
    private Runnable momoOther;
    private boolean rVisible;

    /**
     * Dial drawable for each compass index, used only when the image-based dial is shown. Entries
     * holding nullpic belong to compasses drawn by their own custom views. updateUITheme also
     * checks the TIGER entry to force the gold theme.
     */
    public int[] compassPicRscArray = new int[]{R.drawable.nullpic,R.drawable.nullpic,R.drawable.jinshuluopan,
            R.drawable.sc__0001_compass_silver,R.drawable.yeguangluopan,R.drawable.compass_nazha_compass,R.drawable.nullpic,
            R.drawable.nullpic,R.drawable.nullpic,R.drawable.nullpic};

    /**
     * Logo drawn over the image dial for each compass index. setTheCompass uses the length of this
     * array (ten) as the bound for a valid mode.
     */
    private int[] logoImageRscArray = new int[]{R.drawable.nullpic,R.drawable.nullpic,R.drawable.nullpic,
            R.drawable.nullpic,R.drawable.nullpic,R.drawable.compass_nvwa_logo,R.drawable.nullpic,
            R.drawable.nullpic,R.drawable.nullpic,R.drawable.nullpic};

    /**
     * String resource id of the north label currently shown. It starts at 0, which no resource id
     * matches, so the first initDisplay always posts a label.
     */
    private int azimuth_typeInt = 0;
    /**
     * Name of the compass point from the last updateDirection call. Renderers put it in front of
     * the degree reading, so between slow ticks the name can lag behind the number.
     */
    private String mDirectionString = "";
    private float density;
    private int colorIndex = 0;
    private ThemeUpdateListener.UiThemeType uiTheme;
    private CompassFragmentViewModel compassFragmentViewModel;

    private boolean isStartingScreenShot = false;

    /**
     * Delay and period for the clock timer: the first tick fires at once, then one tick every 1000
     * ms.
     */
    private long delay = 0;
    private long period = 1000;
    /**
     * Rotation flags loaded by setParas and flipped by clickImage. For the digital and shadow
     * views, true means the pointer turns and the dial stays fixed. isPointerCompassDialRotate is
     * true until setParas loads the saved value.
     */
    private boolean isCompassRotate;
    private boolean isDigitalCompassPointerRotate = false;
    private boolean isShadowCompassPointerRotate = false;
    private boolean isPointerCompassDialRotate = true;

    /**
     * The clock timer and its task. The task only sends a message, so the text update runs on the
     * handler's thread, not on the timer thread.
     */
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;

    /**
     * Index of the current compass, set by setTheCompass. The image visibility helpers index the
     * drawable arrays with it, so it must be set before any image dial is shown. The advanced
     * dialog resets it to -1, and setTheCompassWorks compares against it.
     */
    private int compassWhich = -1;
    /**
     * Last calibration status applied to the tip. The start value of -100 differs from every
     * mapped status, because setCalibrationTipStatus turns -100 into 3, so the first report always
     * applies.
     */
    private int lastStatus = -100;
    private HomeActivity mActivity;
    /**
     * Holds either FragmentCompassBinding or FragmentCompassNewBinding. Code that touches
     * layout-specific views branches with instanceof.
     */
    private ViewDataBinding mBinding;
    private AppCompatTextView tv_mag;
    private AppCompatTextView tv_alt;
    private AppCompatTextView tv_pre;
    private LinearLayout llBelowInfo;
    private RelativeLayout rlBelowInfo;
    private Intent mediaServiceIntent = null;

    private Handler mPostViewHandler = new Handler(Looper.getMainLooper());

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared. It uses the
     * default locale and time zone.
     */
    public static String getNowTime(String dateFormat) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns 1 for Sunday up to 7 for Saturday, which is exactly the index range EncodeWeek
     * expects.
     */
    public static int getWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Builds the text as month and day, "星期" plus the weekday character, then hour:minute, and
     * posts it to the view model's declination LiveData, which drives the clock text. On any
     * exception the timer is stopped, so a failing format does not repeat every second.
     */
    private void updateNowTime() {
        try {
            String s = String.format("%s 星期%s %s", getNowTime("MM月dd日"), EncodeWeek[getWeek()], getNowTime("HH:mm"));
            compassFragmentViewModel.getDeclination().postValue(s);
        } catch (Exception e) {
            stopDTTimer();
        }

    }

    /**
     * Reuses the existing Timer but cancels any pending task first, so calling this twice still
     * leaves a single task ticking once per period. A Timer that has been cancelled cannot
     * schedule again, which is why stopDTTimer discards it and this method makes a new one.
     */
    private void startDTTimer() {
        if (mTimer == null) {
            mTimer = new Timer(true);
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // message.what is 1, the only code timerHandler acts on.
                    Message message = new Message();
                    message.what = 1;
                    timerHandler.sendMessage(message);
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, delay, period);
        }
        // The clock is made visible at once; its text arrives with the first tick, which has no
        // delay.
        timeInfo.setVisibility(View.VISIBLE);

    }

    /**
     * Timer.cancel drops every scheduled task. Setting the field to null makes the next
     * startDTTimer build a fresh Timer, because schedule on a cancelled Timer throws
     * IllegalStateException.
     */
    private void stopDTTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        timeInfo.setVisibility(View.GONE);

    }

    /**
     * Runs the optional callback synchronously, then registers the three slow runnables.
     * unRegisterWorksToUTTimerObservable removes the same three, and both shown callers pass null.
     */
    private void registerWorksToUTTimerObservable(Runnable customer) {
        if (customer != null){
            customer.run();
        }
        //定时刷新磁场和风速信息
        UpdateUITimerObservable.getInstance().registerSlowR(updateDigtalCompassMagRunnable);
        //定时刷新磁场和风速信息
        UpdateUITimerObservable.getInstance().registerSlowR(updateShadowCompassMagRunnable);
        //定时刷新方向文字
        UpdateUITimerObservable.getInstance().registerSlowR(mUITextRunnable);
    }

    /**
     * Does nothing when the requested state equals the current one, and also while a screen
     * capture request is pending, so the capture permission screen does not pause the compass.
     * After the base pause, the state goes on to the info page currently shown (0 is the GPS page,
     * 1 the basic page), but only once that page is added.
     */
    @Override
    public void setPaused(Boolean object) {
        if (Objects.equals(isInvisible(), object)){
            return;

        }
        if (isStartingScreenShot){
            return;
        }
        super.setPaused(object);
        if (mAdapter != null && info_viewpager != null ){
            BaseFragment tf = null;
            if (info_viewpager.getCurrentItem() == 0) {
                tf = mGpsInfoFragment;
            } else if (info_viewpager.getCurrentItem() == 1) {
                tf = mBasicInfoFragment;
            }
            if (tf != null && Objects.equals(true, tf.isAdded())) {
                tf.setPaused(object);
            }
        }
    }

    private void unRegisterWorksToUTTimerObservable() {
        //定时刷新磁场和风速信息
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateDigtalCompassMagRunnable);
        //定时刷新磁场和风速信息
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateShadowCompassMagRunnable);
        //定时刷新方向文字
        UpdateUITimerObservable.getInstance().unregisterSlowR(mUITextRunnable);
    }

    /**
     * Registers exactly one renderer. Modes are tested in a fixed order and the first true one
     * wins: digital, shadow, pointer, Jianjie, then either iOS style; the image renderer is the
     * fallback. The matching views must already exist, because renderers dereference them.
     */
    private void registerTimerInterfaceCallback() {
        if (CompassSettings.getInstance().getCompassMode()) {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceDigital);
        } else if (CompassSettings.getInstance().getShadowMode()) {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceShadow);
        } else if (CompassSettings.getInstance().getPointerCompassMode()) {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfacePointer);
        } else if (CompassSettings.getInstance().getJijianMode()) {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceJianjie);
        } else if (CompassSettings.getInstance().getIosMode() || CompassSettings.getInstance().getChengseIosMode()) {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceIOS);
        } else {
            UpdateUITimerObservable.getInstance().registerFastTFI(timerFeedbackInterfaceImage);
        }
    }

    /**
     * Removes all six renderers, so callers need not know which one is registered.
     */
    private void unregisterTimerInterfaceCallback() {
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceDigital);
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceShadow);
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfacePointer);
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceIOS);
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceJianjie);
            UpdateUITimerObservable.getInstance().unregisterFastTFI(timerFeedbackInterfaceImage);
    }

    /**
     * Adjusts weights only in the old layout. With the bottom bar shown and the upper weight below
     * 62, it moves 28 dp, taken as a whole percent of display height, from the lower area to the
     * upper. For example, if 28 dp is 84 px on a 2400 px display, 84*100/2400 = 3.5 truncates to
     * 3, so the upper weight gains 3 and the lower loses 3. Without the bar, an upper weight above
     * 62 is reset to 62 and 40.
     */
    private void changeLayoutWeight() {
        boolean b = CompassSettings.getInstance().getDisplayBottomBar();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) relativeLayout1.getLayoutParams();
        LinearLayout.LayoutParams lpBelow = (LinearLayout.LayoutParams) belowRelativeLayout.getLayoutParams();
        if (b) {
            if (CompassSettings.getInstance().getUseNewLayout()){
                return;
            }
            if (lp.weight < 62){
                int percent = (int) (DisplayUtils.getInstance().dpToPx(NewsApplication.instance, 28f) * 100f / ScreenUtil.getDisplayHeight(NewsApplication.instance));
                lp.weight +=  percent;
                relativeLayout1.setLayoutParams(lp);
                lpBelow.weight -= percent;
                belowRelativeLayout.setLayoutParams(lpBelow);
            }
        } else {
            if (CompassSettings.getInstance().getUseNewLayout()){
                return;
            }
            if (lp.weight > 62) {
                lp.weight = 62;
                relativeLayout1.setLayoutParams(lp);
                lpBelow.weight = 40;
                belowRelativeLayout.setLayoutParams(lpBelow);
            }
        }
    }

    /**
     * pos must be a valid UiThemeType ordinal, or values()[pos] throws. The theme is applied
     * through EventBusHelper and its ordinal saved as COLORTHEMEINDEX.
     */
    void switchTheme(int pos) {
        UiThemeType theme = UiThemeType.values()[pos];
        EventBusHelper.getInstance().setUiTheme(theme);
        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", theme.ordinal());

    }

    /**
     * Unregisters the page callback and clears the adapter before dropping the references, so
     * ViewPager2 keeps nothing from this view. It then removes this fragment's observers of the
     * real-time locating and location-enabled data.
     */
    private void releaseListeners() {
        info_viewpager.unregisterOnPageChangeCallback(onPageChangeListener);
        info_viewpager.setAdapter(null);
        onPageChangeListener = null;
        mAdapter = null;
        info_viewpager = null;

        CompassState.getInstance().getRealTimeLocating().removeObservers(getViewLifecycleOwner());
        CompassState.getInstance().getLocationEnabled().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Undoes the location callback and slowSR registration made in registerLocationUIUpdate.
     */
    private void releaseLocationUIUpdate() {

        UpdateUITimerObservable.getInstance().unregisterLocCB(locUIIterface);
        UpdateUITimerObservable.getInstance().unregisterSlowR(slowSR);


    }

    /**
     * Teardown after super: listeners, location UI callbacks and the clock go first. Then the
     * "isHold" preference is cleared, and the event bus and has-location registrations made in
     * onViewCreated and onCreateView are removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseListeners();

        releaseLocationUIUpdate();
        stopDTTimer();
        CompassSettings.getInstance().putBooleanPref("isHold", false);
        EventBusHelper.getInstance().unregister(this);
        UpdateUITimerObservable.getInstance().unregisterHasLocCallback(this);
    }


    /**
     * Digital and minimal compass modes always show weather. Every other mode follows the
     * "ifDisplayWeather" preference.
     */
    private void setIfDisplayWeather() {
        boolean b = ((CompassSettings.getInstance().getCompassMode()) || (CompassSettings.getInstance().getJijianMode()));
        if (b) {
            CompassState.getInstance().setWeatherVisible(b);
        } else {
            CompassState.getInstance().setWeatherVisible(CompassSettings.getInstance().getBooleanPrefOn("ifDisplayWeather"));
        }

    }

    /**
     * Sets visibility directly on the main thread; from any other thread it posts the change to
     * the view.
     */
    private void setViewVisible(View atview,int visible) {
        if (ThreadManager.getInstance().isMainThread()){
            atview.setVisibility(visible);
        }else {
            atview.post(() -> atview.setVisibility(visible));
        }
    }

    /**
     * Observer of weather visibility. True stops and restarts the weather refresh, so no second
     * refresh cycle is left running. False stops it and hides the area. The old layout then hides
     * the main direction text. The new layout rearranges its three info slots after a layout pass,
     * because the arrangement depends on measured heights.
     */
    private void setIfShowWeather(Boolean bool) {
        if (Objects.equals(bool, true)) {
            compatweatherArea.stopRefresh();
            compatweatherArea.startRefresh();
        } else {
            compatweatherArea.stopRefresh();
            compatweatherArea.setVisibility(View.GONE);
        }
        if (mBinding instanceof FragmentCompassBinding){
            tvDirectionMain.setVisibility(View.GONE);
        }else {
            ((FragmentCompassNewBinding)mBinding).infoContainer.post(new Runnable() {
                @Override
                public void run() {
                    // In digital and minimal modes only the weather block is shown, in slot 1.
                    // Every branch empties all three slots before adding, because a view that
                    // still has a parent cannot be added to another one.
                    boolean b = CompassSettings.getInstance().getCompassMode() || CompassSettings.getInstance().getJijianMode();
                    if (b) {
                        tvDirectionMain.setVisibility(View.GONE);
                        ((FragmentCompassNewBinding) mBinding).infoSlot1.removeAllViews();
                        ((FragmentCompassNewBinding) mBinding).infoSlot2.removeAllViews();
                        ((FragmentCompassNewBinding) mBinding).infoSlot3.removeAllViews();
                        ((FragmentCompassNewBinding) mBinding).infoSlot1.addView(weatherLayout);

                    } else {

                        tvDirectionMain.setVisibility(View.VISIBLE);
                        // Weather hidden: only the direction block remains, in slot 1.
                        if (CompassState.getInstance().getWeatherVisible().getValue() != Boolean.TRUE) {
                            ((FragmentCompassNewBinding) mBinding).infoSlot1.removeAllViews();
                            ((FragmentCompassNewBinding) mBinding).infoSlot2.removeAllViews();
                            ((FragmentCompassNewBinding) mBinding).infoSlot3.removeAllViews();
                            ((FragmentCompassNewBinding) mBinding).infoSlot1.addView(directionLayout);

                        } else {
                            // With the bottom bar, the layout stacks weather then direction in
                            // slots 1 and 2 only if the compass plus twice the current slot-2
                            // height fits in the container. Otherwise direction goes in slot 1 and
                            // weather in slot 3. For example, compass 900, slot 2 at 150 and
                            // container 1300: 900 + 300 = 1200 < 1300, so the stacked arrangement
                            // is used.
                            if (CompassSettings.getInstance().getDisplayBottomBar()){
                                if (((FragmentCompassNewBinding) mBinding).compassContainer.getHeight() + ((FragmentCompassNewBinding) mBinding).infoSlot2.getHeight() * 2 < ((FragmentCompassNewBinding) mBinding).infoContainer.getHeight()){
                                    ((FragmentCompassNewBinding) mBinding).infoSlot1.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot2.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot3.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot1.addView(weatherLayout);

                                    ((FragmentCompassNewBinding) mBinding).infoSlot2.addView(directionLayout);
                                }else {
                                    ((FragmentCompassNewBinding) mBinding).infoSlot1.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot2.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot3.removeAllViews();
                                    ((FragmentCompassNewBinding) mBinding).infoSlot1.addView(directionLayout);
                                    ((FragmentCompassNewBinding) mBinding).infoSlot3.addView(weatherLayout);

                                }
                            }else {
                                ((FragmentCompassNewBinding) mBinding).infoSlot1.removeAllViews();
                                ((FragmentCompassNewBinding) mBinding).infoSlot2.removeAllViews();
                                ((FragmentCompassNewBinding) mBinding).infoSlot3.removeAllViews();
                                ((FragmentCompassNewBinding) mBinding).infoSlot1.addView(weatherLayout);

                                ((FragmentCompassNewBinding) mBinding).infoSlot2.addView(directionLayout);
                            }

                        }

                    }
                }
            });

        }
    }

    /**
     * Posts the saved crossline flag into the shared crossline state, saves mode as COMPASSINDEX
     * and recomputes weather visibility for the new mode.
     */
    private void generateLiveData(int mode) {
        final boolean isCrossline = CompassSettings.getInstance().getBooleanPrefOff("setCrossline");
        CompassState.getInstance().getCrossline().postValue(isCrossline);
        CompassSettings.getInstance().putInt("COMPASSINDEX", mode);
        setIfDisplayWeather();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.activity_compass, menu);
        // Certain distribution channels hide some menu items: one channel value hides flag and
        // topro, and two channel checks hide nav_apps.
        if (Objects.equals(CompassSettings.getInstance().getChannel(), "gplay_cn")) {
            menu.findItem(R.id.flag).setVisible(false);
            menu.findItem(R.id.topro).setVisible(false);

        }
        if (CompassSettings.getInstance().isHuaweiChannel() || CompassSettings.getInstance().isHonorChannel()) {
            menu.findItem(R.id.nav_apps).setVisible(false);

        }

        // Title and icon show the action a tap would take: while voice is playing, the item offers
        // to stop and shows the volume-off icon.
        menu.findItem(R.id.playvoice).setTitle(PlayVoiceUtil.getInstance().isPlayVoice() ? R.string.notplaydirection : R.string.playdirection);
        menu.findItem(R.id.playvoice).setIcon(PlayVoiceUtil.getInstance().isPlayVoice() ? com.brinorix.compass.loginandpay.R.drawable.ic_volume_off_black_24dp : com.brinorix.compass.loginandpay.R.drawable.ic_volume_up_black_24dp);
        }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Any exception from the base menu preparation is swallowed, so menu setup cannot crash
        // the screen.
        try {
            super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Must run before initViews, which checks the binding type. The view model is scoped to this
     * fragment. Both layout branches bind the same four variables and point address,
     * latlngCombined, llBelowInfo and rlBelowInfo at their own views, so later code can use these
     * fields without knowing the layout.
     */
    private void initDataBinding(LayoutInflater inflater) {
        compassFragmentViewModel = new ViewModelProvider(this).get(CompassFragmentViewModel.class);
        if (CompassSettings.getInstance().getUseNewLayout()) {
            mBinding = FragmentCompassNewBinding.inflate(inflater, null, false);
            ((FragmentCompassNewBinding) mBinding).setWeatherModel(ThemeManager.Companion.getInstance());
            ((FragmentCompassNewBinding) mBinding).setCompassViewModel(compassFragmentViewModel);
            ((FragmentCompassNewBinding) mBinding).setCompassHandler(CompassHandler.getInstance());
            ((FragmentCompassNewBinding) mBinding).setColorViewModel(AllToolsViewModel.getViewModel());
            address = ((FragmentCompassNewBinding) mBinding).address;
            latlngCombined = ((FragmentCompassNewBinding) mBinding).latlngCombined;
            llBelowInfo = ((FragmentCompassNewBinding) mBinding).llBelowInfo;
            rlBelowInfo = ((FragmentCompassNewBinding) mBinding).rlBelowInfo;
            // New layout: with the bottom bar, the hold and skin buttons replace the left and
            // right button columns; without it, the columns are shown instead.
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                ((FragmentCompassNewBinding) mBinding).holdButton.setVisibility(View.VISIBLE);
                ((FragmentCompassNewBinding) mBinding).skinButton.setVisibility(View.VISIBLE);
                ((FragmentCompassNewBinding) mBinding).leftButtons.setVisibility(View.GONE);
                ((FragmentCompassNewBinding) mBinding).rightButtons.setVisibility(View.GONE);
            } else {
                ((FragmentCompassNewBinding) mBinding).holdButton.setVisibility(View.GONE);
                ((FragmentCompassNewBinding) mBinding).skinButton.setVisibility(View.GONE);
                ((FragmentCompassNewBinding) mBinding).leftButtons.setVisibility(View.VISIBLE);
                ((FragmentCompassNewBinding) mBinding).rightButtons.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding = FragmentCompassBinding.inflate(inflater, null, false);
            ((FragmentCompassBinding) mBinding).setWeatherModel(ThemeManager.Companion.getInstance());
            ((FragmentCompassBinding) mBinding).setCompassViewModel(compassFragmentViewModel);
            ((FragmentCompassBinding) mBinding).setCompassHandler(CompassHandler.getInstance());
            ((FragmentCompassBinding) mBinding).setColorViewModel(AllToolsViewModel.getViewModel());
            address = ((FragmentCompassBinding) mBinding).titleText;
            latlngCombined = ((FragmentCompassBinding) mBinding).statusText;
            llBelowInfo = ((FragmentCompassBinding) mBinding).leftPanel;
            rlBelowInfo = ((FragmentCompassBinding) mBinding).footerLayout;
        }
    }

    /**
     * Looks up views by id on the inflated root. An id missing from the current layout leaves its
     * field null.
     */
    private void initViews(View root) {

        tvStartRealTimeLoc = root.findViewById(R.id.tv_startRealTimeLoc);

        belowRelativeLayout = root.findViewById(R.id.below_relativelayout);

        parentCompass = root.findViewById(R.id.parent_compass);

        relativeLayout1 = root.findViewById(R.id.relativeLayout1);

        timeInfo = root.findViewById(R.id.timeInfo);

        mineButton = root.findViewById(R.id.mine_button);

        tvPointerInfo = root.findViewById(R.id.tv_pointerInfo);

        tv_mag = root.findViewById(R.id.tv_mag);

        tv_pre = root.findViewById(R.id.tv_pre);
        tv_alt = root.findViewById(R.id.altTitle);

        buttonGroupLayout = root.findViewById(R.id.button_group_layout);

        rlCrossline = root.findViewById(R.id.rl_crossline);
        // In the new layout, the direction and weather blocks are inflated apart from the root and
        // placed into slots later by setIfShowWeather. The old layout already contains them.
        if (mBinding instanceof FragmentCompassNewBinding){
            DirectionLayoutBinding sb = DirectionLayoutBinding.inflate(getLayoutInflater());
            sb.setState(ThemeManager.Companion.getInstance());
            sb.setViewModel(compassFragmentViewModel);
            // A lifecycle owner is needed so the LiveData expressions in this separately inflated
            // binding keep updating.
            sb.setLifecycleOwner(this);
            directionLayout = sb.getRoot();
            tvDirectionMain = directionLayout.findViewById(R.id.tv_direction_main);
            directionTextview = directionLayout.findViewById(R.id.direction_textview);
            azimuthTypeTextview = directionLayout.findViewById(R.id.azimuth_type_textview);
            azimuthTextview = directionLayout.findViewById(R.id.azimuth_textview);
            // Inflated with no parent, so it can be attached to whichever slot setIfShowWeather
            // picks.
            weatherLayout = getLayoutInflater().inflate(R.layout.weather_layout, null,false);
            compatweatherArea = weatherLayout.findViewById(R.id.compatweatherArea);
            compatweatherInfo = weatherLayout.findViewById(R.id.compatweatherInfo);
        }else {
            tvDirectionMain = root.findViewById(R.id.tv_direction_main);

            directionTextview = root.findViewById(R.id.direction_textview);
            azimuthTypeTextview = root.findViewById(R.id.azimuth_type_textview);
            azimuthTextview = root.findViewById(R.id.azimuth_textview);
            compatweatherArea = root.findViewById(R.id.compatweatherArea);
            compatweatherInfo = root.findViewById(R.id.compatweatherInfo);
        }

        toolsButton = root.findViewById(R.id.tools_button);
        luopanButton = root.findViewById(R.id.luopan_button);
        gotoMapBt = root.findViewById(R.id.map_button);
        clickImage = root.findViewById(R.id.clickImage);
        btnSkin = root.findViewById(R.id.btn_skin);
        holdTextview = root.findViewById(R.id.hold_textview);
        info_viewpager = (ViewPager2)root.findViewById(R.id.info_viewpager);
        infoPageindicator =  root.findViewById(R.id.info_pageindicator);
        calibratelayout = root.findViewById(R.id.calibratelayout);
        // Looked up inside calibratelayout rather than the root, so these ids resolve within the
        // calibration tip.
        calibrationHintText = calibratelayout.findViewById(R.id.calibration_hint_text);
        calibrationIcon = calibratelayout.findViewById(R.id.calibration_icon);

    }

    /**
     * appliedBefore routes to the navigator, which requests permission through the activity's
     * askForPermission. Otherwise the activity's own first-time request runs, but only while the
     * fragment is attached.
     */
    private void applyingPermByClick(boolean appliedBefore) {
        if (appliedBefore) {
            DetailNavigator adjustor = new DetailNavigator(mActivity);
            adjustor.requestPermission(mActivity.askForPermission);
        } else {
            if (getActivity() != null) {
                mActivity.applyLocationPermission();

            }

        }


    }

    private void applyLocationPermission(String txt) {
        // Works out from the text on screen whether permission was asked for before. These two
        // texts are the ones registerLocationUIUpdate and setTextForNotAppliedPermission show
        // after a previous request; any other text, such as "轻点显示", takes the first-time path.
        boolean appliedBefore = txt.equals("轻点授权") || txt.equals("轻点在手机设置中，开启定位权限");
        applyingPermByClick(appliedBefore);
    }


    /**
     * Created once and then reused, so the adapter hands out the same page instance each time.
     */
    private void initGpsInfoFragment() {
        if (mGpsInfoFragment == null) {
            mGpsInfoFragment = new GPSInfoFragment();
        }
    }

    private void initBasicInfoFragment() {
        if (mBasicInfoFragment == null) {
            mBasicInfoFragment = new BasicInfoFragment();
        }
    }
    /**
     * Builds the pager only once, while mAdapter is null. It has two fixed pages, a callback that
     * saves the selected page and moves the indicator, an indicator reused if already present, and
     * the saved page restored.
     */
    private void initViewPager() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (Objects.equals(null,mAdapter)) {
            mAdapter = new FragmentStateAdapter(fragmentManager, getLifecycle()) {
                @Override
                public int getItemCount() {
                    return 2;
                }
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // Position 0 is the GPS page; every other position returns the basic page.
                    if (position == 0) {
                        initGpsInfoFragment();
                        return mGpsInfoFragment;
                    } else {
                        initBasicInfoFragment();
                        return mBasicInfoFragment;
                    }
                }
            };

            // Guards against registering a second callback when the pager is rebuilt without
            // clearing the old one.
            if (Objects.isNull(onPageChangeListener)){
                onPageChangeListener = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (mIconIndicator != null) {
                           mIconIndicator.setSelection(position);
                        }
                        CompassSettings.getInstance().putInt(COMPASS_INFO_VP_INDEX, position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                info_viewpager.registerOnPageChangeCallback(onPageChangeListener);
            }

            ll_iconIndicator = mBinding.getRoot().findViewById(R.id.info_pageindicator);
            // An empty container gets a new two-dot indicator; otherwise its first child is
            // assumed to be the indicator from an earlier build.
            if (ll_iconIndicator.getChildCount() == 0) {
                mIconIndicator = new IconIndicator(NewsApplication.instance);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.topMargin = DisplayUtils.getInstance().dpToPx(mBinding.getRoot().getContext(), 2f);
                ll_iconIndicator.addView(mIconIndicator, param);
                // Two dots, matching getItemCount.
                mIconIndicator.createIndicators(2);
            } else {
                mIconIndicator = (IconIndicator) ll_iconIndicator.getChildAt(0);
            }

            info_viewpager.setAdapter(mAdapter);
            info_viewpager.setCurrentItem(CompassSettings.getInstance().getIntPref(COMPASS_INFO_VP_INDEX,0));
            // Set explicitly so the indicator matches the restored page even before any page
            // callback fires.
            mIconIndicator.setSelection(info_viewpager.getCurrentItem());
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class result is ignored; this fragment always returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState);

        // Marks the start of the startup timing that onResume closes with logEndTime.
        Logger.getInstance().logInterval("CompassFragment onCreateView Enter", new Date().getTime(),
                false);


        initDataBinding(inflater);

        initViews(mBinding.getRoot());

        // Paired with unregisterHasLocCallback in onDestroyView.
        UpdateUITimerObservable.getInstance().registerhasLocCallback(this);

        return mBinding.getRoot();
    }


    /**
     * Chooses the true or magnetic north string from the setting. It posts a label only when the
     * choice changes, and returns without posting when the azimuth type view is absent.
     */
    public void initDisplay() {
        int newAzimuth_typeInt = CompassSettings.getInstance().getTrueNorth() ? R.string.truenorth : R.string.magneticnorth;
        boolean diff = !Objects.equals(azimuth_typeInt, newAzimuth_typeInt);
        if (diff) {
            azimuth_typeInt = newAzimuth_typeInt;
            if (Objects.isNull(azimuthTypeTextview)) return;
            compassFragmentViewModel.getTrueNorthLabel().postValue(getString(azimuth_typeInt));
        }
    }

    /**
     * Reads the saved theme index, defaulting to the current theme's ordinal. It wires the time
     * info and click listeners through initResources, caches the display density and resets the
     * weather area. The analytics calls that index the name arrays run inside try, so an
     * out-of-range index does not stop setup.
     */
    private void resetThemeRes() {
        UiThemeType[] colorThemes = UiThemeType.values();
        UiThemeType theme = colorThemes[CompassSettings.getInstance().getIntPref("COLORTHEMEINDEX", EventBusHelper.getInstance().getUiThemeType().ordinal())];
        initResources(mBinding.getRoot());
        Resources resources = NewsApplication.instance.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        density = dm.density;

        compatweatherArea.bindViews("");


        try {
            AnalyticsReporter.getInstance().reportCompassStyle("罗盘样式列表", "compassstyle", "罗盘样式：" + compassNames[CompassSettings.getInstance().getCompassIndex()]);
            AnalyticsReporter.getInstance().reportCompassStyle("罗盘样式列表", "themestyle", "主题样式：" + themeNames[theme.ordinal()]);
        } catch (Exception ignored) {

        }
    }

    /**
     * Reports the layout type, bottom bar state, info display style and a combined string, for
     * example "新布局 ::: 显示导航栏 ::: 简约". It then reports the theme name (DESIGNDARK when nothing is
     * saved) and the compass name. Any failure is only printed.
     */
    private void subscribeThemeInfo() {
        try {
            String layoutType = CompassSettings.getInstance().getBooleanPrefOn("ifUseNewLayout") ? "新布局" : "旧布局";
            AnalyticsReporter.getInstance().reportThemeStyle("layoutType", layoutType);

            String infoDisply = CompassSettings.getInstance().getBooleanPrefOn("ifDisplayBottomBar") ? "显示导航栏" : "不显示导航栏";
            AnalyticsReporter.getInstance().reportThemeStyle("NavDisplay", infoDisply);
            String infoDisply1 = CompassSettings.getInstance().getIntPref("INFODISPLAY", 0) == 0 ? "简约" : "分格";
            AnalyticsReporter.getInstance().reportThemeStyle("InfoDisply", infoDisply1);
            AnalyticsReporter.getInstance().reportThemeStyle("Theme", String.format("%s ::: %s ::: %s", layoutType, infoDisply, infoDisply1));
            int colorThemeIndex = CompassSettings.getInstance().getIntPref("COLORTHEMEINDEX", UiThemeType.DESIGNDARK.ordinal());
            UiThemeType themeType = UiThemeType.values()[colorThemeIndex];
            AnalyticsReporter.getInstance().reportThemeStyle("BngColor", themeType.name());
            AnalyticsReporter.getInstance().reportThemeStyle("CompassType", "罗盘样式：" + compassNames[CompassSettings.getInstance().getCompassIndex()]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Real-time location button. Its text switches to the locating string when the service starts
     * and back to the update string when a usable location result arrives.
     */
    private TextView tvStartRealTimeLoc;
    private String locating = "定位中…";
    private String locate = "更新定位";
    private TextView tvPointerInfo;
    /**
     * Upper area whose weight changeLayoutWeight adjusts in the old layout.
     */
    RelativeLayout relativeLayout1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class receives the binding root rather than the view argument.
        super.onViewCreated(mBinding.getRoot(), savedInstanceState);



        // The host must be HomeActivity, or this cast throws.
        mActivity = (HomeActivity) requireActivity();
        mBinding.setLifecycleOwner(this);
        initDisplay();
        resetThemeRes();
        setListeners();
        // setParas runs before the compass views are built, because their creation reads the
        // rotation flags.
        setParas();

        CompassState.getInstance().getCrossline().subscribe(this, crosslineObS);
        ThemeManager.Companion.getInstance().getBottomBarLive().observe(getViewLifecycleOwner(), ifDisplayBottomBar);
        ThemeManager.Companion.getInstance().getSplitLinesLive().observe(getViewLifecycleOwner(), ifDisplaySplitLinesObserve);

        int mode = CompassSettings.getInstance().getIntPref("COMPASSINDEX", CompassSettings.getInstance().getDefaultCompassIndex());
        // setTheCompass sets compassWhich before setCompassVisibleByCondition, whose image path
        // indexes the drawable arrays with it.
        setTheCompass(mode);
        setCompassVisibleByCondition(mActivity);
        generateLiveData(mode);
        setIosCompass();
        EventBusHelper.getInstance().register(this);
        mActivity.ifFirstInstallApplyPermission();

        // INFODISPLAY 0 selects the simple info panel; any other value selects the two-page pager.
        registerLocationUIUpdate(CompassSettings.getInstance().getIntPref("INFODISPLAY", 0));
        subscribeThemeInfo();

    }

    /**
     * Location callback. It turns the button text back from locating once a result with real
     * district data arrives. While hold is on (shouldRefresh true) it leaves the address
     * untouched. Otherwise it sets the city and the formatted district and street text, and
     * rebuilds fullAddressSB from province and update time for the copy action.
     */
    private ResultCallback locUIIterface = new ResultCallback() {

        @Override
        public void onResult(LocationInfo info) {
            if (tvStartRealTimeLoc != null && info != null) {
                if (!"无数据".equals(info.getDistrict())) {
                    if (locating.equals(tvStartRealTimeLoc.getText().toString())) {
                        // Posted to the button so the text change runs on its thread, whatever
                        // thread delivers the callback.
                        tvStartRealTimeLoc.post(this::setLocateText);
                    }
                }
            }
            boolean ifRealTimePer1S = CompassSettings.getInstance().getShouldRefresh();
            if (ifRealTimePer1S) {
                return;
            }

            String cityShowed = info.getCity();
            CompassHandler.getInstance().setCityText(cityShowed);
            String addrsss = String.format("%s %s  %s %s", AddressLabels.districtPrefix, info.getDistrict(), AddressLabels.streetPrefix, info.getStreet());
            CompassHandler.getInstance().setAddressText(addrsss);
            fullAddressSB.delete(0, fullAddressSB.length());
            fullAddressSB.append(info.getProvince()).append(info.getUpdateTime());
        }

        private void setLocateText() {
            tvStartRealTimeLoc.setText(locate);
        }
    };


    /**
     * Slow refresh of the simple info panel, skipped while hold is on. The distance slot shows the
     * weather's wind direction value with unit "米", and the pressure slot shows its report time
     * with "百帕". An empty value or missing weather info gives "无数据" and an empty unit.
     */
    private Runnable slowSR = new Runnable() {


        @Override
        public void run() {
            boolean ifRealTimePer1S = CompassSettings.getInstance().getShouldRefresh();
            if (ifRealTimePer1S) {
                return;
            }

            WeatherInfo info2 = StateHolder.getInstance().getInfo();
            if (Objects.isNull(info2)) {
                CompassHandler.getInstance().setDistanceValue("无数据");
                CompassHandler.getInstance().setDistanceUnit("");
                CompassHandler.getInstance().setPressureValue("无数据");
                CompassHandler.getInstance().setPressureUnit("");
            } else {
                String distance = info2.getWindDirection();
                if (StringUtils.isNotEmpty(distance)) {
                    distance = String.format("%s", distance);
                    CompassHandler.getInstance().setDistanceValue(distance);
                    CompassHandler.getInstance().setDistanceUnit("米");
                } else {
                    CompassHandler.getInstance().setDistanceValue("无数据");
                    CompassHandler.getInstance().setDistanceUnit("");
                }
                String pre = info2.getReportTime();
                if (StringUtils.isNotEmpty(pre)) {
                    pre = String.format("%s", pre);
                    CompassHandler.getInstance().setPressureValue(pre);
                    CompassHandler.getInstance().setPressureUnit("百帕");
                } else {
                    CompassHandler.getInstance().setPressureValue("无数据");
                    CompassHandler.getInstance().setPressureUnit("");
                }
            }
            // Magnetic value from the config's top limit. With no config it shows no data, and
            // without magnetic support it shows "不适用". A value of 0 or more is posted only when it
            // differs from the last posted value, and a negative value shows no data.
            ViewConfig config = StateHolder.getInstance().getConfig();
            if (Objects.isNull(config)) {
                CompassHandler.getInstance().setMagneticValue("无数据");
                CompassHandler.getInstance().setMagneticUnit("");
            } else {
                if (CompassSettings.getInstance().getMagneticAvailable()) {
                    int magData = config.getTopLimit();
                    if (magData >= 0) {
                        // Both values are ints, so the 0.1 threshold means any change of 1 or
                        // more. lastMagValue starts at 0, so a first reading of 0 posts nothing
                        // and the previous text stays.
                        if (Math.abs(lastMagValue - magData) > 0.1) {
                            lastMagValue = magData;
                            CompassHandler.getInstance().setMagneticValue(String.format("%d", magData));
                            CompassHandler.getInstance().setMagneticUnit("/200µT");
                        }
                    } else {
                        CompassHandler.getInstance().setMagneticValue("无数据");
                        CompassHandler.getInstance().setMagneticUnit("");
                    }
                } else {
                    CompassHandler.getInstance().setMagneticValue("不适用");
                    CompassHandler.getInstance().setMagneticUnit("");
                }


            }
        }

        private int lastMagValue;
    };



    /**
     * Forwards non-null crossline state as a CrosslineEvent; onEventMainThread then shows or hides
     * rlCrossline.
     */
    private Observer<Boolean> crosslineObS = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aboolean) {
            update(aboolean);
        }

        private void update(Boolean aboolean) {
            if (Objects.isNull(aboolean)) return;
            boolean isCrossline = aboolean;
            EventBusManager.getInstance().getEventBus().post(new CrosslineEvent(isCrossline));
        }
    };

    /**
     * With the bottom bar shown, the four side navigation buttons are hidden, since the bar takes
     * their place; without it they are shown.
     */
    private Observer<Boolean> ifDisplayBottomBar = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            update(aBoolean);
        }
        private void update(Boolean aBoolean) {

            if (Objects.isNull(aBoolean)) return;
            boolean isDisplayBottomBar = aBoolean;
            if (isDisplayBottomBar) {
                gotoMapBt.setVisibility(View.GONE);
                luopanButton.setVisibility(View.GONE);
                mineButton.setVisibility(View.GONE);
                toolsButton.setVisibility(View.GONE);
            } else {
                gotoMapBt.setVisibility(View.VISIBLE);
                luopanButton.setVisibility(View.VISIBLE);
                mineButton.setVisibility(View.VISIBLE);
                toolsButton.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Reacts to the split-line setting. In the new layout the line follows the flag, and hiding it
     * with the bottom bar shown also shows the spacer at weight 32; other new-layout cases hide
     * the spacer at weight 36. The old layout keeps the weight. The indicator color and old-layout
     * weights are then reapplied on the main thread.
     */
    private Observer<Boolean> ifDisplaySplitLinesObserve = new Observer<Boolean>() {
                @Override
        public void onChanged(Boolean aBoolean) {
            update(aBoolean);
        }

                private void update(Boolean aBoolean) {
                    if (Objects.isNull(aBoolean)) return;
                    try {
                        View lineView = mBinding.getRoot().findViewById(R.id.info_line);
                        boolean showLine = aBoolean;
                        LinearLayout.LayoutParams pb = (LinearLayout.LayoutParams) belowRelativeLayout.getLayoutParams();
                        int remove = 0;//1:show spacer;0:hide spacer;-1:keep as is;
                        if (showLine) {
                            if (!CompassSettings.getInstance().getUseNewLayout()) {
                                remove = -1;
                            } else {
                                setViewVisible(lineView,View.VISIBLE);
                                remove = 0;
                            }
                        } else {
                            if (!CompassSettings.getInstance().getUseNewLayout()) {
                                remove = -1;
                            } else {
                                setViewVisible(lineView,View.GONE);
                                if (CompassSettings.getInstance().getDisplayBottomBar()) {
                                    remove = 1;
                                } else {
                                    remove = 0;
                                }
                            }
                        }
                        if (remove == 0) {
                            // The weight and spacer are only rewritten when the weight differs, so
                            // repeated values do not trigger new layout passes.
                            if (pb.weight != 36) {
                                pb.weight = 36;
                                setViewVisible(mBinding.getRoot().findViewById(R.id.spaceview),View.GONE);
                                belowRelativeLayout.setLayoutParams(pb);
                            }

                        } else if (remove == 1) {
                            if (pb.weight != 32) {
                                pb.weight = 32;

                                setViewVisible(mBinding.getRoot().findViewById(R.id.spaceview),View.VISIBLE);
                                belowRelativeLayout.setLayoutParams(pb);
                            }

                        }
                        // Off the main thread, the same work is posted through infoPageindicator
                        // via refreshLayout.
                        if (ThreadManager.getInstance().isMainThread()){
                            setIndicatorColor();
                            if (!CompassSettings.getInstance().getUseNewLayout()) {
                                changeLayoutWeight();
                            }
                        }else {
                            infoPageindicator.post(this::refreshLayout);
                        }
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                private void refreshLayout() {
                    setIndicatorColor();
                    if (!CompassSettings.getInstance().getUseNewLayout()) {
                        changeLayoutWeight();
                    }
                }
            };

    /**
     * The root argument is not read. It subscribes to time-info visibility and sets the weather
     * and clock click handlers. The clock starts only when neither the pointer hint nor the
     * calibration tip is showing, because they use the same spot; otherwise it stops.
     */
    public void initResources(View root) {
        CompassState.getInstance().getTimeInfoVisible().subscribe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                update(aBoolean);
            }

            private void update(Boolean aBoolean) {
                boolean weatherAppeared = Objects.equals(aBoolean, true);
                if (weatherAppeared) {
                    if (tvPointerInfo.getVisibility() != View.VISIBLE && calibratelayout.getVisibility() != View.VISIBLE) {
                        startDTTimer();
                    }
                } else {
                    stopDTTimer();
                }
            }
        });
        // Opens the weather search screen with the location's warning value as the "city" extra.
        // It does nothing until a location is known, and is attached only when advancedEnabled.
        ClickInterval300Listener clickListener = new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View view) {
                LocationInfo info = StateHolder.getInstance().getLocation();
                if (Objects.isNull(info)) {
                    return;
                }
                Intent weatherIntent = new Intent(getActivity(), WeatherSearchActivity.class);
                weatherIntent.putExtra("city", info.getWarning());
                startActivity(weatherIntent);
                if (getActivity() != null) {
                    mActivity.overridePendingTransition(2130772031, 2130772035);
                }


            }
        };

        if (AppConfig.getInstance().advancedEnabled){
            compatweatherArea.setOnClickListener(clickListener);
        }

        // Tapping the clock asks whether to hide it. Confirming sets time info invisible, which
        // makes the observer above stop the timer.
        timeInfo.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                new DialogHelper().showBottomDialog(getActivity(), "是否关闭显示？", "不关闭", null, "关闭", new Runnable() {
                    @Override
                    public void run() {
                        CompassState.getInstance().setTimeInfoVisible(false);
                    }
                });

            }
        });
    }

    /**
     * Only the denied case changes anything: it switches the address and city texts to permission
     * prompts.
     */
    public void toggleOfGetLocPerm(boolean allowed) {
        if (!allowed) {
            setTextForNotAppliedPermission();
        }

    }

    private void setTextForNotAppliedPermission() {
        LoginManager.getInstance().getIntPref("compassapplylocationpermission", 0);
        // Each prompt is written only when permission is missing and the current text differs, so
        // the LiveData is not re-posted with the same value.
        String oldVal1 = (String) CompassHandler.getInstance().getAddressText().getValue();
        boolean isPermisionGoverned = !new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!oldVal1.equals("轻点授权") && isPermisionGoverned) {
            CompassHandler.getInstance().setAddressText("轻点授权");
        }
        String old = (String) CompassHandler.getInstance().getCityText().getValue();
        if (!old.equals("轻点在手机设置中，开启定位权限") && isPermisionGoverned) {
            CompassHandler.getInstance().setCityText("轻点在手机设置中，开启定位权限");
        }
    }


    /**
     * Runs only in pointer mode. It shows the hint unless the calibration tip is visible, hides
     * the clock and posts a hint matching the current rotation mode. It also hides the crossline,
     * and schedules the hint to hide after 4 s.
     */
    private void setTextViewString(Activity activity) {

        if (CompassSettings.getInstance().getPointerCompassMode()) {
            if (calibratelayout.getVisibility() != View.VISIBLE) {
                tvPointerInfo.setVisibility(View.VISIBLE);
                timeInfo.setVisibility(View.GONE);
            }
            if (CompassSettings.getInstance().getCompassMode()) {
                if (isDigitalCompassPointerRotate) {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_pointer));

                } else {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_dial));
                }
            }

            if (CompassSettings.getInstance().getShadowMode()) {
                if (isShadowCompassPointerRotate) {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_pointer));
                } else {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_dial));
                }
            }
            if (CompassSettings.getInstance().getPointerCompassMode()) {
                if (isPointerCompassDialRotate) {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_dial));

                } else {
                    compassFragmentViewModel.getPointerHint().postValue(activity.getString(R.string.info_click_pointer));
                }
                EventBusManager.getInstance().getEventBus().post(new CrosslineEvent(false));
            }
            // The pending hide is removed first, so each call restarts the 4000 ms countdown
            // instead of adding a second one.
            tvPointerInfo.removeCallbacks(displayPointerTVRunnable);
            tvPointerInfo.postDelayed(displayPointerTVRunnable, 1000 * 4);
            // A tap hides the hint early and brings the clock back if time info is enabled.
            tvPointerInfo.setOnClickListener(view -> {
                tvPointerInfo.setVisibility(View.GONE);
                if (Objects.equals(true, CompassState.getInstance().getTimeInfoVisible().getValue())) {
                    timeInfo.setVisibility(View.VISIBLE);
                }
            });

        } else {
            tvPointerInfo.removeCallbacks(displayPointerTVRunnable);
            tvPointerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the pointer hint and restores the clock only if the time info setting is on.
     */
    private Runnable displayPointerTVRunnable = () -> {
        tvPointerInfo.setVisibility(View.GONE);
        if (Objects.equals(true, CompassState.getInstance().getTimeInfoVisible().getValue())) {
            timeInfo.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Logger.getInstance().error("CompassFragment", "CompassFragment  Started");
        // On each start, if location mode is off, a long toast asks the user to enable it.
        if (!CompassSettings.getInstance().isLocationModeOn()) {

            new ToastHelper().postToastResDuration(R.string.enable_gps_dialog, Toast.LENGTH_LONG);
        }

    }


    /**
     * Chooses the one visible compass by testing modes in order: digital, pointer, iOS, minimal,
     * coloured iOS, shadow, else the image dial. Each helper removes the other views. The
     * crossline and click overlay are then raised so they stay above the newly added compass view.
     */
    private void setCompassVisibleByCondition(Activity activity) {
        if (CompassSettings.getInstance().getCompassMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::111");
            setCompssVisibleBy1(activity);
        } else if (CompassSettings.getInstance().getPointerCompassMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::222");
            setCompssVisibleBy2(activity);
        } else if (CompassSettings.getInstance().getIosMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::333");
            setCompssVisibleBy4(activity);
        } else if (CompassSettings.getInstance().getJijianMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::444");
            setCompssVisibleBy5(activity);
        }else if (CompassSettings.getInstance().getChengseIosMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::555");
            setCompssVisibleBy4(activity);
        }
        else if (CompassSettings.getInstance().getShadowMode()) {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::666");
            setCompssVisibleBy6(activity);
        }else {
            Logger.getInstance().notice("testsetpaused", "setCompassVisibleByCondition setCompssVisibleBy:::444");
            setCompssVisibleBy3(activity);
        }
        rlCrossline.bringToFront();
        clickImage.bringToFront();
    }

    /**
     * Also reapplies the last theme, so a newly built compass view gets the current colors.
     */
    private void setCompassVisibleByConditionFull(Activity activity) {
        setCompassVisibleByCondition(activity);
        if (uiTheme != null) EventBusHelper.getInstance().setUiTheme(uiTheme);
    }

    /**
     * A translucent background (alpha byte 0x40) is used only when the bottom bar, split lines and
     * new layout are all off; otherwise it is transparent.
     */
    private void setIndicatorColor() {
        if (!CompassSettings.getInstance().getDisplayBottomBar() && !CompassSettings.getInstance().getDisplaySplitLines() && !CompassSettings.getInstance().getUseNewLayout()) {
            infoPageindicator.setBackgroundColor(Color.parseColor("#40212021"));
        } else {
            infoPageindicator.setBackgroundColor(0x00000000);
        }
    }

    /**
     * Reloads the four rotation flags from preferences.
     */
    private void setParas() {
        isCompassRotate = CompassSettings.getInstance().getBooleanPrefOff("isCompassRotate");
        isDigitalCompassPointerRotate = CompassSettings.getInstance().getBooleanPrefOff("isDigitalCompassPointerRotate");
        isShadowCompassPointerRotate = CompassSettings.getInstance().getBooleanPrefOff("isShadowCompassPointerRotate");
        isPointerCompassDialRotate = CompassSettings.getInstance().getBooleanPrefOff("isPointerCompassDialRotate");
    }


    /**
     * Dark, gray and blue themes get light lines; gold, white and green get black lines. Any other
     * theme leaves the line as it is, and nothing happens while the pointer view does not exist.
     */
    private void setIsBlackLine(ThemeUpdateListener.UiThemeType b) {
        if (Objects.isNull(compassPointerView)) return;
        if ((UiThemeType.DESIGNDARK == b || UiThemeType.GRAY == b)) {
            compassPointerView.setIsBlackLine(false);
        } else if (UiThemeType.GOLD == b) {
            compassPointerView.setIsBlackLine(true);
        } else if (UiThemeType.WHITE == b) {
            compassPointerView.setIsBlackLine(true);
        } else if (UiThemeType.GREEN == b) {
            compassPointerView.setIsBlackLine(true);
        } else if (UiThemeType.BLUE == b) {
            compassPointerView.setIsBlackLine(false);
        }
    }


    @Override
    public void onStop() {
        // Log only; no callbacks are released here, that happens in fragmentOnGone and
        // onDestroyView.
        Logger.getInstance().error("CompassFragment", "CompassFragment  onStopped");

        super.onStop();

    }

    @Override
    public void onPause() {
        Logger.getInstance().error("CompassFragment", "CompassFragment  onPaused");

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Closes the startup timing opened in onCreateView.
        Logger.getInstance().logEndTime(new Date().getTime(), false);


    }


    @Override
    public void OnSizeChanged(int w, int h) {

    }

    /**
     * Applies a theme to the view models and every existing compass view. The TIGER compass with
     * its particular dial picture forces GOLD and passes true to applyUiTheme. The info icon, tint
     * color, clock background and weather text color are each chosen per theme.
     */
    @Override
    public void updateUITheme(ThemeUpdateListener.UiThemeType b) {
        // Keeps the requested theme, not the GOLD override, so compass views built later use the
        // user's choice.
        uiTheme = b;
        if (Objects.equals(CompassSettings.getInstance().getCompassIndex(), CompassSettings.CompassMode.TIGER.ordinal())
                &&
                compassPicRscArray[CompassSettings.getInstance().getCompassIndex()] == R.drawable.compass_nazha_compass) {
            b = UiThemeType.GOLD;
            AllToolsViewModel.getViewModel().applyUiTheme(b, true);
        } else {
            AllToolsViewModel.getViewModel().applyUiTheme(b, false);

        }
        AllToolsViewModel.getViewModel().setUiTheme(b);
        ThemeManager.Companion.getInstance().setTheme(b);

        if (UiThemeType.DESIGNDARK == b || b == UiThemeType.BLUE || b == UiThemeType.GRAY) {
            final Drawable infoDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.combined_info_light);
            AllToolsViewModel.getViewModel().setCombinedInfoIcon(infoDrawable);
        } else if (b == UiThemeType.GREEN || b == UiThemeType.GOLD || b == UiThemeType.WHITE) {
            final Drawable infoDrawable = ResourceHelper.getInstance().getDrawable(R.drawable.combined_info_dark);
            AllToolsViewModel.getViewModel().setCombinedInfoIcon(infoDrawable);
        }
        // The default color covers any theme not listed below.
        int colorid = ResourceHelper.getInstance().getColor(2131100680);
        if (b == UiThemeType.DESIGNDARK || b == UiThemeType.GRAY) {
            colorid = ResourceHelper.getInstance().getColor(2131099898);
        } else if (b == UiThemeType.GOLD) {
            colorid = ResourceHelper.getInstance().getColor(2131099707);
        } else if (b == UiThemeType.WHITE) {
            colorid = ResourceHelper.getInstance().getColor(2131100683);
        } else if (b == UiThemeType.BLUE) {
            colorid = ResourceHelper.getInstance().getColor(2131100679);
        } else if (b == UiThemeType.GREEN) {
            colorid = ResourceHelper.getInstance().getColor(2131100680);
        }
        
        // The same tint goes on the compound drawables of all three info labels.
        TextViewCompat.setCompoundDrawableTintList(tv_mag,ColorStateList.valueOf(colorid));
        TextViewCompat.setCompoundDrawableTintList(tv_alt,ColorStateList.valueOf(colorid));
        TextViewCompat.setCompoundDrawableTintList(tv_pre,ColorStateList.valueOf(colorid));
        
        setIsBlackLine(b);
        if (UiThemeType.DESIGNDARK != b && UiThemeType.GRAY != b) {
            if (UiThemeType.GOLD == b) {
                timeInfo.setBackgroundResource(R.drawable.background_weather_yellow);
                timeInfo.setTextColor(NewsApplication.instance.getColor(2131099707));
                compatweatherInfo.setTextColor(ResourceHelper.getInstance().getColor(2131099707));
            } else if (UiThemeType.WHITE == b) {
                timeInfo.setBackgroundResource(R.drawable.background_weather_white);
                timeInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100684));
                compatweatherInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100683));
            } else if (UiThemeType.GREEN == b) {
                timeInfo.setBackgroundResource(R.drawable.background_weather_green);
                timeInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100681));
                compatweatherInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100680));
            } else if (UiThemeType.BLUE == b) {
                timeInfo.setBackgroundResource(R.drawable.background_weather_blue);
                timeInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100678));
                compatweatherInfo.setTextColor(ResourceHelper.getInstance().getColor(2131100679));
            }

        } else {
            if (UiThemeType.GRAY == b) {
                timeInfo.setBackgroundResource(R.drawable.background_weather);

            } else {
                timeInfo.setBackgroundResource(R.drawable.background_weather_black);

            }
            timeInfo.setTextColor(ResourceHelper.getInstance().getColor(2131099905));
            compatweatherInfo.setTextColor(ResourceHelper.getInstance().getColor(2131099905));
        }
        if (!Objects.isNull(iosCompass)) {
            iosCompass.setTheme(b);
        }
        if (!Objects.isNull(jianjieCompass)) {
            jianjieCompass.setTheme(b);
        }
        if (!Objects.isNull((digitalCompassView))) {
            digitalCompassView.setUITheme(b);
        }
        if (!Objects.isNull((shadowCompassView))) {
            shadowCompassView.setUITheme(b);
        }
    }

    @Override
    public void updateCustomUITheme(ThemeUpdateListener.CustomThemeType b) {

    }

    /**
     * While isStartingScreenShot is true, setPaused ignores calls. onActivityResult clears it once
     * the capture request returns.
     */
    public void requestScreenShot() {
        isStartingScreenShot = true;
        ScreenCaptureHelper.getInstance().init(requireActivity()).requestCapturePermission(this);
    }

    /**
     * Only request code 0 is handled. On RESULT_OK it starts MediaService with the result code and
     * data. Either result clears the capture flag, so setPaused works again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                mediaServiceIntent = new Intent(getActivity(), MediaService.class);
                mediaServiceIntent.putExtra("code", resultCode);
                mediaServiceIntent.putExtra("data", data);
                requireActivity().startService(mediaServiceIntent);
                isStartingScreenShot = false;
            } else {
                isStartingScreenShot = false;
            }
        }
    }

    /**
     * Shared between the renderers, which write them each frame, and the slow runnables, which
     * read them. The -999 backups differ from any real angle, so the first frame always redraws
     * and the first slow tick always updates the text. mMagFieAbsVal stays -1 until the first
     * frame.
     */
    private float mLastestDirection = -1f;
    private float mLastestDirectionBak = -999f;
    private float mDisplayDirectionBak1 = -999f;
    private float mDisplayDirection = 0f;
    private float mMagFieAbsVal = -1f;

    /**
     * Each renderer stores latestDirection (drives rotation) and displayDirection (drives the number shown). It redraws
     * only when latestDirection differs from the previous frame. The number passed to the constructor is kept
     * as each renderer has it.
     */
    private OrientationRenderer timerFeedbackInterfaceDigital = new OrientationRenderer(360) {

        // The digital renderer posts no reading string; it only feeds both directions into the
        // view's sensor values before refresh.
        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {
            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;
            mLastestDirection = latestDirection;
            mDisplayDirection = displayDirection;
            if (mLastestDirectionBak != mLastestDirection) {
                digitalCompassView.getSensorValue().setDisplayDirection(mDisplayDirection);
                digitalCompassView.getSensorValue().setLatestDirection(mLastestDirection);
                digitalCompassView.refresh();
                mLastestDirectionBak = mLastestDirection;
            }
        }
    };

    /**
     * Besides redrawing, the shadow renderer posts the reading as the current point name plus the
     * rounded display angle. For example, "东北" and a display angle that normalizes to 44.6 give
     * "东北 45°".
     */
    private OrientationRenderer timerFeedbackInterfaceShadow = new OrientationRenderer(365) {

        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {
            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;
            mLastestDirection = latestDirection;
            mDisplayDirection = displayDirection;
            if (mLastestDirectionBak != mLastestDirection) {
                shadowCompassView.getSensorValue().setDisplayDirection(mDisplayDirection);
                shadowCompassView.getSensorValue().setLatestDirection(mLastestDirection);
                shadowCompassView.refresh();
                mLastestDirectionBak = mLastestDirection;
                String d = String.valueOf(Math.round(UpdateUITimerObservable.getInstance().normalizeDegree(mDisplayDirection)));
                compassFragmentViewModel.getCompassReading().postValue(String.format("%s %s%s", mDirectionString, d, "°"));
            }
        }
    };

    /**
     * Only the latest direction is passed to the pointer view. The display direction reaches the
     * screen only through the reading string.
     */
    private OrientationRenderer timerFeedbackInterfacePointer = new OrientationRenderer(361) {

        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {

            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;

            mLastestDirection = latestDirection;

            mDisplayDirection = displayDirection;

            if (mLastestDirectionBak != mLastestDirection) {
                compassPointerView.setRotate(mLastestDirection);

                mLastestDirectionBak = mLastestDirection;
                String d = String.valueOf(Math.round(UpdateUITimerObservable.getInstance().normalizeDegree(mDisplayDirection)));
                compassFragmentViewModel.getCompassReading().postValue(String.format("%s %s%s", mDirectionString, d, "°"));

            }
        }
    };

    /**
     * Passes the latest orientation event along with the degree, so the view can react to how the
     * device is held.
     */
    private OrientationRenderer timerFeedbackInterfaceIOS = new OrientationRenderer(363) {

        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {

            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;

            mLastestDirection = latestDirection;

            mDisplayDirection = displayDirection;

            if (mLastestDirectionBak != mLastestDirection) {
                iosCompass.setOrientationEvent(orientationEvent);
                iosCompass.setDegree(mLastestDirection);

                mLastestDirectionBak = mLastestDirection;
                String d = String.valueOf(Math.round(UpdateUITimerObservable.getInstance().normalizeDegree(mDisplayDirection)));
                compassFragmentViewModel.getCompassReading().postValue(String.format("%s %s%s", mDirectionString, d, "°"));

            }
        }
    };

    /**
     * Like the iOS renderer, but no reading string is posted.
     */
    private OrientationRenderer timerFeedbackInterfaceJianjie = new OrientationRenderer(364) {

        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {

            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;

            mLastestDirection = latestDirection;

            mDisplayDirection = displayDirection;

            if (mLastestDirectionBak != mLastestDirection) {
                jianjieCompass.setOrientationEvent(orientationEvent);
                jianjieCompass.setDegree(mLastestDirection);

                mLastestDirectionBak = mLastestDirection;
            }
        }
    };

    /**
     * Normalizing the direction parameter leaves the field mDisplayDirection as it
     * was. Sectors are 45° wide and centred on the compass points. North is (0, 22.5] and (337.5,
     * 360]; 200.0 gives "南" and "200°". A value of exactly 0 matches no branch and keeps the
     * previous name.
     */
    public void updateDirection(float direction) {
        // The azimuth text is built from the rounded normalized angle. The sector name is posted
        // only when it differs from the text already shown.
        direction = UpdateUITimerObservable.getInstance().normalizeDegree(direction);
        float d = direction;
        String dstr = String.valueOf(Math.round(d));
        if (d > 0.0f && d <= 22.5f) {
            mDirectionString = "北";
        } else if (d > 22.5f && d <= 67.5f) {
            mDirectionString = "东北";
        } else if (d > 67.5f && d <= 112.5f) {
            mDirectionString = "东";
        } else if (d > 112.5f && d <= 157.5f) {
            mDirectionString = "东南";
        } else if (d > 157.5f && d <= 202.5f) {
            mDirectionString = "南";
        } else if (d > 202.5f && d <= 247.5f) {
            mDirectionString = "西南";
        } else if (d > 247.5f && d <= 292.5f) {
            mDirectionString = "西";
        } else if (d > 292.5f && d <= 337.5f) {
            mDirectionString = "西北";
        } else if (d > 337.5f && d <= 360.0f) {
            mDirectionString = "北";
        }
        if (!Objects.equals(mDirectionString, directionTextview.getText())) {
            compassFragmentViewModel.getDirectionText().postValue(mDirectionString);
        }
        if (!Objects.equals(dstr, azimuthTextview.getText())) {
            compassFragmentViewModel.getAzimuthText().postValue(dstr + "°");
        }
    }

    /**
     * Slow-tick text update. It calls updateDirection only when the display direction changed
     * since the last run, and returns before the azimuth view exists. Exceptions are swallowed, so
     * one bad tick does not stop later ones.
     */
    private Runnable mUITextRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (azimuthTextview == null) return;
                if (mDisplayDirectionBak1 != mDisplayDirection) {
                    updateDirection(mDisplayDirection);
                    mDisplayDirectionBak1 = mDisplayDirection;
                }


            } catch (Exception ignored) {

            }
        }
    };


    /**
     * In digital mode, copies the wind speed (when weather info exists) and the last magnetic
     * magnitude into the view. The calibration update runs in every mode, so both this runnable
     * and the shadow one keep the tip current.
     */
    private Runnable updateDigtalCompassMagRunnable = new Runnable() {

        @Override
        public void run() {
            WeatherInfo weatherInfo = StateHolder.getInstance().getInfo();

            if (CompassSettings.getInstance().getCompassMode()) {
                if (!Objects.isNull(weatherInfo)) {
                    digitalCompassView.getSensorValue().setWindSpeed(weatherInfo.getWindSpeed());
                }
                digitalCompassView.getSensorValue().setMagneticField(mMagFieAbsVal);
            }
            updateDegreeAndMoreEvent(degreeMoreEvent);

        }
    };

    /**
     * Same as the digital runnable, for the shadow compass view.
     */
    private Runnable updateShadowCompassMagRunnable = new Runnable() {

        @Override
        public void run() {
            WeatherInfo weatherInfo = StateHolder.getInstance().getInfo();

            if (CompassSettings.getInstance().getShadowMode()) {
                if (!Objects.isNull(weatherInfo)) {
                    shadowCompassView.getSensorValue().setWindSpeed(weatherInfo.getWindSpeed());
                }
                shadowCompassView.getSensorValue().setMagneticField(mMagFieAbsVal);
            }
            updateDegreeAndMoreEvent(degreeMoreEvent);

        }
    };

    private OrientationRenderer timerFeedbackInterfaceImage = new OrientationRenderer(362) {

        @Override
        public void render(float targetDirection, float displayDirection, float latestDirection, ViewConfig degreeMoreEvent) {

            mMagFieAbsVal = degreeMoreEvent.getTopLimit();
            CompassFragment.this.degreeMoreEvent = degreeMoreEvent;

            mLastestDirection = latestDirection;

            mDisplayDirection = displayDirection;

            if (mLastestDirectionBak != mLastestDirection) {
                znzImage.updateRotation(mLastestDirection);
                if (isCompassRotate) logoImage.updateRotation(mLastestDirection);
                mLastestDirectionBak = mLastestDirection;
                String d = String.valueOf(Math.round(UpdateUITimerObservable.getInstance().normalizeDegree(mDisplayDirection)));
                compassFragmentViewModel.getCompassReading().postValue(String.format("%s %s%s", mDirectionString, d, "°"));
            }
        }
    };

    /**
     * Skipped while invisible, and before the first renderer frame has stored a config. The
     * config's top margin is used as the calibration status.
     */
    public void updateDegreeAndMoreEvent(ViewConfig degreeMoreEvent) {
        if (isInvisible()) return;
        if (degreeMoreEvent == null) return;
        setCalibrationTipStatus(degreeMoreEvent.getTopMargin());
    }

    private void setCalibrationTipStatus(int status) {
        // -100 means no status has been reported yet
        if (status == -100) {
            status = 3;
        }
        // Only a change of status reaches the tip. Status 0 shows it in red, 1 in yellow, and
        // every other value hides it. For example, going from 0 to 1 re-shows the tip with the
        // yellow text.
        if (lastStatus != status) {
            if (status == 0) {
                setCalibrationTipVisible(View.VISIBLE, -999, Color.RED);
            } else if (status == 1) {
                setCalibrationTipVisible(View.VISIBLE, -999, Color.YELLOW);
            } else {
                setCalibrationTipVisible(View.GONE, status, Color.WHITE);
            }
            lastStatus = status;
        }
    }

    private void setCalibrationTipVisible(int visibility, int status, @ColorInt int color) {
        // Posted to calibratelayout, so the view changes run on its thread even though the slow
        // runnables call this.
        calibratelayout.post(() -> {
            View layout = calibratelayout;
            // The click listener, which opens the calibration animation dialog, is attached only
            // once.
            if (!layout.hasOnClickListeners()) {
                layout.setOnClickListener(view -> setShowAnim());
            }
            // -999 forces the tip to be refreshed even when visibility is unchanged
            if (layout.getVisibility() != visibility || status == -999) {
                // The tip is shown only when the pointer hint is not visible, and it hides the
                // clock because they share space.
                if (visibility == View.VISIBLE) {
                    if (tvPointerInfo.getVisibility() != View.VISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                        timeInfo.setVisibility(View.GONE);
                    }
                } else {
                    // Hiding the tip brings back the clock if time info is enabled and closes any
                    // open calibration animation dialog.
                    layout.setVisibility(View.GONE);
                    if (Objects.equals(Boolean.TRUE, CompassState.getInstance().getTimeInfoVisible().getValue())) {
                        timeInfo.setVisibility(View.VISIBLE);
                    }
                    if (getContext() != null) {
                        try {
                            DialogManager.Companion.getInstance().dismissDialog(mActivity, ad_anima);
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (visibility == View.VISIBLE) {
                    calibrationHintText.setTextColor(color);
                    calibrationIcon.setVisibility(View.GONE);
                    // Showing the tip also sets its text color and runs the icon fade-in.
                    Animation animation = AnimationUtils.loadAnimation(NewsApplication.instance, R.anim.calibration_icon_fade_in);
                    calibrationIcon.setVisibility(View.VISIBLE);
                    calibrationIcon.startAnimation(animation);
                }
            }
        });
    }

    private void toast(String msg) {
        new ToastHelper().postToastDuration(msg, Toast.LENGTH_LONG);
    }

    /**
     * A mode of 10 or more, the length of logoImageRscArray, falls back to 0; for example, 12
     * becomes 0. The result is stored in compassWhich and the settings, and weather visibility is
     * recomputed.
     */
    private void setTheCompass(int mode) {
        try {
            if (mode >= logoImageRscArray.length) {
                mode = 0;
            }
            compassWhich = mode;
            CompassSettings.getInstance().setCompassIndex(mode);
            setIfDisplayWeather();
        } catch (Exception ignored) {
        }
    }

    /**
     * Order matters. The renderers are removed first, because rebuilding the views sets the old
     * view fields to null and a registered renderer would dereference them. The renderer for the
     * new mode is registered only after its view exists.
     */
    private void switchCompassFullFlowed(Activity activity, int mode) {
        unregisterTimerInterfaceCallback();
        setTheCompass(mode);
        setCompassVisibleByConditionFull(activity);
        setTextViewString(activity);
        generateLiveData(mode);
        registerTimerInterfaceCallback();
    }

    @Override
    public void ifAppliedLocation(boolean allow) {
        setIfDisplayWeather();
        toggleOfGetLocPerm(allow);
    }

    /**
     * Opens the preset dialog, but only when the tracked current activity is a HomeActivity;
     * otherwise a toast asks the user to try again. The dialog is shown only while that activity
     * is alive.
     */
    public void setznzImageOutlook() {
        Activity atacity = ActivityTracker.getInstance().getCurrentActivity();
        if (atacity instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity)atacity;
            AlertdialogChooseDisplaymodeBinding alertdialogChooseDisplayModeBinding = AlertdialogChooseDisplaymodeBinding.inflate(activity.getLayoutInflater());
            AlertDialog ad = new AlertDialog.Builder(activity, com.alrelio.brinorix.baseutil.R.style.CustomAlertDialogStyle).setView(alertdialogChooseDisplayModeBinding.getRoot()).create();
            alertdialogChooseDisplayModeBinding.advancedButton.setOnClickListener(getAdvancedButtonListener(ad));
            alertdialogChooseDisplayModeBinding.confirmButton.setOnClickListener(getConfirmListener(ad));
            alertdialogChooseDisplayModeBinding.displayModeGroup.setOnCheckedChangeListener(getOnCheckChangeListerner(ad, alertdialogChooseDisplayModeBinding.advancedButton, alertdialogChooseDisplayModeBinding.confirmButton));
            if (new PrivacyDialogs().isActivityAlive(ActivityTracker.getInstance().getCurrentActivity())) {
                new PrivacyDialogs().showDialogSafely(ad, null);
            }
        } else {
            new ToastHelper().postToastDuration("点太快了，请重试一下", Toast.LENGTH_SHORT);
        }
    }


    @NonNull
    private View.OnClickListener getConfirmListener(AlertDialog ad) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only closes the dialog; each preset is already saved when its radio button is
                // checked.
                ad.dismiss();
            }
        };
    }

    @NonNull
    public RadioGroup.OnCheckedChangeListener getOnCheckChangeListerner(AlertDialog ad, Button advancedButton, Button confirmButton) {
        return new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset writes a theme, a compass, the bottom bar and layout flags, and
                // INFODISPLAY. For example, rb_model1 selects GRAY, the shadow compass, the old
                // layout without a bar and the simple info panel.
                switch (checkedId) {
                    case R.id.rb_model1:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.GRAY.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.SHADOW.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(false);
                        CompassSettings.getInstance().setUseNewLayout(false);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 0);
                        break;

                    case R.id.rb_model2:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.DESIGNDARK.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.CHENGSEIOS.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(false);
                        CompassSettings.getInstance().setUseNewLayout(false);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 1);
                        break;

                    case R.id.rb_model3:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.DESIGNDARK.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.JIANJIE.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(true);
                        CompassSettings.getInstance().setUseNewLayout(true);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 0);
                        break;

                    case R.id.rb_model4:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.GOLD.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.JINSHU.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(true);
                        CompassSettings.getInstance().setUseNewLayout(true);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 1);
                        break;

                    case R.id.rb_model5:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.WHITE.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.TIGER.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(false);
                        CompassSettings.getInstance().setUseNewLayout(true);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 0);
                        break;

                    case R.id.rb_model6:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.GREEN.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.JIJIAN.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(true);
                        CompassSettings.getInstance().setUseNewLayout(false);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 1);
                        break;

                    case R.id.rb_model7:
                        CompassSettings.getInstance().putInt("COLORTHEMEINDEX", UiThemeType.BLUE.ordinal());
                        CompassSettings.getInstance().putInt("COMPASSINDEX", CompassSettings.CompassMode.SILVERYELLOWTHEME.ordinal());
                        CompassSettings.getInstance().setDisplayBottomBar(true);
                        CompassSettings.getInstance().setUseNewLayout(false);
                        CompassSettings.getInstance().putInt("INFODISPLAY", 0);
                        break;

                    default:
                        break;
                }
                // The fragment is reloaded even when no known id matched. The dialog's listeners
                // are then re-created from the activity's current fragment, so later taps act on
                // the instance that replaced this one.
                HomeActivity atacity = ((HomeActivity)ActivityTracker.getInstance().getCurrentActivity());
                atacity.reloadCompassFragment();
                EventBusHelper.getInstance().notifyChanged(atacity);
                group.setOnCheckedChangeListener(atacity.getmCompassFragment().getOnCheckChangeListerner(ad, advancedButton, confirmButton));
                advancedButton.setOnClickListener(atacity.getmCompassFragment().getAdvancedButtonListener(ad));
                confirmButton.setOnClickListener(atacity.getmCompassFragment().getConfirmListener(ad));
            }
        };
    }

    @NonNull
    private View.OnClickListener getAdvancedButtonListener(AlertDialog ad) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the preset dialog and opens the advanced chooser on the activity's
                // current compass fragment.
                ad.dismiss();
                HomeActivity atacity = ((HomeActivity) ActivityTracker.getInstance().getCurrentActivity());
                atacity.getmCompassFragment().setznzImageOutlookAdvance(atacity);
            }
        };
    }

    /**
     * Depth-first, in child order: nested groups are expanded first, and plain TextView children
     * are collected as they appear.
     */
    private List<TextView> getChildTextView(ViewGroup group) {
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                list.addAll(getChildTextView((ViewGroup) childAt));
            } else if (childAt instanceof TextView) {
                list.add((TextView) childAt);
            }
        }
        return list;
    }

    /**
     * Returns false only when the view exists and its text is neither empty nor "不适用".
     */
    private boolean isNullOrDash(TextView view) {
        if (view != null && !Objects.equals(view.getText(), "")) {
            CharSequence text = view.getText();
            if (!Objects.equals(text, "不适用")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule for a plain string: null, empty or "不适用" count as missing.
     */
    private boolean isNullOrDash(String text) {
        if (text != null && !text.equals("")) {
            if (!text.equals("不适用")) {
                return false;
            }
        }
        return true;
    }


    /**
     * Measures with UNSPECIFIED on both axes to get the view's natural height, even when it has
     * not been laid out yet.
     */
    private int getHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * True when half the height left over inside relativeLayout1 exceeds pt converted to pixels. A
     * zero height, as before layout, falls back to measuring. For example, 1000 and 700 leave 150
     * on each side, which beats an expected 120 px.
     */
    private boolean getIfMatchExceptedHeight(View compatweatherArea, float pt) {
        int rlHeight = relativeLayout1.getHeight();
        if (0 == rlHeight) rlHeight = getHeight(relativeLayout1);
        int compassViewHeight = compatweatherArea.getHeight();
        if (0 == compassViewHeight) compassViewHeight = getHeight(compatweatherArea);

        float expectHeight = AutoSizeUtils.pt2px(NewsApplication.instance, pt);
        Logger.getInstance().info("compassfragmentsize", "rlHeight:" + rlHeight + ":cvHeight:" + compassViewHeight + ":expectHeight:" + expectHeight);
        float diff = (rlHeight - compassViewHeight) / 2f;
        return diff > expectHeight;
    }

    private void setShowAnim() {
        if (getActivity() == null) return;
        // The dialog and its binding are created once and reused. Closing the dialog stops the
        // frame animation.
        if (ad_anima == null) {
            adanimbinding = DialogAnimBinding.inflate(LayoutInflater.from(NewsApplication.instance));

            ad_anima = new AlertDialog.Builder(getActivity()).setView(adanimbinding.getRoot()).create();
            ad_anima.setOnDismissListener(dialog -> {
                (((AnimationDrawable) (adanimbinding.picAnimation.getDrawable()))).stop();
            });
        }
        if (ad_anima != null && adanimbinding != null) {
            (((AnimationDrawable) (adanimbinding.picAnimation.getDrawable()))).start();//播放动画
            // The dialog is shown only while the fragment is visible and its activity is alive.
            if (!isInvisible() && new PrivacyDialogs().isActivityAlive(getActivity())) {
                ad_anima.show();
            }
        }

    }

    private DialogAnimBinding adanimbinding;

    private AlertDialog ad_anima;

    /**
     * Advanced chooser with theme, compass, style, grid line and close buttons. Each sub-button
     * opens its own dialog and then dismisses this one. compassWhich is reset to -1 so the delayed
     * analytics check compares against the next pick.
     */
    public void setznzImageOutlookAdvance(HomeActivity activity) {
        try {
            compassWhich = -1;
            DialogChooseskinBinding dialog = DialogChooseskinBinding.inflate(activity.getLayoutInflater());
            AlertDialog ad = new AlertDialog.Builder(activity, com.alrelio.brinorix.baseutil.R.style.CustomAlertDialogStyle).setView(dialog.getRoot()).create();

            dialog.themeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The clicked position is saved as COLORTHEMEINDEX and applied through the
                    // activity's current fragment, but only while that fragment is visible. The
                    // list always opens with the first entry checked.
                    AlertDialog ad1 = new AlertDialog.Builder(activity, com.alrelio.brinorix.baseutil.R.style.CustomAlertDialogStyle).setTitle("选择主题").setCancelable(true).setSingleChoiceItems(themeNames, 0, (dialog1, which) -> {
                        if (!activity.getmCompassFragment().isInvisible()) {
                            CompassSettings.getInstance().putInt("COLORTHEMEINDEX", which);
                            activity.getmCompassFragment().switchTheme(which);
                        }
                    }).setNegativeButton("确 认", (dialog12, which) -> {
                    }).create();
                    if (new PrivacyDialogs().isActivityAlive(activity)) {
                        new PrivacyDialogs().showDialogSafely(ad1,null);
                    }
                    DialogManager.Companion.getInstance().dismissDialog(activity, ad);
                    
                }
            });

            dialog.compassButton.setOnClickListener(new View.OnClickListener() {
                // Runs 10 s after a pick and reports only if compassWhich still equals that pick,
                // so a quick series of picks reports just the one that stayed.
                private void setTheCompassWorks(int which){
                    try {
                        if (which == compassWhich) {
                            AnalyticsReporter.getInstance().reportCompassStyle("切换罗盘样式为", "switchCompassStyle", "切换罗盘样式为:" + compassNames[compassWhich]);
                        }
                    } catch (Exception ignored) {
                    }
                }
                private void switchCompassFull(HomeActivity homeActivity, int which) {
                    if (!homeActivity.getmCompassFragment().isInvisible()) {
                        // A which of -1 is replaced by the saved index for the delayed check. List
                        // clicks pass 0 to 9.
                        int selected = which == -1 ? CompassSettings.getInstance().getCompassIndex() : which;
                        ThreadManager.getInstance().postDelayedToMainThread(() -> setTheCompassWorks(selected), 10000L);
                        homeActivity.getmCompassFragment().switchCompassFullFlowed(homeActivity, which);
                    }
                }


                @Override
                public void onClick(View v) {
                    AlertDialog ad1 = new AlertDialog.Builder(activity, com.alrelio.brinorix.baseutil.R.style.CustomAlertDialogStyle).setTitle("选择表盘").setCancelable(true).setSingleChoiceItems(compassNames, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switchCompassFull(activity, which);
                        }
                    }).setNegativeButton("确 认", (dialog1, which) -> {
                    }).create();
                    if (new PrivacyDialogs().isActivityAlive(activity)) {
                        new PrivacyDialogs().showDialogSafely(ad1, null);
                    }
                    DialogManager.Companion.getInstance().dismissDialog(activity, ad);

                    
                }
            });
            
            dialog.styleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener removes itself on the first tap, so a second tap cannot open
                    // another style list.
                    v.setOnClickListener(null);
                    String[] sizes = {"风格一", "风格二", "风格三", "风格四","风格五","风格六","风格七","风格八"};
                    AlertDialog ad1 = new AlertDialog.Builder(activity, com.alrelio.brinorix.baseutil.R.style.CustomAlertDialogStyle).setTitle("选择风格").setCancelable(true).setSingleChoiceItems(sizes, 0, (dialog12, which) -> {
                        // Positions come in pairs. Each pair fixes the bottom bar and layout
                        // flags, and the odd or even position picks INFODISPLAY 0 or 1; for
                        // example, position 5 means no bar, the old layout and INFODISPLAY 1. The
                        // fragment is then reloaded to apply the new layout.
                        switch (which) {
                            case 0:
                            case 1:
                                CompassSettings.getInstance().setDisplayBottomBar(true);
                                CompassSettings.getInstance().setUseNewLayout(true);
                                CompassSettings.getInstance().putInt("INFODISPLAY", which);
                                break;
                            case 2:
                            case 3:
                                CompassSettings.getInstance().setDisplayBottomBar(false);
                                CompassSettings.getInstance().setUseNewLayout(true);
                                CompassSettings.getInstance().putInt("INFODISPLAY", which - 2);
                                break;
                            case 4:
                            case 5:
                                CompassSettings.getInstance().setDisplayBottomBar(false);
                                CompassSettings.getInstance().setUseNewLayout(false);
                                CompassSettings.getInstance().putInt("INFODISPLAY", which - 4);
                                break;
                            case 6:
                            case 7:
                                CompassSettings.getInstance().setDisplayBottomBar(true);
                                CompassSettings.getInstance().setUseNewLayout(false);
                                CompassSettings.getInstance().putInt("INFODISPLAY", which - 6);
                                break;
                            default:
                                break;

                        }
                        activity.reloadCompassFragment();
                    }).setNegativeButton("确 认", (dialog1, which) -> {
                    }).create();
                    if (new PrivacyDialogs().isActivityAlive(activity)) {
                        new PrivacyDialogs().showDialogSafely(ad1,null);
                    }
                    DialogManager.Companion.getInstance().dismissDialog(activity, ad);
                    
                }
            });
            
            // This button and the line switch below both open the same grid line settings dialog.
            dialog.lineButton.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View view) {
                    PermissionDialogHelper helper = new PermissionDialogHelper();
                    helper.showGridLineSettingDialog(activity);
                    try {
                        DialogManager.Companion.getInstance().dismissDialog(activity, ad);
                    }catch (Exception ignored){

                    }
                }
            });

            dialog.lineSwitchButton.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View view) {
                    PermissionDialogHelper helper = new PermissionDialogHelper();
                    helper.showGridLineSettingDialog(activity);
                    try {
                        DialogManager.Companion.getInstance().dismissDialog(activity, ad);
                    }catch (Exception ignored){

                    }
                }
            });
            
            dialog.closeButton.setOnClickListener(new ClickInterval300Listener() {
                @Override
                public void onThrottledClick(View view) {
                    try {
                        DialogManager.Companion.getInstance().dismissDialog(activity, ad);
                    }catch (Exception ignored){

                    }
                }
            });

            // The advanced dialog is shown only while the current activity is alive. Any exception
            // while building it is printed, not thrown.
            if (new PrivacyDialogs().isActivityAlive(ActivityTracker.getInstance().getCurrentActivity())) {
                new PrivacyDialogs().showDialogSafely(ad, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Delivered off the main thread. The newest event is always stored for the iOS and minimal
     * renderers. The two change events go out only when the orientation enum differs from oldO.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBngThread(OrientationData orientationEvent) {
        if (isInvisible()) return;
        if (Objects.isNull(orientationEvent)) return;
        this.orientationEvent = orientationEvent;
        if (oldO == orientationEvent.getOrientation()) return;
        oldO = this.orientationEvent.getOrientation();
        EventBusManager.getInstance().getEventBus().post(new OrientationChangedEvent(true));
        EventBusManager.getInstance().getEventBus().post(new RefreshEvent());
    }

    /**
     * Delivered on the main thread, so visibility can be set directly. Nothing happens before
     * initViews has found rlCrossline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CrosslineEvent event) {
        if (null == rlCrossline) return;
        if (event.isVisible()) {
            rlCrossline.setVisibility(View.VISIBLE);
        } else {
            rlCrossline.setVisibility(View.GONE);
        }
    }


    /**
     * Each setCompssVisibleBy variant hides every other compass view, which removes and nulls it,
     * then shows one. Switching modes therefore always builds a fresh view for the new mode. This
     * one shows the digital view.
     */
    private void setCompssVisibleBy1(Activity activity) {
        setPointerCompassVisibility(activity, View.GONE);

        setIosCompassVisibility(activity,View.GONE);
        setJianjieCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.GONE);
        setLogoImageVisibility(activity, View.GONE);
        setDigitalCompassVisibility(activity, View.VISIBLE);
        setShadowCompassVisibility(activity, View.GONE);
    }

    /**
     * Pointer compass only.
     */
    private void setCompssVisibleBy2(Activity activity) {
        setDigitalCompassVisibility(activity, View.GONE);
        setIosCompassVisibility(activity,View.GONE);
        setJianjieCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.GONE);
        setLogoImageVisibility(activity, View.GONE);
        setPointerCompassVisibility(activity, View.VISIBLE);
        setShadowCompassVisibility(activity, View.GONE);
    }

    /**
     * Image mode: both the dial image and the logo overlay, taken from the drawable arrays at
     * compassWhich.
     */
    private void setCompssVisibleBy3(Activity activity) {

        setDigitalCompassVisibility(activity, View.GONE);
        setPointerCompassVisibility(activity, View.GONE);
        setIosCompassVisibility(activity,View.GONE);
        setJianjieCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.VISIBLE);
        setLogoImageVisibility(activity, View.VISIBLE);
        setShadowCompassVisibility(activity, View.GONE);
    }

    /**
     * Removing the iOS view before showing it throws away any existing instance, so the new one is
     * built and styled for the current iOS mode.
     */
    private void setCompssVisibleBy4(Activity activity) {
        setPointerCompassVisibility(activity, View.GONE);
        setDigitalCompassVisibility(activity, View.GONE);
        setJianjieCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.GONE);
        setLogoImageVisibility(activity, View.GONE);

        setIosCompassVisibility(activity, View.GONE);
        setIosCompassVisibility(activity, View.VISIBLE);

        setShadowCompassVisibility(activity, View.GONE);
    }

    /**
     * Minimal compass only.
     */
    private void setCompssVisibleBy5(Activity activity) {
        setPointerCompassVisibility(activity, View.GONE);
        setDigitalCompassVisibility(activity, View.GONE);
        setIosCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.GONE);
        setLogoImageVisibility(activity, View.GONE);

        setJianjieCompassVisibility(activity, View.VISIBLE);

        setShadowCompassVisibility(activity, View.GONE);
    }

    /**
     * Shadow compass only.
     */
    private void setCompssVisibleBy6(Activity activity) {
        setPointerCompassVisibility(activity, View.GONE);
        setDigitalCompassVisibility(activity, View.GONE);
        setIosCompassVisibility(activity,View.GONE);
        setZnzImageVisibility(activity, View.GONE);
        setLogoImageVisibility(activity, View.GONE);
        setJianjieCompassVisibility(activity,View.GONE);
        setShadowCompassVisibility(activity, View.VISIBLE);
    }

    /**
     * A new view gets a centered square of 965 pt. An existing view that was detached is re-added
     * with its own layout params. Size, theme, rotation mode and a redraw follow. The rotation
     * flag is inverted: pointer rotation true means the dial stays fixed. Hiding removes and nulls
     * the view, and values other than VISIBLE and GONE do nothing.
     */
    private void setShadowCompassVisibility(Activity activity, int visible) {
        if (visible == View.VISIBLE) {
            if (Objects.isNull(shadowCompassView)) {
                shadowCompassView = new ShadowCompassView(activity);
                RelativeLayout.LayoutParams ivsFrameLayoutParams = (RelativeLayout.LayoutParams) shadowCompassView.getLayoutParams();
                int iconCompassWidth = toPx(965);
                if (Objects.isNull(ivsFrameLayoutParams)) {
                    ivsFrameLayoutParams = new RelativeLayout.LayoutParams(iconCompassWidth, iconCompassWidth);
                } else {
                    ivsFrameLayoutParams.width = iconCompassWidth;
                    ivsFrameLayoutParams.height = iconCompassWidth;
                }

                ivsFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(shadowCompassView, ivsFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(shadowCompassView) == -1) {
                    parentCompass.addView(shadowCompassView);
                }
            }
            setSmallOfShadowCompass();
            if (!Objects.isNull(uiTheme)) {
                shadowCompassView.setUITheme(uiTheme);
            }
            shadowCompassView.setCompassRotate(!isShadowCompassPointerRotate);
            shadowCompassView.refresh();

        } else if (visible == View.GONE) {
            if (!Objects.isNull(shadowCompassView)) {
                if (parentCompass.indexOfChild(shadowCompassView) != -1) {
                    parentCompass.removeView(shadowCompassView);
                }
                shadowCompassView = null;
            }
        }
    }

    /**
     * Small only in the old layout with the bottom bar shown.
     */
    private void setSmallOfShadowCompass() {
        if (CompassSettings.getInstance().getUseNewLayout()) {
            shadowCompassView.setIsSmall(false);
        } else {
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                shadowCompassView.setIsSmall(true);
            } else {
                shadowCompassView.setIsSmall(false);
            }
        }
    }

    /**
     * Converts AutoSize pt units to pixels, truncating toward zero.
     */
    private int toPx(int size) {
        return (int) (float) AutoSizeUtils.pt2px(NewsApplication.instance, size);

    }

    /**
     * Same construction as the shadow view: 965 pt, centered, themed, and rotation set from the
     * inverted flag.
     */
    private void setDigitalCompassVisibility(Activity activity, int visible) {
        if (visible == View.VISIBLE) {
            if (Objects.isNull(digitalCompassView)) {
                digitalCompassView = new DigitalCompassView(activity);
                RelativeLayout.LayoutParams ivsFrameLayoutParams = (RelativeLayout.LayoutParams) digitalCompassView.getLayoutParams();
                int iconCompassWidth = toPx(965);
                if (Objects.isNull(ivsFrameLayoutParams)) {
                    ivsFrameLayoutParams = new RelativeLayout.LayoutParams(iconCompassWidth, iconCompassWidth);
                } else {
                    ivsFrameLayoutParams.width = iconCompassWidth;
                    ivsFrameLayoutParams.height = iconCompassWidth;
                }

                ivsFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(digitalCompassView, ivsFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(digitalCompassView) == -1) {
                    parentCompass.addView(digitalCompassView);
                }
            }
            // Sizing is set before the theme and rotation.
            setSmallOfDigitalCompass();

            if (!Objects.isNull(uiTheme)) {
                digitalCompassView.setUITheme(uiTheme);
            }
            digitalCompassView.setCompassRotate(!isDigitalCompassPointerRotate);
            digitalCompassView.refresh();

        } else if (visible == View.GONE) {
            if (!Objects.isNull(digitalCompassView)) {
                if (parentCompass.indexOfChild(digitalCompassView) != -1) {
                    parentCompass.removeView(digitalCompassView);
                }
                digitalCompassView = null;
            }
        }
    }

    /**
     * 945 pt square. The style is set with initialisation before sizing, so the view is drawn for
     * the right iOS variant.
     */
    private void setIosCompassVisibility(Activity activity, int visible) {
        if (visible == View.VISIBLE) {
            if (Objects.isNull(iosCompass)) {
                iosCompass = new IOSCompass(activity);
                RelativeLayout.LayoutParams ivsFrameLayoutParams = (RelativeLayout.LayoutParams) iosCompass.getLayoutParams();
                int iconCompassWidth = toPx(945);
                if (Objects.isNull(ivsFrameLayoutParams)) {
                    ivsFrameLayoutParams = new RelativeLayout.LayoutParams(iconCompassWidth, iconCompassWidth);
                } else {
                    ivsFrameLayoutParams.width = iconCompassWidth;
                    ivsFrameLayoutParams.height = iconCompassWidth;
                }

                ivsFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(iosCompass, ivsFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(iosCompass) == -1) {
                    parentCompass.addView(iosCompass);
                }
            }
            setIosCompassByCondition();

            setSmallOfIosCompass();
            if (!Objects.isNull(uiTheme)) {
                iosCompass.setTheme(uiTheme);
            }
        } else if (visible == View.GONE) {
            if (!Objects.isNull(iosCompass)) {
                if (parentCompass.indexOfChild(iosCompass) != -1) {
                    parentCompass.removeView(iosCompass);
                }
                iosCompass = null;
            }
        }
    }

    /**
     * Compact drawing for the iOS mode, full drawing for the coloured iOS mode.
     */
    private void setIosCompassByCondition( ) {
        if (CompassSettings.getInstance().getIosMode()) {
            iosCompass.setCompassStyleAndInit(CompassDrawer.MODE_COMPACT);
        } else if (CompassSettings.getInstance().getChengseIosMode()) {
            iosCompass.setCompassStyleAndInit(CompassDrawer.MODE_FULL);
        }
    }

    /**
     * Small only in the old layout with the bottom bar shown and weather visible.
     */
    private void setSmallOfDigitalCompass() {
        if (CompassSettings.getInstance().getUseNewLayout()) {
            digitalCompassView.setIsSmall(false);
        } else {
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                boolean collapseWeatherView = Objects.equals(CompassState.getInstance().getWeatherVisible().getValue(), true);
                if (collapseWeatherView) {
                    digitalCompassView.setIsSmall(true);
                } else {
                    digitalCompassView.setIsSmall(false);
                }
            } else {
                digitalCompassView.setIsSmall(false);

            }
        }
    }

    /**
     * Sets only the style, without the initialisation, on an existing iOS view; nothing happens
     * when none exists.
     */
    private void setIosCompass() {
        if (iosCompass!=null) {
            if (CompassSettings.getInstance().getIosMode()) {
                iosCompass.setCompassStyle(CompassDrawer.MODE_COMPACT);
            } else if (CompassSettings.getInstance().getChengseIosMode()) {
                iosCompass.setCompassStyle(CompassDrawer.MODE_FULL);
            }
        }
    }

    /**
     * New layout: small only with the bottom bar and visible weather. Old layout: small whenever
     * the bar is shown.
     */
    private void setSmallOfIosCompass() {
        if (CompassSettings.getInstance().getUseNewLayout()) {
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                boolean collapseWeatherView = Objects.equals(CompassState.getInstance().getWeatherVisible().getValue(), true);
                if (collapseWeatherView) {
                    iosCompass.setIsSmall(true);
                } else {
                    iosCompass.setIsSmall(false);
                }
            } else {
                iosCompass.setIsSmall(false);

            }
        } else {
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                iosCompass.setIsSmall(true);
            } else {
                iosCompass.setIsSmall(false);
            }
        }
    }

    /**
     * Minimal compass at 965 pt, centered, sized and themed after it is added.
     */
    private void setJianjieCompassVisibility(Activity activity, int visible) {
        if (visible == View.VISIBLE) {
            if (Objects.isNull(jianjieCompass)) {
                jianjieCompass = new JianjieCompassView(activity);
                RelativeLayout.LayoutParams ivsFrameLayoutParams = (RelativeLayout.LayoutParams) jianjieCompass.getLayoutParams();
                int iconCompassWidth = toPx(965);
                if (Objects.isNull(ivsFrameLayoutParams)) {
                    ivsFrameLayoutParams = new RelativeLayout.LayoutParams(iconCompassWidth, iconCompassWidth);
                } else {
                    ivsFrameLayoutParams.width = iconCompassWidth;
                    ivsFrameLayoutParams.height = iconCompassWidth;
                }

                ivsFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(jianjieCompass, ivsFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(jianjieCompass) == -1) {
                    parentCompass.addView(jianjieCompass);
                }
            }

            setSmallOfJianjieCompass();

            if (!Objects.isNull(uiTheme)) {
                jianjieCompass.setTheme(uiTheme);
            }
        } else if (visible == View.GONE) {
            if (!Objects.isNull(jianjieCompass)) {
                if (parentCompass.indexOfChild(jianjieCompass) != -1) {
                    parentCompass.removeView(jianjieCompass);
                }
                jianjieCompass = null;
            }
        }
    }

    /**
     * Small only in the old layout with the bottom bar shown and weather visible.
     */
    private void setSmallOfJianjieCompass() {
        if (CompassSettings.getInstance().getUseNewLayout()) {
            jianjieCompass.setIsSmall(false);
        } else {
            if (CompassSettings.getInstance().getDisplayBottomBar()) {
                boolean collapseWeatherView = Objects.equals(CompassState.getInstance().getWeatherVisible().getValue(), true);
                if (collapseWeatherView) {
                    jianjieCompass.setIsSmall(true);
                } else {
                    jianjieCompass.setIsSmall(false);
                }

            } else {
                jianjieCompass.setIsSmall(false);
            }
        }

    }

    /**
     * 864 pt, centered. The image comes from compassPicRscArray at compassWhich, passed both as a
     * resource id and as its decimal string, so compassWhich must already be a valid index.
     */
    private void setZnzImageVisibility(Activity activity, int visible) {
        if (visible == View.VISIBLE) {
            if (Objects.isNull(znzImage)) {
                znzImage = new CompassRotationViews(activity);

                RelativeLayout.LayoutParams ivmFrameLayoutParams = (RelativeLayout.LayoutParams) znzImage.getLayoutParams();

                int iconLogoWidth = toPx(864);
                if (Objects.isNull(ivmFrameLayoutParams)) {
                    ivmFrameLayoutParams = new RelativeLayout.LayoutParams(iconLogoWidth, iconLogoWidth);
                } else {
                    ivmFrameLayoutParams.width = iconLogoWidth;
                    ivmFrameLayoutParams.height = iconLogoWidth;
                }

                ivmFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(znzImage, ivmFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(znzImage) == -1) {
                    parentCompass.addView(znzImage);
                }
            }
            setImageRes(getActivity(), znzImage, String.valueOf(compassPicRscArray[compassWhich]), compassPicRscArray[compassWhich]);
        } else if (visible == View.GONE) {
            if (!Objects.isNull(znzImage)) {
                if (parentCompass.indexOfChild(znzImage) != -1) {
                    parentCompass.removeView(znzImage);
                }
                znzImage = null;
            }
        }
    }

    /**
     * Same size and placement as the dial image. The logo is drawn from logoImageRscArray at
     * compassWhich.
     */
    private void setLogoImageVisibility(Activity activity, int visibility) {
        if (visibility == View.VISIBLE) {
            if (Objects.isNull(logoImage)) {
                logoImage = new CompassRotationViews(activity);

                RelativeLayout.LayoutParams ivmFrameLayoutParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
                int iconLogoWidth = toPx(864);
                if (Objects.isNull(ivmFrameLayoutParams)) {
                    ivmFrameLayoutParams = new RelativeLayout.LayoutParams(iconLogoWidth, iconLogoWidth);
                } else {
                    ivmFrameLayoutParams.width = iconLogoWidth;
                    ivmFrameLayoutParams.height = iconLogoWidth;
                }

                ivmFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(logoImage, ivmFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(logoImage) == -1) {
                    parentCompass.addView(logoImage);
                }
            }


            setImageRes(getActivity(), logoImage, String.valueOf(logoImageRscArray[compassWhich]), logoImageRscArray[compassWhich]);


        } else if (visibility == View.GONE) {
            if (!Objects.isNull((logoImage))) {
                if (parentCompass.indexOfChild(logoImage) != -1) {
                    parentCompass.removeView(logoImage);
                }
                logoImage = null;
            }
        }
    }

    /**
     * Inflated with no parent, so the root has no layout params and the new 920 pt params branch
     * is taken. Line color and dial rotation mode are applied on every show.
     */
    private void setPointerCompassVisibility(Activity activity, int visibility) {
        if (visibility == View.VISIBLE) {
            if (Objects.isNull(compassPointerView)) {
                compassPointerView = (CompassPointerView) activity.getLayoutInflater().inflate(R.layout.pointer_compass, null);
                RelativeLayout.LayoutParams ivpcFrameLayoutParams = (RelativeLayout.LayoutParams) compassPointerView.getLayoutParams();
                int iconCompassWidth = toPx(920);
                if (Objects.isNull(ivpcFrameLayoutParams)) {
                    ivpcFrameLayoutParams = new RelativeLayout.LayoutParams(iconCompassWidth, iconCompassWidth);
                } else {
                    ivpcFrameLayoutParams.width = iconCompassWidth;
                    ivpcFrameLayoutParams.height = iconCompassWidth;
                }

                ivpcFrameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                parentCompass.addView(compassPointerView, ivpcFrameLayoutParams);
            } else {
                if (parentCompass.indexOfChild(compassPointerView) == -1) {
                    parentCompass.addView(compassPointerView);
                }
            }
            if (!Objects.isNull(uiTheme)) {
                setIsBlackLine(uiTheme);
            }

            compassPointerView.setRotateDial(isPointerCompassDialRotate);
        } else if (visibility == View.GONE) {
            if (!Objects.isNull(compassPointerView)) {
                if (parentCompass.indexOfChild(compassPointerView) != -1) {
                    parentCompass.removeView(compassPointerView);
                }
                compassPointerView = null;
            }
        }
    }


    /**
     * The hold, skin, rotation and navigation buttons are wired only when advancedEnabled. The
     * copy, long-press and real-time location handlers are wired in every case.
     */
    private void setListeners() {

        if (AppConfig.getInstance().advancedEnabled) {
            ClickInterval300Listener listener8 = new ClickInterval300Listener() {


                @Override
                public void onThrottledClick(View v) {
                    // Hold flips shouldRefresh. True means held: the slow runnables and the
                    // renderer are removed, so the display freezes at its last values, and the
                    // hint offers release. False registers them again.
                    boolean shouldRefresh = !CompassSettings.getInstance().getShouldRefresh();
                    CompassSettings.getInstance().setShouldRefresh(shouldRefresh);
                    if (shouldRefresh) {
                        //停止刷新，取消显示注册的视图
                        unRegisterWorksToUTTimerObservable();
                        compassFragmentViewModel.getHoldHint().postValue(getString(R.string.menu_release));
                        //注销动态罗盘
                        unregisterTimerInterfaceCallback();
                    } else {
                        registerWorksToUTTimerObservable(null);
                        compassFragmentViewModel.getHoldHint().postValue(getString(R.string.menu_hold));
                        //重新注册动态罗盘
                        registerTimerInterfaceCallback();
                    }


                    EventBusHelper.getInstance().notifyChanged(CompassFragment.this);


                }
            };
            holdTextview.setOnClickListener(listener8);
            ClickInterval300Listener listener9 = new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    mActivity.getmCompassFragment().setznzImageOutlook();
                }
            };
            btnSkin.setOnClickListener(listener9);
            if (mBinding instanceof FragmentCompassNewBinding) {
                ((FragmentCompassNewBinding) mBinding).holdButton.setOnClickListener(listener8);
                ((FragmentCompassNewBinding) mBinding).skinButton.setOnClickListener(listener9);
            }

            clickImage.setOnClickListener(new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    // Flips the rotation mode of the current compass, saves it, applies it to the
                    // live view if present and toasts the new mode. In image mode, turning logo
                    // rotation off also turns the logo back to 0°, so it does not stay at its last
                    // angle. The pointer hint is hidden afterwards.
                    String dialMode = "表盘转动模式";
                    if (CompassSettings.getInstance().getCompassMode()) {
                        isDigitalCompassPointerRotate = !isDigitalCompassPointerRotate;
                        CompassSettings.getInstance().putBooleanPref("isDigitalCompassPointerRotate", isDigitalCompassPointerRotate);
                        if (!Objects.isNull(digitalCompassView)) {
                            digitalCompassView.setCompassRotate(!isDigitalCompassPointerRotate);
                        }
                        new ToastHelper().postToastDuration(!isDigitalCompassPointerRotate ? "表盘转动模式" : "指针转动模式", Toast.LENGTH_SHORT);
                    } else if (CompassSettings.getInstance().getShadowMode()) {
                        isShadowCompassPointerRotate = !isShadowCompassPointerRotate;
                        CompassSettings.getInstance().putBooleanPref("isShadowCompassPointerRotate", isShadowCompassPointerRotate);
                        if (!Objects.isNull(shadowCompassView)) {
                            shadowCompassView.setCompassRotate(!isShadowCompassPointerRotate);
                        }
                        new ToastHelper().postToastDuration(isShadowCompassPointerRotate ? "指针转动模式" : dialMode, Toast.LENGTH_SHORT);

                    } else if (CompassSettings.getInstance().getPointerCompassMode()) {
                        isPointerCompassDialRotate = !isPointerCompassDialRotate;
                        CompassSettings.getInstance().putBooleanPref("isPointerCompassDialRotate", isPointerCompassDialRotate);
                        if (!Objects.isNull(compassPointerView)) {
                            compassPointerView.setRotateDial(isPointerCompassDialRotate);
                        }
                        new ToastHelper().postToastDuration(!isPointerCompassDialRotate ? "指针转动模式" : dialMode, Toast.LENGTH_SHORT);

                    } else {
                        if (isCompassRotate) {
                            CompassSettings.getInstance().putBooleanPref("isCompassRotate",false);
                            if (!Objects.isNull(logoImage)) logoImage.updateRotation(0f);

                        } else {
                            CompassSettings.getInstance().putBooleanPref("isCompassRotate",true);
                        }
                        isCompassRotate = !isCompassRotate;
                    }

                    tvPointerInfo.setVisibility(View.GONE);
                }
            });
            luopanButton.setOnClickListener(new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    // Opens the feng shui screen only while HomeActivity is open.
                    if (ActivityTracker.getInstance().isActivityOpen(HomeActivity.class)) {
                        ((HomeActivity) getActivity()).loadFengshuiActivity();
                    }
                }
            });
            gotoMapBt.setOnClickListener(new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    // With the external map preference on, it starts ACTION_VIEW on a
                    // "geo:latitude,longitude" URI built from the last location, and does nothing
                    // without one. If no app handles it, a toast appears. Otherwise the embedded
                    // map is loaded if the activity is visible.
                    boolean isInvokeOuterMapApp = CompassSettings.getInstance().getBooleanPrefOff("invokeoutermapapp");
                    if (isInvokeOuterMapApp) {
                        LocationInfo info = StateHolder.getInstance().getLocation();
                        if (Objects.isNull(info)) return;
                        AnalyticsReporter.getInstance().reportMapSelection("地图选择", "mapSelection", "外部地图");
                        LatLng loc = new LatLng(info.getLatitude(), info.getLongitude());
                        Uri mUri;
                        mUri = Uri.parse("geo:" + loc.latitude + "," + loc.longitude);
                        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            new ToastHelper().postToastDuration("未安装第三方地图应用", Toast.LENGTH_LONG);
                        }


                    } else {
                        if (ActivityTracker.getInstance().isActivityVisible(mActivity)) {
                            mActivity.loadMapFragment();
                            AnalyticsReporter.getInstance().reportMapSelection("地图选择", "mapSelection", "内嵌地图");
                        }
                    }
                }
            });
            toolsButton.setOnClickListener(new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).loadToolsActivity();
                    }
                }
            });
            mineButton.setOnClickListener(new ClickInterval300Listener() {

                @Override
                public void onThrottledClick(View v) {
                    if (getActivity() != null) {
                        ((HomeActivity) getActivity()).loadPersonalActivity();
                    }
                }
            });
        }

        // Without fine location permission, the tap starts the permission flow chosen by the
        // current text. The exact no-data text that mentions settings opens the system location
        // settings. Other texts containing "无数据" are ignored. The address copies fullAddressSB,
        // province plus update time, rather than the visible text; the coordinates copy what is
        // shown.
        ClickInterval300Listener copyListener = new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View view) {
                String copied = ((TextView) view).getText().toString();
                if (!new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    applyLocationPermission(copied);
                    return;
                }
                if (Objects.equals(copied, "无数据,请点此处打开系统定位服务开关")){
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    return;
                }
                if (copied.contains("无数据")) {
                    return;
                }
                if (view == address) {
                    StringUtils.copyText("info", fullAddressSB.toString(), mActivity, "地址已复制");
                } else {
                    StringUtils.copyText("info", copied, mActivity, "经纬度已复制");
                }
            }
        };
        // Long-press on the address opens the map screen with a reset.
        View.OnLongClickListener LongListener8 = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                mActivity.loadMapFragmentAndReset();
                return true;
            }
        };
        latlngCombined.setOnClickListener(copyListener);
        address.setOnClickListener(copyListener);
        address.setOnLongClickListener(LongListener8);

        // The toast appears only on the first click of this listener instance, but every click
        // starts the location service. The counter goes back to 0 at Integer.MAX_VALUE so it never
        // overflows to a negative value, which would pass the first-click test again.
        ClickInterval300Listener clickListener = new ClickInterval300Listener() {

            private int clickCount = 0;

            @Override
            public void onThrottledClick(View view) {
                if (clickCount < 1) {
                    new ToastHelper().postToastDuration("打开\"设置\"页面，开启实时定位", Toast.LENGTH_LONG);
                }
                clickCount++;
                startLocationService(true);
                if (clickCount == Integer.MAX_VALUE) {
                    clickCount = 0;
                }

            }


        };
        tvStartRealTimeLoc.setOnClickListener(clickListener);


    }

    /**
     * The button shows the locating text until locUIIterface sees a usable result.
     */
    @Override
    protected void startLocationService(boolean isUserClicked) {
        super.startLocationService(isUserClicked);
        tvStartRealTimeLoc.setText(locating);
    }

    /**
     * Cleared and refilled on each location result by locUIIterface and read by the address copy
     * action.
     */
    private StringBuilder fullAddressSB = new StringBuilder();

    /**
     * Changes clickability only while the map button is attached to a window.
     */
    public void enableMapButton(boolean enable) {
        if (!Objects.isNull(gotoMapBt) && gotoMapBt.isAttachedToWindow()) {
            gotoMapBt.setClickable(enable);
        }
    }

    /**
     * Mirror of fragmentOnVisible. It hides weather and stops its refresh, cancels the pending
     * hint hide, removes the renderer and slow runnables, and releases both delegates.
     */
    @Override
    protected void fragmentOnGone() {
        setIfShowWeather(Boolean.FALSE);

        tvPointerInfo.removeCallbacks(displayPointerTVRunnable);
        if (momoView != null && momoOther != null) momoView.removeCallbacks(momoOther);

        unregisterTimerInterfaceCallback();
        unRegisterWorksToUTTimerObservable();

        releaseLocationDelegate();
        releaseRotationDelegate();
    }

    /**
     * Weather observers are removed before subscribing, so repeated visibility does not stack
     * them. Location delegate and real-time observer are set up only with fine location
     * permission. A real-time value of true hides the start button. The north label follows a
     * choice made on the mine tab.
     */
    @Override
    protected void fragmentOnVisible() {
        // The north label is rechecked on every show, so a setting changed elsewhere takes effect.
        initDisplay();
        tvStartRealTimeLoc.setText(locate);
        CompassState.getInstance().getWeatherVisible().removeObservers(this);
        CompassState.getInstance().getWeatherVisible().subscribe(this, (Observer<Boolean>) this::setIfShowWeather);
        registerTimerInterfaceCallback();
        registerWorksToUTTimerObservable(null);
        if (new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationDelegate();
            CompassState.getInstance().getRealTimeLocating().observe(getViewLifecycleOwner(), realTime -> {
                if (realTime != null) {
                    tvStartRealTimeLoc.setVisibility(realTime ? View.GONE : View.VISIBLE);
                    // Every non-null change restarts the location service as a non-user request.
                    startLocationService(false);
                }
            });
        }
        createRotationDelegate();
    }

    /**
     * Built in a field initializer, so it uses the looper of the thread that constructs the
     * fragment. Only message code 1 updates the clock, and returning true marks every message as
     * handled.
     */
    public Handler timerHandler = new Handler(msg -> {
        if (msg.what == 1) {
            updateNowTime();
        }
        return true;
    });

    /**
     * locUIIterface is registered in both modes. Mode 0 shows the simple panel. Without permission
     * it shows first-time prompts when the request counter is 0 and settings prompts otherwise,
     * then registers slowSR. Any other mode shows the two-page pager instead.
     */
    void registerLocationUIUpdate(int display) {

        UpdateUITimerObservable.getInstance().registerLocCB(locUIIterface);
        if (display == 0) {//normal
            rlBelowInfo.setVisibility(View.VISIBLE);
            llBelowInfo.setVisibility(View.GONE);

            if (!(new PermissionChecker2().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
                int times = LoginManager.getInstance().getIntPref("compassapplylocationpermission", 0);
                if (times == 0) {
                    CompassHandler.getInstance().setAddressText("轻点显示");
                    CompassHandler.getInstance().setCityText("轻点此处，开启定位权限");
                } else {
                    CompassHandler.getInstance().setAddressText("轻点授权");
                    CompassHandler.getInstance().setCityText("轻点在手机设置中，开启定位权限");
                }
            }

            UpdateUITimerObservable.getInstance().registerSlowR(slowSR);
        } else {

            rlBelowInfo.setVisibility(View.GONE);
            initViewPager();
            llBelowInfo.setVisibility(View.VISIBLE);
        }
    }

}
