/*
 * Fills a GpsInfoViewModel, whose LiveData the ViewPageGpsBinding layout is bound to, from three
 * sources: location results through locationCallback, a slow Runnable that reads StateHolder's
 * weather info and view config, and SpeedHolder events from EventBus. fragmentOnVisible registers
 * both callbacks with UpdateUITimerObservable and fragmentOnGone removes them; speed events are
 * handled whenever they are delivered, once the view model exists. All updates use postValue, so
 * they may come from any thread.
 */
package com.brinorix.supercompass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.ResultCallback;
import com.amap.api.location.AMapLocation;
import com.brinorix.level.BaseFragment;
import com.brinorix.supercompass.R;
import com.brinorix.supercompass.databinding.ViewPageGpsBinding;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.compass.state.ThemeManager;
import app.data.ExitEvent;
import app.data.LocationInfo;
import app.data.SpeedHolder;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;

/**
 * Page 0 of the compass tab's info pager: the fix (coordinates, accuracy, speed, bearing,
 * satellites, place), the altitude and the heading. It follows the location callbacks and the
 * slow timer while visible.
 */
public class GPSInfoFragment extends BaseFragment {
    private ViewPageGpsBinding mBinding;
    private GpsInfoViewModel viewModel;

    /**
     * Kept in a final field so fragmentOnGone unregisters the same instance that fragmentOnVisible
     * registered; a new object on each call would never match.
     */
    private final ResultCallback locationCallback = new ResultCallback() {
        @Override
        public void onResult(LocationInfo info) {
            showLocation(info);
        }
    };

    private final Runnable slowRunnable = new Runnable() {
        @Override
        public void run() {
            WeatherInfo info = StateHolder.getInstance().getInfo();
            // With no weather info or a null wind direction, nothing is posted and the previous
            // value stays on screen.
            if (info != null && info.getWindDirection() != null) {
                viewModel.getAltitude().postValue(info.getWindDirection());
            }
            ViewConfig config = StateHolder.getInstance().getConfig();
            if (config != null) {
                // The true-north setting is read on every tick: when it is on, the heading comes
                // from getAlpha, otherwise from getRadius, so a change of setting shows on the
                // next run.
                float heading = CompassSettings.getInstance().getTrueNorth() ? config.getAlpha() : config.getRadius();
                // Math.round gives the nearest whole degree, e.g. 359.6 becomes "360°" and 12.4
                // becomes "12°"; no wrap to 0 is applied.
                viewModel.getHeading().postValue(String.format(Locale.CHINA, "%d°", Math.round(heading)));
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a view
        // rebuild and keeps its posted values.
        viewModel = new ViewModelProvider(this).get(GpsInfoViewModel.class);
        mBinding = ViewPageGpsBinding.inflate(inflater, container, false);
        mBinding.setColorState(ThemeManager.Companion.getInstance());
        mBinding.setViewModel(viewModel);
        // The lifecycle owner lets the binding observe the view model's LiveData; without it,
        // bound expressions would not update.
        mBinding.setLifecycleOwner(this);
        TextView latitude = mBinding.getRoot().findViewById(R.id.latitude_textview);
        TextView longitude = mBinding.getRoot().findViewById(R.id.longitude_textview);
        // The coordinate views also get explicit observers tied to the view lifecycle, which are
        // dropped when the view is destroyed.
        viewModel.getLatitude().observe(getViewLifecycleOwner(), text -> latitude.setText((CharSequence) text));
        viewModel.getLongitude().observe(getViewLifecycleOwner(), text -> longitude.setText((CharSequence) text));
        // The button is wired only when the binding holds it.
        if (mBinding.imageButton2 != null) {
            mBinding.imageButton2.setOnClickListener(v -> ExitEvent.post());
        }
        return mBinding.getRoot();
    }

    private void showLocation(LocationInfo info) {
        // A null result changes nothing. The three place texts are posted before the AMapLocation
        // check, so they update even when the result carries none.
        if (info == null) return;
        viewModel.getLatitude().postValue(info.getDistrict());
        viewModel.getLongitude().postValue(info.getStreet());
        viewModel.getStatus().postValue(info.getCity());
        AMapLocation fix = info.getAmapLocation();
        if (fix == null) return;
        // %.0f rounds to whole units, e.g. an accuracy of 8.6 gives "9米" and a bearing of 271.4
        // gives "271°".
        viewModel.getAccuracy().postValue(String.format(Locale.CHINA, "%.0f米", fix.getAccuracy()));
        viewModel.getBearing().postValue(String.format(Locale.CHINA, "%.0f°", fix.getBearing()));
        viewModel.getSatelliteCount().postValue(info.getSummary());
    }

    /** The fix's speed, as the location tracker hands it on (-1: no satellites, no speed). */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventThread(SpeedHolder speed) {
        // Returns early when an event arrives before onCreateView has created the view model.
        if (viewModel == null) return;
        // For example, 12.34 gives "12.3公里/时", and any negative value shows the no-data text.
        viewModel.getSpeed().postValue(speed.getSpeed() < 0 ? "无数据" : String.format(Locale.CHINA, "%.1f公里/时", speed.getSpeed()));
    }

    @Override
    protected void fragmentOnVisible() {
        // Shows the last stored location at once, so the page does not wait for the next callback;
        // showLocation ignores a null.
        showLocation(StateHolder.getInstance().getLocation());
        UpdateUITimerObservable.getInstance().registerLocCB(locationCallback);
        UpdateUITimerObservable.getInstance().registerSlowR(slowRunnable);
    }

    @Override
    protected void fragmentOnGone() {
        UpdateUITimerObservable.getInstance().unregisterLocCB(locationCallback);
        UpdateUITimerObservable.getInstance().unregisterSlowR(slowRunnable);
    }
}
