/*
 * Shows weather text and an icon taken from a WeatherModel. startUpdating creates the model if
 * needed, registers updateRunnable as its listener and starts a Timer that refreshes the model at
 * once and then every 30 seconds. When notified, updateRunnable checks that weather and city are
 * non-empty and posts label changes to the UI thread, which also makes the view visible.
 * stopUpdating cancels the timer and task, unregisters the listener, drops the model and hides the
 * view. findViews must run before updates arrive, because the labels are written through the views
 * it looks up.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.ExceptionUtil;
import com.brinorix.supercompass.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import util.StringUtil;

import weather.WeatherModel;
import weather.WeatherIconProvider;

public class WeatherProgramView extends RelativeLayout {

    private Timer refreshTimer = null;
    private TimerTask refreshTask = null;

    private TextView weatherInfoView;
    private ImageView weatherIconView;

    private final long startDelay = 0L;
    private final long updateInterval = 1000L;
    private Timer clockTimer = null;
    private TimerTask clockTask = null;
    private WeatherModel weatherModel = null;

    public WeatherProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherProgramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats the current moment with the given pattern in the default locale; for example,
     * "HH:mm" at five past two in the afternoon gives "14:05".
     */
    public static String formatCurrentTime(String formatting) {
        String dateStr = null;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatting);
        dateStr = dateFormat.format(date);
        return dateStr;
    }

    /**
     * Returns 1 for Sunday through 7 for Saturday, which lines up with the weekNames indices.
     */
    public static int getWeek() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    // Indexed by Calendar.DAY_OF_WEEK, which starts at 1 for Sunday.
    private static final String[] weekNames = {"", "日", "一", "二", "三", "四", "五", "六"};

    /**
     * Each field is null-checked and then cleared, so calling this twice does nothing the second
     * time.
     */
    private void cancelClock() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }
        if (clockTask != null) {
            clockTask.cancel();
            clockTask = null;
        }
    }

    /**
     * Builds the full line of city, weather, temperature, wind, date, weekday and time. If that
     * throws, for instance when the model is null, it falls back to the four weather fields. If
     * the fallback also fails, the error goes to ExceptionUtil. On any failure the clock is
     * cancelled.
     */
    private void updateDisplay() {

        try {

            weatherInfoView.setText(String.format("%s %s %s %s %s 星期%s %s",
                    weatherModel.getCity(),
                    weatherModel.getWeather(),
                    weatherModel.getTemperature(),
                    weatherModel.getWind(),
                    formatCurrentTime("MM月dd日"),
                    weekNames[getWeek()],
                    formatCurrentTime("HH:mm")));
        } catch (Exception e) {
            try {
                weatherInfoView.setText(String.format("%s %s %s %s",
                        weatherModel.getCity(),
                        weatherModel.getWeather(),
                        weatherModel.getTemperature(),
                        weatherModel.getWind()));
            } catch (Exception e2) {
                ExceptionUtil.getInstance().handleException(e2);
            }
            cancelClock();
        }
    }

    private final Runnable updateRunnable = new Runnable(){

        private void updateLabels() {

            // The model may already have been cleared by stopUpdating by the time this posted
            // action runs.
            if (!Objects.isNull(weatherModel)) {
                weatherInfoView.setText(String.format("%s %s", weatherModel.getWeather(), weatherModel.getCity()));
                weatherIconView.setBackgroundResource(
                        WeatherIconProvider.Companion.getInstance().getIconResId(weatherModel.getWeather()));

            }
            // stopUpdating sets the view to GONE, so the first successful update after a restart
            // shows it again.
            if (WeatherProgramView.this.getVisibility() != VISIBLE) {
                WeatherProgramView.this.setVisibility(VISIBLE);
            }
        }

        @Override
        public void run() {
            if (!Objects.isNull(weatherModel) && (!StringUtil.isEmpty(weatherModel.getWeather())
                    && !StringUtil.isEmpty(weatherModel.getCity()))) {

                // post queues updateLabels on the view's UI thread, so the view changes happen
                // there no matter which thread triggered run.
                post(this::updateLabels);
            }
        }
    };

    public void findViews(String str) {
        weatherInfoView = findViewById(R.id.weatherInfo);
        weatherIconView = findViewById(R.id.weatherIcon);
    }



    // update methods.
    public void startUpdating() {

        // An existing model is reused; a new one is created only after stopUpdating has set it to
        // null.
        if (Objects.isNull(weatherModel)) {
            weatherModel = new WeatherModel();
        }
        weatherModel.addListener(updateRunnable);
        if (refreshTask == null) {
            refreshTask = new TimerTask() {
                @Override
                public void run() {

                    // Exceptions from refresh are caught here, because an uncaught exception in a
                    // TimerTask would end the Timer's thread and stop all later refreshes.
                    try {
                        weatherModel.refresh(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // The null check keeps repeated calls from starting a second timer; the schedule has a
        // delay of 0 and a period of 30 * 1000 = 30000 ms.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(refreshTask, 0, 30 * 1000L);
        }

    }

    public void stopUpdating() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        // Unregistering before dropping the reference stops the old model from invoking
        // updateRunnable after a stop.
        if (!Objects.isNull(weatherModel)) {
            weatherModel.removeListener(updateRunnable);
            weatherModel = null;
        }
        setVisibility(GONE);
    }

    public void setLayoutParam(RelativeLayout.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }


    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Only messages whose what is 1 trigger the full date and time redraw; all others are
            // just passed to the superclass.
            if (message.what == 1) {//time
                updateDisplay();
            }
            super.handleMessage(message);
        }
    };

    public void setProgramSrc(Object o) {
    }
}
