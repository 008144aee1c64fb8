/*
 * Shows the magnetic field reading and the accuracy levels of the accelerometer and magnetometer.
 * ViewConfig events arrive on a background thread and are only stored in a volatile field. A slow
 * timer runnable later posts a UI update from that field. The sensor service runs between onResume
 * and onPause, while the event bus and timer registrations last from onCreate to onDestroy.
 */
package com.brinorix.supercompass.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.brinorix.supercompass.R;

import app.compass.CompassSensorService;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.data.ViewConfig;

import theme.EventBusHelper;

public class SensorActivity extends CPBaseActivity implements ThemeUpdateListener {
    private ProgressBar magnetic_progressbar;
    private TextView magnetic_str_textview;
    private TextView acc_sensor_textview;
    private TextView mag_sensor_textview;
    private LinearLayout back_button_layout;
    /**
     * Written by the event thread and read by the timer runnable, so volatile makes the latest
     * event visible across threads.
     */
    private volatile ViewConfig degreeAndMoreEvent;
    private CompassSensorService compassRotationDelegate;

    /**
     * Does nothing until the first event arrives. Posting through the progress bar moves the
     * update onto the UI thread, and b() reads the field again at that point, so it may show a
     * newer event.
     */
    private final Runnable updateMagR = new Runnable() {
        private void b() {
            updateUIElement(degreeAndMoreEvent);
        }

        @Override
        public void run() {
            if (!Objects.isNull(degreeAndMoreEvent)) {
                magnetic_progressbar.post(this::b);
            }
        }
    };

    private void initViews() {
        magnetic_progressbar = this.findViewById(R.id.magnetic_progressbar);
        acc_sensor_textview = this.findViewById(R.id.acc_sensor_textview);
        mag_sensor_textview = this.findViewById(R.id.mag_sensor_textview);
        magnetic_str_textview = this.findViewById(R.id.magnetic_str_textview);
        back_button_layout = this.findViewById(R.id.back_button_layout);
    }

    private void setListeners() {
        back_button_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        Logger.getInstance().info("testServiceStarted", "onDestroy->" + this.getClass().getSimpleName());
        super.onDestroy();
        UpdateUITimerObservable.getInstance().unregisterSlowR(updateMagR);
        EventBusHelper.getInstance().unregister(this);
    }

    /*界面刷新*/
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(ViewConfig dfd) {
        this.degreeAndMoreEvent = dfd;
    }

    private void updateUIElement(ViewConfig event) {
        // A negative reading is shown as progress 0 with the text "不适用" (not applicable) instead
        // of a number.
        if (event.getTopLimit() >= 0) {
            magnetic_progressbar.setProgress(event.getTopLimit());
            magnetic_str_textview.setText(String.format("%d", event.getTopLimit()));
        } else {
            magnetic_progressbar.setProgress(0);
            magnetic_str_textview.setText("不适用");
        }
        // Accelerometer accuracy is read from getBottomMargin and magnetometer accuracy from
        // getTopMargin.
        acc_sensor_textview.setText(getStrStatus(event.getBottomMargin()));
        mag_sensor_textview.setText(getStrStatus(event.getTopMargin()));
    }

    /**
     * Codes 0 to 3 map to unstable, low, medium and high. Any other code gives an empty label.
     */
    private String getStrStatus(int flag) {
        switch (flag) {
            case 0:
                return "不稳定";
            case 1:
                return "低";
            case 2:
                return "中";
            case 3:
                return "高";
            default:
                return "";
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void updateCustomUITheme(CustomThemeType type) {

    }

    @Override
    public void updateUITheme(UiThemeType themeType) {
        RelativeLayout rl = findViewById(R.id.rl_bg);
        rl.setBackgroundResource(R.color.transparent_dark_bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor);
        Logger.getInstance().info("testServiceStarted", "onCreate->" + this.getClass().getSimpleName());
        EventBusHelper.getInstance().register(this);
        initViews();
        setListeners();
        UpdateUITimerObservable.getInstance().registerSlowR(updateMagR);
    }

    @Override
    protected void onResume() {
        createRotationDelegate();
        super.onResume();
    }

    /**
     * Created lazily, and started on every resume.
     */
    protected void createRotationDelegate() {
        if (Objects.isNull(compassRotationDelegate)) {
            compassRotationDelegate = new CompassSensorService();
            Logger.getInstance().notice("FragmemntVisible", "createRotationDelegate:::" + compassRotationDelegate.toString());
        }
        compassRotationDelegate.start();
    }

    @Override
    protected void onPause() {
        releaseRotationDelegate();
        super.onPause();
    }

    /**
     * Stops the service and clears the reference, so the next onResume builds a new instance.
     */
    protected void releaseRotationDelegate() {
        if (Objects.isNull(compassRotationDelegate)) return;
        compassRotationDelegate.stop();
        Logger.getInstance().notice("FragmemntVisible", "releaseRotationDelegate:::" + compassRotationDelegate.toString());
        compassRotationDelegate = null;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so the slide animation applies to closing this
        // screen.
        overridePendingTransition(com.alrelio.brinorix.baseutil.R.anim.slide_in_right, com.alrelio.brinorix.baseutil.R.anim.slide_out_right);
    }
}
