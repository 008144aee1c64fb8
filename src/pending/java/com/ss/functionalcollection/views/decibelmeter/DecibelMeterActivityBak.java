/*
 * Drives a decibel-meter screen. A Timer thread samples DecibelMeter every 100 ms into
 * currentVoice and adds 100 ms to count. Two self-rescheduling main-thread loops run on the
 * handler. One eases the dial toward currentVoice every 10 ms. The other sends message 0 every 100
 * ms, which updates min/max, the noise class, the chart, the rolling average and the summary text.
 * Measuring starts only after the permission dialog grants access. stopRecord ends both loops and
 * the timer and resets the counters. The fields shared with the timer thread are written inside
 * blocks synchronized on the activity.
 */
package com.ss.functionalcollection.views.decibelmeter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.widget.decibelmeter.MainDashboardView;

import app.device.DecibelMeter;
import app.device.ScreenUtil;
import app.dialog.PermissionCallback;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DecibelMeterActivityBak extends BaseActivity implements View.OnClickListener {
    private MainDashboardView mainDashboardView;
    private LineChart lineChart;
    private LinearLayout holeTitleBg, backArea;
    private ImageButton startBtn;
    private TextView middleTitle, leftText, timeInfo, otherTextOne, otherTextTwo, measurementInformation;
    private ImageView leftImage, timeIcon;
    private View otherTextPointOne, otherTextPointTwo;
    /**
     * Only otherTextTwoClicked is initialised true; isStarted, isEvening and otherTextOneClicked
     * start false.
     */
    private boolean isStarted, isEvening, otherTextOneClicked, otherTextTwoClicked = true;
    private DecibelMeter customMediaRecorder;
    private Timer getVolunmeTimer;
    private TimerTask getVolumeTimerTask;
    /**
     * Holds at most the 30 newest readings; updateAverage drops the oldest when the list is full.
     */
    private List<Integer> allVoice = new ArrayList<>();//存储各个点测量的数据，用于计算平均值
    /**
     * count is elapsed milliseconds, growing by 100 per timer tick. times is count in whole
     * seconds. minVoice and maxVoice use 0 to mean not yet set.
     */
    private int minVoice = 0, currentVoice = 0, maxVoice = 0, averageVoice = 0, count, times;
    /**
     * The value the dial currently shows, moved a tenth of the way toward the target on each 10 ms
     * step.
     */
    private float lastValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel_meter);
        // Views must be bound first, because the following calls write to them.
        initAllView();
        dealWithTime();
        dealWithOtherTextShow();
        updateTime();
    }

    private void initAllView() {
        mainDashboardView = findViewById(R.id.mainView);
        lineChart = findViewById(R.id.lineChart);
        measurementInformation = findViewById(R.id.testInfo);
        startBtn = findViewById(R.id.start_or_stop_btn);
        backArea = findViewById(R.id.back_area);
        holeTitleBg = findViewById(R.id.title_hole_bg);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        leftText = findViewById(R.id.leftText);
        leftImage = findViewById(R.id.leftImg);
        timeIcon = findViewById(R.id.timeIcon);
        timeInfo = findViewById(R.id.timeInfo);
        otherTextOne = findViewById(R.id.otherTextOne);
        otherTextTwo = findViewById(R.id.otherTextTwo);
        otherTextPointOne = findViewById(R.id.otherOnePoint);
        otherTextPointTwo = findViewById(R.id.otherTwoPoint);
        middleTitle.setText("分贝仪");
        middleTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        leftText.setTextColor(ContextCompat.getColor(this, R.color.white));
        setChartSettings();
        // Starts with an empty LineData so addEntry passes its null check and creates the dataset
        // on the first point.
        LineData lineData = new LineData();
        lineChart.setData(lineData);
        startBtn.setOnClickListener(this);
        backArea.setOnClickListener(this);
        otherTextOne.setOnClickListener(this);
        otherTextTwo.setOnClickListener(this);
    }

    private void dealWithTime() {
        if (ScreenUtil.getInstance().isNightTime()) {
            isEvening = true;
            timeIcon.setImageResource(R.mipmap.night_icon);
            timeInfo.setText("夜晚");
        } else {
            isEvening = false;
            timeIcon.setImageResource(R.mipmap.day_icon);
            timeInfo.setText("白天");
        }
    }

    private void setChartSettings() {
        lineChart.getDescription().g(false);
        lineChart.setTouchEnabled(false);
        lineChart.getLegend().g(false);
        lineChart.getXAxis().g(false);
        lineChart.getAxisRight().g(false);
        YAxis left = lineChart.getAxisLeft();
        left.K(6, false);
        left.H(true);
        left.G(0);
        left.F(120);
        left.j(10f);
        left.i(10f);
        left.I(ContextCompat.getColor(this, R.color.white_half));
        left.h(ContextCompat.getColor(this, R.color.white_half));
        lineChart.setDrawBorders(false);
    }

    private void startUseRecord() {
        // One recorder is created and reused across start/stop cycles. stopRecord only resets it,
        // and onDestroy releases it.
        if (customMediaRecorder == null) {
            customMediaRecorder = new DecibelMeter();
            customMediaRecorder.createRecorder();
        }
        customMediaRecorder.startRecording();
        loopGetVoiceInfo();
    }

    private void loopGetVoiceInfo() {
        // A non-null task means measuring is already scheduled, so a repeated start does not add a
        // second timer or duplicate handler loops.
        if (getVolumeTimerTask == null) {
            getVolunmeTimer = new Timer();
            getVolumeTimerTask = new TimerTask() {
                public void run() {
                    synchronized (DecibelMeterActivityBak.this) {
                        if (isStarted && customMediaRecorder != null) {
                            currentVoice = customMediaRecorder.getDecibel();
                            // The 100 ms added here matches the 100 ms schedule period. Ten ticks
                            // give count 1000, which shows as 1 second.
                            count = count + 100;
                        }
                    }
                }
            };
            getVolunmeTimer.schedule(getVolumeTimerTask, 0, 100);
            // Each posted runnable reschedules itself, so both loops keep running until stopRecord
            // calls removeCallbacksAndMessages(null).
            handler.post(() -> smoothToValue(currentVoice));
            handler.post(this::postChangeText);
        }
    }

    /**
     * Moves lastValue by a tenth of the gap and sends the truncated result as message 1. For
     * example, lastValue 40 with target 60 becomes 42, then 43.8 (shown as 43), closing in on 60
     * step by step.
     */
    private void smoothToValue(int value) {
        Message msg = new Message();
        if (lastValue > value) {
            float dis = lastValue - value;
            msg.what = 1;
            lastValue = lastValue - dis / 10;
            msg.arg1 = (int) lastValue;
        } else {
            float dis = value - lastValue;
            msg.what = 1;
            lastValue = lastValue + dis / 10;
            msg.arg1 = (int) lastValue;
        }
        handler.sendMessage(msg);
        // Reschedules with the latest currentVoice rather than the argument, so the dial follows
        // new readings.
        handler.postDelayed(() -> smoothToValue(currentVoice), 10);
    }

    private void postChangeText() {
        handler.sendEmptyMessage(0);
        handler.postDelayed(this::postChangeText, 100);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Message 0 runs the full statistics update every 100 ms. Message 1 only moves the dial
        // needle.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateCurrentAllInfo();
            } else if (msg.what == 1) {
                int volume = msg.arg1;
                mainDashboardView.setCurrentDB(volume);
            }
        }
    };

    /**
     * Day and night use different thresholds, chosen by isEvening from dealWithTime. For example,
     * 58 is the daytime class 2 label but the night class 4a label. Each range's upper bound is
     * inclusive.
     */
    private void countLevel(int value) {
        String resultNoise = "";
        if (!isEvening) {
            if (value <= 50) {
                resultNoise = "噪音等级-白昼0类";
            } else if (value > 50 && value <= 55) {
                resultNoise = "噪音等级-白昼1类";
            } else if (value > 55 && value <= 60) {
                resultNoise = "噪音等级-白昼2类";
            } else if (value > 60 && value <= 65) {
                resultNoise = "噪音等级-白昼3类";
            } else if (value > 65) {
                resultNoise = "噪音等级-白昼4类";
            }
        } else {
            if (value <= 40) {
                resultNoise = "噪音等级-夜晚0类";
            } else if (value > 40 && value <= 45) {
                resultNoise = "噪音等级-夜晚1类";
            } else if (value > 45 && value <= 50) {
                resultNoise = "噪音等级-夜晚2类";
            } else if (value > 50 && value <= 55) {
                resultNoise = "噪音等级-夜晚3类";
            } else if (value > 55 && value <= 60) {
                resultNoise = "噪音等级-夜晚4a类";
            } else if (value > 60) {
                resultNoise = "噪音等级-夜晚4b类";
            }
        }
        otherTextTwo.setText(resultNoise);
    }

    /**
     * 实时更新当前（最小、最大、平均值）分贝数
     */
    private void updateCurrentAllInfo() {
        // Because 0 marks "unset", a reading of 0 leaves minVoice at 0, and the next reading seeds
        // it again. Negative readings are clamped only on this seeding path.
        if (minVoice == 0) {
            if (currentVoice < 0) {
                currentVoice = 0;
            }
            minVoice = currentVoice;
        }
        if (currentVoice < minVoice) {
            minVoice = currentVoice;
        }
        if (maxVoice == 0) {
            maxVoice = currentVoice;
        }
        if (currentVoice > maxVoice) {
            maxVoice = currentVoice;
        }
        // This midpoint is overwritten by updateAverage below before updateTime shows it, so the
        // text shows the rolling mean.
        averageVoice = (maxVoice + minVoice) / 2;
        // Integer division truncates, so 2900 ms reads as 2 seconds.
        times = count / 1000;
        // The noise class, chart point and rolling average all use the raw current reading, not
        // the smoothed dial value.
        countLevel(currentVoice);
        addEntry(currentVoice);
        mainDashboardView.setMaxDB(maxVoice);
        mainDashboardView.setMinDB(minVoice);
        updateAverage(currentVoice);
        updateTime();
    }

    private void dealWithOtherTextShow() {
        // The selected option gets white text and a blue dot; the other gets half-white text and a
        // black dot.
        if (otherTextOneClicked) {
            otherTextOne.setTextColor(ContextCompat.getColor(this, R.color.white));
            otherTextPointOne.setBackgroundResource(R.drawable.bg_blue_circle);
        } else {
            otherTextOne.setTextColor(ContextCompat.getColor(this, R.color.white_half));
            otherTextPointOne.setBackgroundResource(R.drawable.bg_black_circle);
        }
        if (otherTextTwoClicked) {
            otherTextTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            otherTextPointTwo.setBackgroundResource(R.drawable.bg_blue_circle);
        } else {
            otherTextTwo.setTextColor(ContextCompat.getColor(this, R.color.white_half));
            otherTextPointTwo.setBackgroundResource(R.drawable.bg_black_circle);
        }
    }

    private void updateModeText(int option) {
        // Choosing an option selects it and deselects the other. Choosing the already selected one
        // changes nothing.
        if (option == 1) {
            if (!otherTextOneClicked) {
                otherTextOneClicked = true;
                otherTextTwoClicked = false;
            }
        } else if (option == 2) {
            if (!otherTextTwoClicked) {
                otherTextTwoClicked = true;
                otherTextOneClicked = false;
            }
        }
        dealWithOtherTextShow();
        dealWithOtherTextShow();
    }

    private void updateTime() {
        String infoTimeAndVoice = "当前已经测试了" + times + "秒，噪音平均值为" + averageVoice + "db";
        // The colour span covers exactly the average's digits before the trailing "db". For
        // example, with average 57 the text ends in "57db", and the span runs from length-4 to
        // length-2.
        int length = String.valueOf(averageVoice).length();
        SpannableString spannableString = new SpannableString(infoTimeAndVoice);
        //ForegroundColorSpan，可以改变文本前景色，不包括DrawableLeft文本周围的颜色图片。
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50F5EA")), infoTimeAndVoice.length() - (length + 2), infoTimeAndVoice.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        measurementInformation.setText(spannableString);
    }

    private void updateAverage(int voice) {
        // A sliding window of the last 30 readings. At 100 ms per update that is about 3 seconds.
        // The integer mean truncates: a sum of 1745 over 30 gives 58.
        if (allVoice.size() == 30) {
            allVoice.remove(0);
        }
        allVoice.add(voice);
        int allSum = 0;
        for (int index = 0; index < allVoice.size(); index++) {
            allSum = allSum + allVoice.get(index);
        }
        averageVoice = allSum / allVoice.size();
    }

    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.t0(LineDataSet.Mode.CUBIC_BEZIER);//设置平滑曲线
        set.r0(0.02f);
        set.c0(YAxis.AxisDependency.LEFT);//设置y值所在位置(left,right)
        set.n0(true);
        set.s0(false);
        /* 根据需求填充色 */
        set.d0(Color.rgb(16, 165, 245));
        set.p0(Color.rgb(16, 165, 245));
        set.o0(100);
        set.f0(false);
        set.e0(false);
        set.q0(2);
        return set;
    }

    private void addEntry(int value) {
        LineData data = lineChart.getData();

        if (data != null) {
            ILineDataSet set = data.g(0);
            // The dataset is created lazily on the first point and reused afterwards.
            if (set == null) {
                set = createSet();
                data.a(set);
            }

            data.b(new Entry(set.S(), value), 0);
            data.u();
            lineChart.p();
            // Keeps at most 30 x-units visible, so older points scroll off as new ones arrive.
            lineChart.setVisibleXRangeMaximum(30);
            lineChart.M(data.j());
        }
    }

    private void startCheck() {
        isStarted = true;
        startBtn.setImageResource(R.mipmap.pause_play_btn);
        startUseRecord();
    }

    private void stopRecord() {
        // The lock is the one the timer task holds, so the task never sees isStarted true together
        // with half-reset counters.
        synchronized (this) {
            isStarted = false;
            minVoice = 0;
            maxVoice = 0;
            count = 0;
        }
        times = 0;
        averageVoice = 0;
        if (customMediaRecorder != null) {
            customMediaRecorder.reset();
        }
        // Removing all callbacks stops both the 10 ms dial loop and the 100 ms update loop, and
        // drops any queued messages.
        handler.removeCallbacksAndMessages(null);
        if (getVolunmeTimer != null) {
            getVolunmeTimer.cancel();
            getVolumeTimerTask.cancel();
            // Both references are nulled so the next loopGetVoiceInfo builds a fresh timer and
            // restarts the handler loops.
            getVolumeTimerTask = null;
            getVolunmeTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start_or_stop_btn) {
            // The same button toggles: stop if running, otherwise ask for the microphone
            // permission.
            if (isStarted) {
                stopRecord();
                startBtn.setImageResource(R.mipmap.white_play_btn);
            } else {
                new PermissionDialogHelper().requestPermissionsFirstTime(this, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // Measuring starts only from the grant callback; a denial shows a toast
                        // and leaves isStarted false.
                        startCheck();
                    }

                    @Override
                    public void onPermissionDenied() {
                        new ToastHelper().postToastDuration("无'麦克风'权限，需有方能用", Toast.LENGTH_SHORT);
                    }
                }, PermissionDialogHelper.audioPermissions, "applyedmicpermissionsindecibelmeter", "为你读取和显示当前的分贝仪检测功能");
            }
        } else if (id == R.id.back_area) {
            // The timer and loops are stopped before finishing so they do not keep touching views
            // of a closing screen.
            stopRecord();
            finish();
        } else if (id == R.id.otherTextOne) {
            updateModeText(1);
        } else if (id == R.id.otherTextTwo) {
            updateModeText(2);
        }
    }

    @Override
    public void onBackPressed() {
        stopRecord();
        finish();
    }

    @Override
    protected void onDestroy() {
        // stopRecord runs before the release so the timer task, which checks customMediaRecorder
        // under the lock, is cancelled first.
        stopRecord();
        if (customMediaRecorder != null) {
            customMediaRecorder.releaseRecorder();
            customMediaRecorder = null;
        }
        super.onDestroy();
    }
}
