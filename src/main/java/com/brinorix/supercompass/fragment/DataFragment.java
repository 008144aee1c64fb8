/*
 * Shows live location, weather-derived pressure and boiling-point figures, and magnetic readings
 * on a data-bound screen, with every value written through DataViewModel setters. onViewCreated
 * binds the layout and registers locUIIterface and slowSR with UpdateUITimerObservable, which then
 * push LocationInfo results and periodically run slowSR against the weather info and view config
 * held in StateHolder. onDestroyView unregisters both, so they stay paired with the view's
 * lifetime. fragmentOnVisible starts the location (when permitted) and rotation delegates and
 * requests weather through WeatherHelper, whose listener hands results to the main thread, while
 * fragmentOnGone releases the delegates. Each callback does nothing while mViewModel is still
 * null.
 */
package com.brinorix.supercompass.fragment;

import app.ui.ToastHelper;
import app.ui.WeatherHelper;

import app.compass.state.AllToolsViewModel;
import app.data.LocationInfo;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;
import app.dialog.StringUtils;
import com.alrelio.brinorix.baseutil.PermissionChecker2;
import state.CompassState;
import theme.EventBusHelper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.alrelio.brinorix.baseutil.CommonDialogUtils;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.ResultCallback;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.jaeger.library.StatusBarUtil;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.activities.HomeActivity;
import com.brinorix.supercompass.databinding.FragmentDataBinding;
import com.brinorix.supercompass.fragment.viewmodel.DataViewModel;

import java.util.Objects;

/**
 * A simple {@link Fragment} subclass. Use the
 * {@link DataFragment#newInstance} factory method to create an instance of this fragment.
 */
public class DataFragment extends BaseDelegateFragment {

    /**
     * Created once in onViewCreated and kept across view recreation; the callbacks below check it
     * for null because they may fire before it exists.
     */
    private DataViewModel mViewModel;

    /**
     * Assigned in onCreateView and read in onViewCreated to attach the view models and lifecycle
     * owner.
     */
    private FragmentDataBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment DataFragment.
     */
    public static DataFragment newInstance() {
        return new DataFragment();
    }

    public void switchTheme(int theme) {

    }

    public void switchCompassFullFlowed(HomeActivity homeActivity, int position) {

    }

    public void setznzImageOutlookAdvance(HomeActivity homeActivity) {

    }

    /**
     * 实时更新位置信息到界面
     */
    private ResultCallback locUIIterface = new ResultCallback() {
        // Runs for each location result registered through registerLocationUIUpdate and copies its
        // fields into the view model as written.
        @Override
        public void onResult(LocationInfo result) {
            if (mViewModel != null) {
                mViewModel.setSpeed(result.getDistrict());
                mViewModel.setBearing(result.getStreet());
                String speedLevelText = result.getSpeedLevel();
                if (StringUtils.isNotEmpty(speedLevelText)) {
                    // For example, a speed level of "5" becomes "±5m"; an empty value is passed to
                    // setCity unchanged.
                    speedLevelText = String.format("±%sm", speedLevelText);
                }
                mViewModel.setCity(speedLevelText);
                mViewModel.setCloudiness(result.getSummary());
                mViewModel.setSunrise(result.getAmapLocation().getProvider());
            }
        }
    };

    /**
     * 定时更新天气换算数据和磁场数据
     */
    private Runnable slowSR = new Runnable() {
        // Starts at -1 and keeps the last limits that were shown. The magnetic fields refresh only
        // when one of them differs, and -1 again after a placeholder is shown.
        private int lastMagneticX = -1;
        // Together with lastMagneticX, these start at 0 and hold the right, bottom and left limits
        // last written to the view model.
        private int lastBottomLimit;
        private int lastLeftLimit;
        private int lastRightLimit;

        // Writes the weather figures first and the magnetic figures second; each half shows "无数据"
        // or "不适用" placeholders on its own when its data is missing.
        @Override
        public void run() {
            //更新两种值：1.天气；2.传感器数据：磁场强度
            if (mViewModel == null) return;
            WeatherInfo result = StateHolder.getInstance().getInfo();
            if (Objects.isNull(result)) {
                //没有天气数据时全部显示无数据
                mViewModel.setAddress("无数据");
                mViewModel.setZoom("无数据");
                mViewModel.setSpeedText("无数据");
                mViewModel.setDistance("无数据");
                mViewModel.setWeather("无数据");
                mViewModel.setTemperature("无数据");
            } else {
                String windDirection = result.getWindDirection();
                mViewModel.setAddress(windDirection);
                // The value from getReportTime is parsed as a float and treated as a pressure in
                // hPa; all other figures are derived from it.
                String orinalRv = result.getReportTime();
                if (StringUtils.isNotEmpty(orinalRv)) {
                    // If parsing or formatting throws, no setter is reached, so the five pressure
                    // fields keep whatever they showed before.
                    try {
                        float windMaximumHeight = Float.valueOf(orinalRv);

                        float resultUnit_Ha = windMaximumHeight;
                        String resultNumber2 = String.format("%.2f%s", resultUnit_Ha, "hPa");

                        // For example, 1013.25 hPa gives 1013.25 / 1.33322 ≈ 760.00mmHg and
                        // 1013.25 / 0.478803 ≈ 2116.22psf.
                        float resultUnit_mmHg = windMaximumHeight / (float) 1.333220;
                        String resultNumber3 = String.format("%.2f%s", resultUnit_mmHg, "mmHg");

                        float resultUnit_lb_f = windMaximumHeight / (float) 0.478803;
                        String resultNumber4 = String.format("%.2f%s", resultUnit_lb_f, "psf");

                        //由气压估算水的沸点（开尔文），再换算为华氏度和摄氏度
                        float temperatureKeliwen = (float) (1
                                / (0.002679887460544705435
                                - (Math.log(windMaximumHeight * 100.0f / 101325)) / (Math.log(2.718281828459045))
                                * 0.0002044761495199054518));
                        // Kelvin is turned into Fahrenheit first and then into Celsius: 373.15 ×
                        // 9/5 − 459.67 = 212°F, and (212 − 32) / 1.8 = 100°C.
                        float temperatureConv_C = (temperatureKeliwen * 9 / 5 - 459.67f - 32) / 1.8f;
                        String resultNumber5 = String.format("%.2f%s", temperatureConv_C, "°C");
                        float temperatureConv_F = (temperatureKeliwen * 9 / 5 - 459.67f);
                        String resultNumber6 = String.format("%.2f%s", temperatureConv_F, "°F");
                        mViewModel.setZoom(resultNumber2);
                        mViewModel.setSpeedText(resultNumber3);
                        mViewModel.setDistance(resultNumber4);

                        mViewModel.setWeather(resultNumber5);
                        mViewModel.setTemperature(resultNumber6);


                    } catch (Exception e) {
                        //pass
                    }
                } else {
                    mViewModel.setZoom("无数据");
                    mViewModel.setSpeedText("无数据");
                    mViewModel.setDistance("无数据");

                    mViewModel.setWeather("无数据");
                    mViewModel.setTemperature("无数据");

                }

            }
            ViewConfig viewConfig = StateHolder.getInstance().getConfig();
            if (Objects.isNull(viewConfig)) {
                lastMagneticX = -1;
                mViewModel.setAccuracy("无数据");
                mViewModel.setDirection("无数据");
                mViewModel.setPitch("无数据");
                mViewModel.setTime("无数据");
            } else {
                // When the magnetic sensor is reported as unavailable, "不适用" is shown instead of
                // the no-data text.
                if (CompassSettings.getInstance().getMagneticAvailable()) {
                    int topLimit = viewConfig.getTopLimit();
                    int bottomLimit = viewConfig.getBottomLimit();
                    int leftLimit = viewConfig.getLeftLimit();
                    int rightLimit = viewConfig.getRightLimit();

                    // A negative top limit counts as no reading and shows the no-data
                    // placeholders.
                    if (topLimit >= 0) {
                        //仅在数值变化时才更新
                        if (Math.abs(lastMagneticX - topLimit) > 0.1 || lastBottomLimit != bottomLimit
                                || lastLeftLimit != leftLimit || lastRightLimit != rightLimit) {
                            lastMagneticX = topLimit;
                            lastBottomLimit = bottomLimit;
                            lastLeftLimit = leftLimit;
                            lastRightLimit = rightLimit;

                            String resultNumber2 = String.format("%d%s", topLimit, "μT");

                            String resultNumber3 = String.format("%d%s", bottomLimit, "μT");

                            String resultNumber4 = String.format("%d%s", leftLimit, "μT");

                            String resultNumber5 = String.format("%d%s", rightLimit, "μT");

                            mViewModel.setAccuracy(resultNumber2);
                            mViewModel.setDirection(resultNumber3);
                            mViewModel.setPitch(resultNumber4);
                            mViewModel.setTime(resultNumber5);
                        }
                    } else {
                        lastMagneticX = -1;
                        mViewModel.setAccuracy("无数据");
                        mViewModel.setDirection("无数据");
                        mViewModel.setPitch("无数据");
                        mViewModel.setTime("无数据");
                    }
                } else {
                    lastMagneticX = -1;
                    mViewModel.setAccuracy("不适用");
                    mViewModel.setDirection("不适用");
                    mViewModel.setPitch("不适用");
                    mViewModel.setTime("不适用");
                }
            }
        }
    };
    /**
     * Registered as a WeatherHelper listener in getWeather. The view model is updated on the main
     * thread only once both the weather text and the wind direction are non-empty.
     */
    private final Runnable updateWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            if (!Objects.isNull(getWeatherUtil)) {
                if (!StringUtils.isEmpty(getWeatherUtil.getWeather()) && !StringUtils.isEmpty(getWeatherUtil.getWindDirection())) {
                    ThreadManager.getInstance().postToMainThread(() -> {
                        refreshWeatherViews();
                    });
                }
            }
        }

        // Runs later on the main thread, so it checks the helper and view model for null again;
        // getters and setters are paired exactly as written.
        private void refreshWeatherViews() {
            if (!Objects.isNull(getWeatherUtil) && mViewModel != null) {
                mViewModel.setWindDirection(getWeatherUtil.getWeather());
                mViewModel.setVisibility(getWeatherUtil.getWindDirection());
                mViewModel.setHumidity(getWeatherUtil.getTemperature());
                mViewModel.setPressure(getWeatherUtil.getHumidity());
                mViewModel.setWindSpeed(getWeatherUtil.getWindPower());
            }
        }
    };

    /**
     * Created lazily by getWeather and then reused each time the fragment becomes visible.
     */
    private WeatherHelper getWeatherUtil;

    /**
     * Called from onViewCreated; releaseLocationUIUpdate undoes both registrations and is called
     * from onDestroyView.
     */
    private void registerLocationUIUpdate() {
        UpdateUITimerObservable.getInstance().registerLocCB(locUIIterface);
        UpdateUITimerObservable.getInstance().registerSlowR(slowSR);
    }

    private void releaseLocationUIUpdate() {
        UpdateUITimerObservable.getInstance().unregisterLocCB(locUIIterface);
        UpdateUITimerObservable.getInstance().unregisterSlowR(slowSR);
    }

    /**
     * Undoes what fragmentOnVisible set up. The host must be a HomeActivity, and requireActivity
     * throws if the fragment is detached.
     */
    @Override
    protected void fragmentOnGone() {
        releaseLocationDelegate();
        releaseRotationDelegate();
        EventBusHelper.getInstance().unregister((HomeActivity) requireActivity());
    }

    @Override
    protected void fragmentOnVisible() {
        (new CommonDialogUtils()).showRatingIfNeeded(requireActivity());
        // The location delegate is created and started only with fine-location permission, while
        // the rotation delegate is always created.
        if (new PermissionChecker2().hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            createLocationDelegate();
            startLocationService(false);
        }
        createRotationDelegate();

        getWeather();

        ((HomeActivity) requireActivity()).setLightStatusBar(false);
        StatusBarUtil.setColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.windowsTopBarColorBlack));
    }

    /**
     * Adds updateWeatherRunnable to the helper and requests an update. Any exception from
     * updateWeather is rethrown unchecked to the caller of fragmentOnVisible.
     */
    private void getWeather() {
        if (Objects.isNull(getWeatherUtil)) {
            getWeatherUtil = new WeatherHelper();
        }
        getWeatherUtil.addListener(updateWeatherRunnable);
        try {
            getWeatherUtil.updateWeather(true);
        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

    public View.OnClickListener getConfirmListener(AlertDialog dialog) {
        return null;
    }

    public View.OnClickListener getAdvancedButtonListener(AlertDialog dialog) {
        return null;
    }

    public void setznzImageOutlook() {

    }

    public RadioGroup.OnCheckedChangeListener getOnCheckChangeListerner(AlertDialog dialog, Button confirmButton, Button AdvancedButton) {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the binding is kept so that onViewCreated can attach data to
        // it.
        this.binding = FragmentDataBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseLocationUIUpdate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is looked up only once per fragment instance and is given a reference
        // back to this fragment.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(DataViewModel.class);
            mViewModel.setFragment(this);
        }
        binding.setDataCallback(AllToolsViewModel.getInstance());
        binding.setViewModel(mViewModel);
        binding.setCompassState(CompassState.getInstance());
        binding.setLifecycleOwner(this);
        setBackBtnVisible();


        // Registered only after the bindings are set, so the first callbacks write into a bound
        // view model.
        registerLocationUIUpdate();

        // Re-posts the stored location, if any, on the event bus as soon as the view is ready
        // instead of waiting for a new fix.
        LocationInfo location = StateHolder.getInstance().getLocation();
        if (location != null) {
            EventBusManager.getInstance().getEventBus().post(location);
        }
    }

    /*
      * 记录界面弹框次数
      * */
    private int counting;

    /**
     * Shows the "enable real-time location" toast only on the first call, then restarts the
     * location service on every call.
     */
    public void refreshData() {
        if (counting < 1) {
            ToastHelper mToast = new ToastHelper();
            mToast.postToastDuration("打开\"设置\"页面，开启实时定位", Toast.LENGTH_LONG);
        }
        counting++;
        startLocationService(true);
        // When counting reaches Integer.MAX_VALUE it returns to 0, so the increment never
        // overflows and the next call shows the toast again.
        if (counting == Integer.MAX_VALUE) {
            counting = 0;
        }
    }

    /**
     * Ten drawable ids; indices 2 to 5 name compass images and the rest are nullpic.
     */
    public int[] compassPicRscArray = new int[]{
            R.drawable.nullpic,
            R.drawable.nullpic,
            R.drawable.jinshuluopan,
            R.drawable.sc__0001_compass_silver,
            R.drawable.yeguangluopan,
            R.drawable.compass_nazha_compass,
            R.drawable.nullpic,
            R.drawable.nullpic,
            R.drawable.nullpic,
            R.drawable.nullpic
    };

    /**
     * Needs getView() to be non-null, so it is called from onViewCreated. The back button is
     * hidden when the bottom bar is shown; otherwise a throttled click loads the compass fragment
     * in HomeActivity.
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
