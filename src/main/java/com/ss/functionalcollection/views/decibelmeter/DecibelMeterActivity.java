/*
 * Shows a live sound-level meter: once the microphone permission is granted, an AudioVoiceRecorder
 * reports volumes into the shared field currentVoice, and two self-rescheduling loops on the main
 * thread read it. Every 10 ms smoothToValue eases the dashboard needle toward that value, and
 * every 100 ms a message runs updateCurrentAllInfo, which refreshes min, max, a rolling average,
 * the noise class, the line chart and the summary text. stopRecord zeroes the counters, stops the
 * recorder and clears the handler queue, which ends both loops. It runs on the stop button, on
 * back navigation and on destruction.
 */
package com.ss.functionalcollection.views.decibelmeter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.device.ScreenUtil;
import app.dialog.PermissionCallback;
import app.ui.PermissionDialogHelper;
import app.ui.ToastHelper;

public class DecibelMeterActivity extends BaseActivity implements View.OnClickListener {

    private MainDashboardView mainDashboardView;
    private LineChart lineChart;
    private TextView measurementInformation;
    private ImageButton startBtn;
    private boolean isEvening;
    private LinearLayout backArea;
    private LinearLayout holeTitleBg;

    private TextView middleTitle;
    private TextView leftText;
    private ImageView leftImage;
    private ImageView timeIcon;
    private TextView timeInfo;
    private TextView otherTextOne;
    private TextView otherTextTwo;
    /**
     * Selection flags for the two mode labels; updateModeText keeps at most one of them true, and
     * the second starts selected.
     */
    private boolean otherTextOneClicked;
    private boolean otherTextTwoClicked = true;
    private View otherTextPointOne;
    private View otherTextPointTwo;
    private boolean isStarted;
    private Timer getVolunmeTimer;
    private TimerTask getVolumeTimerTask;
    /**
     * Eased needle value, carried between smoothToValue ticks; it is never reset, so a restart
     * eases from the last shown value.
     */
    private float lastValue;
    /**
     * Sliding window of at most 30 recent readings that updateAverage averages.
     */
    private List<Integer> allVoice = new ArrayList<>();
    /**
     * For minVoice and maxVoice, 0 means no reading yet, so the next sample replaces them
     * directly.
     */
    private int minVoice = 0;
    private int currentVoice = 0;
    private int maxVoice = 0;
    private int averageVoice = 0;
    /**
     * 每次采样累加100，用于计算已测试的秒数
     */
    private int count;
    /**
     * Whole seconds measured, derived as count / 1000 in updateCurrentAllInfo.
     */
    private int times;
    /**分贝仪*/
    private AudioVoiceRecorder decibelMeter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decibel_meter);
        // Views must be bound before the calls below, since each of them writes to these fields.
        initAllView();
        // The day or night choice is made once here, so countLevel keeps the same threshold table
        // until the activity is recreated.
        dealWithTime();
        dealWithOtherTextShow();
        updateTime();
    }

    private void dealWithTime() {
        // The result sets isEvening, which selects the threshold table in countLevel.
        boolean nightTime = ScreenUtil.getInstance().isNightTime();
        if (nightTime) {
            isEvening = true;
            timeIcon.setImageResource(R.mipmap.night_icon);
            timeInfo.setText("夜晚");
        } else {
            isEvening = false;
            timeIcon.setImageResource(R.mipmap.day_icon);
            timeInfo.setText("白天");
        }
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
        // create empty LineData object
        LineData data = new LineData();
        lineChart.setData(data);
        //-----------------click part-------------------
        startBtn.setOnClickListener(this);
        backArea.setOnClickListener(this);
        otherTextOne.setOnClickListener(this);
        otherTextTwo.setOnClickListener(this);
    }

    private void dealWithOtherTextShow() {
        if (otherTextOneClicked) {
            otherTextOne.setTextColor(ContextCompat.getColor(this,R.color.white));
            otherTextPointOne.setBackgroundResource(R.drawable.bg_blue_circle);
        } else {
            otherTextOne.setTextColor(ContextCompat.getColor(this,R.color.white_half));
            otherTextPointOne.setBackgroundResource(R.drawable.bg_black_circle);
        }
        if (otherTextTwoClicked) {
            otherTextTwo.setTextColor(ContextCompat.getColor(this,R.color.white));
            otherTextPointTwo.setBackgroundResource(R.drawable.bg_blue_circle);
        } else {
            otherTextTwo.setTextColor(ContextCompat.getColor(this,R.color.white_half));
            otherTextPointTwo.setBackgroundResource(R.drawable.bg_black_circle);
        }
    }

    private void updateTime() {
        String baseString = "当前已经测试了" + times + "秒，噪音平均值为" + averageVoice + "db";
        int avarageLength = String.valueOf(averageVoice).length();
        SpannableString spannableString = new SpannableString(baseString);
        ForegroundColorSpan topColor = new ForegroundColorSpan(Color.parseColor("#50F5EA"));
        // The span colours only the digits of the average: the text always ends with the average
        // followed by the two characters "db". For an average of 45 it covers the two characters
        // just before "db".
        spannableString.setSpan(topColor, baseString.length() - avarageLength - 2,
                baseString.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        measurementInformation.setText(spannableString);
    }

    @Override
    public void onBackPressed() {
        // Recording is stopped after the default back handling so the recorder and the handler
        // loops do not outlive the screen.
        super.onBackPressed();
        stopRecord();
        finish();
    }

    private void addEntry(int voice) {
        LineData data = lineChart.getData();
        // Index 0 is the only data set used; it is created on first use.
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            // The x value is the current entry count, so samples land at x = 0, 1, 2 and so on,
            // one per 100 ms refresh.
            data.addEntry(new Entry(set.getEntryCount(), voice), 0);
            data.notifyDataChanged();
            // let the lineChart know it's data has changed
            lineChart.notifyDataSetChanged();
            // limit the number of visible entries
            lineChart.setVisibleXRangeMaximum(30);
            // move to the latest entry
            lineChart.moveViewToX(data.getXMax());
        }
    }

    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.02f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawValues(true);
        set.setDrawCircles(false);
        set.setColor(Color.rgb(16, 165, 245));
        set.setCircleColor(Color.rgb(16, 165, 245));
        set.setFillAlpha(100);
        set.setDrawFilled(false);
        set.setDrawCircleHole(false);
        set.setLineWidth(2f);
        return set;
    }

    private void setChartSettings() {
        lineChart.getDescription().setEnabled(false);
        // Touch is off, so the chart only follows moveViewToX and cannot be scrolled by hand.
        lineChart.setTouchEnabled(false);  //禁止触摸事件
        lineChart.getLegend().setEnabled(false); // 隐藏左下角的标识
        lineChart.getXAxis().setEnabled(false); // 隐藏x轴
        lineChart.getAxisRight().setEnabled(false); // 设置右侧的Y轴不显示
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setLabelCount(6, false);  //y轴标签个数
        axisLeft.setDrawGridLines(true);  //设置y轴网格显示
        // A fixed 0 to 120 range keeps the y scale from jumping as readings change.
        axisLeft.setAxisMinimum(0);  //设置y轴最小值
        axisLeft.setAxisMaximum(120);  //设置y轴最大值
        axisLeft.setSpaceTop(10);
        axisLeft.setSpaceBottom(10);
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.white_half)); //设置y轴左坐标标尺文字颜色
        axisLeft.setGridColor(ContextCompat.getColor(this, R.color.white_half));  //设置y轴网格线颜色
        lineChart.setDrawBorders(false);   //去掉图表最外边的边框
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start_or_stop_btn) {
            // The same button toggles: while running it stops and restores the play icon;
            // otherwise recording starts only from the permission callback's onGranted.
            if (isStarted) {
                stopRecord();
                startBtn.setImageResource(R.mipmap.white_play_btn);
            } else {
                PermissionDialogHelper permissionDialogHelper = new PermissionDialogHelper();
                permissionDialogHelper.requestPermissionsFirstTime(this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startCheck();
                    }

                    @Override
                    public void onDenied() {
                        // On denial nothing starts and isStarted stays false, so the next tap asks
                        // again.
                        new ToastHelper().postToastDuration("无'麦克风'权限，需有方能用", Toast.LENGTH_SHORT);
                    }
                }, PermissionDialogHelper.audioPermissions, "applyedmicpermissionsindecibelmeter", "为你读取和显示当前的分贝仪检测功能");
            }
        } else if (id == R.id.back_area) {
            stopRecord();
            finish();
        } else if (id == R.id.otherTextOne) {
            updateModeText(1);
        } else if (id == R.id.otherTextTwo) {
            updateModeText(2);
        }
    }

    private void updateModeText(int mode) {
        // Selecting a label deselects the other; tapping the label that is already selected leaves
        // the flags unchanged and only redraws.
        if (mode == 1) {
            if (!otherTextOneClicked) {
                otherTextOneClicked = true;
                otherTextTwoClicked = false;
            }

        } else if (mode == 2) {
            if (!otherTextTwoClicked) {
                otherTextTwoClicked = true;
                otherTextOneClicked = false;
            }
        }
        dealWithOtherTextShow();
        dealWithOtherTextShow();
    }

    private void startCheck() {
        // isStarted is set before recording begins so that the next tap on the button takes the
        // stop branch.
        isStarted = true;
        startBtn.setImageResource(R.mipmap.pause_play_btn);
        startUseRecord();
    }

    private void startUseRecord() {
        if (decibelMeter == null) {
            decibelMeter = new AudioVoiceRecorder();
        }
        // The listener is set on every start. Each callback stores the latest reading and adds 100
        // to count, so 25 callbacks give count 2500, which updateCurrentAllInfo shows as 2
        // seconds.
        decibelMeter.setVolumeListener(new AudioVoiceRecorder.VolumeListener() {
            @Override
            public void onVolume(double volume) {
                currentVoice = (int) volume;
                count += 100;
            }
        });
        decibelMeter.start2(this);
        // Polling is separate from the listener: the loops below read currentVoice at fixed rates,
        // whatever the callback rate.
        loopGetVoiceInfo();
    }

    /**
     * Bound to the main looper, so both message kinds update views on the UI thread. Message 0
     * runs the full refresh, and message 1 moves the needle to arg1.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateCurrentAllInfo();
                    break;
                case 1:
                    mainDashboardView.setCurrentDB(msg.arg1);
                    break;
            }
        }
    };

    private void updateCurrentAllInfo() {
        // The first reading seeds the minimum, and a negative value is raised to 0. For example,
        // readings 42 then 50 give min 42 and max 50.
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
        // This midpoint, 46 in the example above, is replaced by updateAverage below before
        // updateTime reads averageVoice, so the summary text shows the rolling mean.
        averageVoice = (minVoice + maxVoice) / 2;
        times = count / 1000;
        countLevel(currentVoice);
        addEntry(currentVoice);
        //最高分贝
        mainDashboardView.setMaxDB(maxVoice);
        //最低分贝
        mainDashboardView.setMinDB(minVoice);
        // This must run before updateTime so that the text reflects the current window.
        updateAverage(currentVoice);
        updateTime();
    }

    /**
     * 更新当前平均值
     */
    private void updateAverage(int currentVoice) {
        // Once 30 readings are held, the oldest is dropped before the new one is added, so the
        // mean covers at most the last 30 refreshes.
        if (allVoice.size() == 30) {
            allVoice.remove(0);
        }
        allVoice.add(currentVoice);
        int allNumbers = 0;
        for (int i = 0; i < allVoice.size(); i++) {
            allNumbers += allVoice.get(i);
        }
        // Integer division truncates: the readings 40, 41 and 43 sum to 124, and 124 / 3 gives 41.
        averageVoice = allNumbers / allVoice.size();
    }

    private void countLevel(int currentVoice) {
        String countLevel = "";
        // Upper bounds are inclusive. By day, 58 falls in (55, 60] and is class 2; at night the
        // same 58 falls in (55, 60] and is class 4a.
        if (!isEvening) {
            if (currentVoice <= 50) {
                countLevel = "噪音等级-白昼0类";
            } else if (currentVoice > 50 && currentVoice <= 55) {
                countLevel = "噪音等级-白昼1类";
            } else if (currentVoice > 55 && currentVoice <= 60) {
                countLevel = "噪音等级-白昼2类";
            } else if (currentVoice > 60 && currentVoice <= 65) {
                countLevel = "噪音等级-白昼3类";
            } else if (currentVoice > 65) {
                countLevel = "噪音等级-白昼4类";
            }
        } else {
            if (currentVoice <= 40) {
                countLevel = "噪音等级-夜晚0类";
            } else if (currentVoice > 40 && currentVoice <= 45) {
                countLevel = "噪音等级-夜晚1类";
            } else if (currentVoice > 45 && currentVoice <= 50) {
                countLevel = "噪音等级-夜晚2类";
            } else if (currentVoice > 50 && currentVoice <= 55) {
                countLevel = "噪音等级-夜晚3类";
            } else if (currentVoice > 55 && currentVoice <= 60) {
                countLevel = "噪音等级-夜晚4a类";
            } else if (currentVoice > 60) {
                countLevel = "噪音等级-夜晚4b类";
            }
        }
        // The class text replaces the label of the second mode option.
        otherTextTwo.setText(countLevel);
    }

    /**
     * 停止检测，结束所有动画
     */
    private void stopRecord() {
        // Only the counters used for statistics are reset here; allVoice, currentVoice, lastValue
        // and the chart keep their values.
        isStarted = false;
        minVoice = 0;
        maxVoice = 0;
        count = 0;
        times = 0;
        averageVoice = 0;
        if(decibelMeter!=null){
            decibelMeter.stop();
        }
        // Clearing every pending callback and message is what ends the two self-rescheduling loops
        // started in loopGetVoiceInfo.
        handler.removeCallbacksAndMessages(null);
        if (getVolunmeTimer != null) {
            getVolunmeTimer.cancel();
            getVolumeTimerTask.cancel();
            getVolumeTimerTask = null;
            getVolunmeTimer = null;
        }
    }

    private void loopGetVoiceInfo() {
        // Both loops are posted rather than run directly, so they start on the main thread after
        // the current click handling finishes.
        handler.post(() -> smoothToValue(currentVoice));
        handler.post(() -> postChangeText());
    }

    private void postChangeText() {
        handler.sendEmptyMessage(0);
        // Reposts itself every 100 ms until stopRecord clears the handler.
        handler.postDelayed(() -> postChangeText(), 100);
    }

    /**
     * 模拟平滑变化的效果,10ms更新一次
     */
    private void smoothToValue(int currentVoice) {
        Message msg = new Message();
        // Each tick moves lastValue a tenth of the gap toward the reading. Starting from 0 with a
        // reading of 60, it gives 6, then 11.4, then 16.26, so the needle eases in instead of
        // jumping.
        if (lastValue > currentVoice) {
            lastValue = lastValue - (lastValue - currentVoice) / 10;
            msg.what = 1;
            msg.arg1 = (int) lastValue;
        } else {
            lastValue = lastValue + (currentVoice - lastValue) / 10;
            msg.what = 1;
            msg.arg1 = (int) lastValue;
        }
        handler.sendMessage(msg);
        // The next tick reads the field this.currentVoice rather than the parameter, so each step
        // targets the latest reading.
        handler.postDelayed(() -> smoothToValue(this.currentVoice), 10);
    }


    @Override
    protected void onDestroy() {
        // Called again here in case the activity is destroyed without the back or stop paths, so
        // that no loop keeps posting to a dead screen.
        stopRecord();
        super.onDestroy();
    }
}
