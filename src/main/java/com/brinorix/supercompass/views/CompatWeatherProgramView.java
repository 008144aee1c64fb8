/*
 * Custom RelativeLayout that shows a one-line weather summary with an icon. startRefresh creates a
 * WeatherHelper if needed, registers refreshTask as its listener and requests an update. When the
 * helper calls back with both weather and temperature set, the task posts UI work that writes the
 * text, sets the icon from WeatherIconMapper and makes the view visible. bindViews has to run
 * before any callback, since the task writes straight to infoText and iconView. A main-looper
 * Handler builds a longer line with date, weekday and time when it receives message 1.
 */
package com.brinorix.supercompass.views;

import app.ui.WeatherHelper;
import app.ui.WeatherIconMapper;
import app.dialog.StringUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.brinorix.baseutil.AnalyticsHelper;
import com.brinorix.supercompass.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CompatWeatherProgramView extends RelativeLayout {
    private TextView infoText;
    private ImageView iconView;
    private WeatherHelper weatherData;
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so slot 0 is
     * only padding; on a Wednesday getWeek returns 4 and picks "三".
     */
    private final String[] weekNames = new String[]{"", "日", "一", "二", "三", "四", "五", "六"};
    @SuppressLint("HandlerLeak")
    public Handler updateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 rebuilds the text; every message still goes on to super.
            if (msg.what == 1) {
                CompatWeatherProgramView.this.updateTimeText();
            }

            super.handleMessage(msg);
        }
    };

    public void setProgramSrc(Object object) {
    }

    private void updateTimeText() {
        // If building the full line throws, the catch retries with the four weather fields only; a
        // second failure is reported to AnalyticsHelper instead of being thrown.
        try {
            this.infoText.setText(String.format(
                    "%s %s %s %s %s 星期%s %s",
                    weatherData.getTemperature()
                    , weatherData.getWeather()
                    , weatherData.getWindInfo()
                    , weatherData.getHumidityText()
                    , this.formatTime("MM月dd日")
                    , this.weekNames[this.getWeek()]
                    , this.formatTime("HH:mm")));
        } catch (Exception ex1) {
            try {
                this.infoText.setText(String.format(
                        "%s %s %s %s"
                        , weatherData.getTemperature()
                        , weatherData.getWeather()
                        , weatherData.getWindInfo()
                        , weatherData.getHumidityText()));
            } catch (Exception ex2) {
                AnalyticsHelper.getInstance().reportException(ex2);
            }
        }
    }

    public String formatTime(String format) {
        Date currentTime = new Date(System.currentTimeMillis());
        // A new formatter is built on each call, using the default locale and time zone; "MM月dd日"
        // gives a two-digit month and day around the literal characters.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(currentTime);
    }

    public CompatWeatherProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatWeatherProgramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindViews(String time) {
        // Both lookups need the layout with these ids already inflated into this view, or the
        // fields stay null.
        this.infoText = (TextView) this.findViewById(R.id.compatweatherInfo);
        this.iconView = (ImageView) this.findViewById(R.id.compatweatherIcon);
    }

    private final long initialDelay = 0L;
    private final long refreshInterval = 1000L;

    public void startRefresh() {
        // The helper is created only on the first start or after stopRefresh has cleared it.
        if (Objects.isNull(weatherData)) {
            weatherData = new WeatherHelper();
        }
        weatherData.addListener(refreshTask);
        try {
            // The listener is registered before this request, so if the request throws, the
            // exception is printed and the listener stays in place for later callbacks.
            weatherData.updateWeather(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Runnable refreshTask = new Runnable() {
        private void updateDisplay() {
            // This rechecks the helper because stopRefresh can clear weatherData between the post
            // and this run; the view is still made visible in that case.
            if (!Objects.isNull(weatherData)) {
                this.showWeatherInfo();

                this.showWeatherIcon();
            }

            this.setValidView();
        }

        private void showWeatherInfo() {
            infoText.setText(String.format("%s %s", weatherData.getWeather(), weatherData.getTemperature()));
        }

        private void showWeatherIcon() {
            WeatherIconMapper weatherIconMapper = WeatherIconMapper.Companion.getInstance();
            // The weather string is mapped to a drawable resource id by the shared mapper.
            iconView.setImageResource(
                    weatherIconMapper.getIconForWeather(weatherData.getWeather())
            );
        }

        private void setValidView() {
            // The view becomes visible only after the first complete update, so a layout can start
            // it hidden.
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void run() {
            if (!Objects.isNull(weatherData)) {
                // Both strings must be non-empty; a partial result leaves the current text, icon
                // and visibility as they are.
                if (StringUtils.isEmpty(weatherData.getWeather()) || StringUtils.isEmpty(weatherData.getTemperature())) {
                    // skip the update while weather or temperature is missing
                } else {
                    // post queues the update on this view's message queue, so it runs on the UI
                    // thread whatever thread the listener fires on.
                    post(this::updateDisplay);
                }
            }
        }
    };

    public int getWeek() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public void stopRefresh() {

        // A second call finds weatherData null and does nothing.
        if (!Objects.isNull(weatherData)) {
            weatherData.removeListener(refreshTask);
            weatherData = null;
        }
    }

    public void setLayoutParam(RelativeLayout.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }
}
