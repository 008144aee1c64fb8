/*
 * Drives a torch screen with three parts: a power button that toggles the flashlight, a delay-off
 * area that steps through auto-off timeouts, and a battery panel showing charge and temperature.
 * The button handlers call operateFlashLight and timerToShow, which together keep the lamp, the
 * power icon, the countdown label and a single CountDownTimer in step. They share the state held
 * in delayOffIsStart, timerIndex and restTimes. Battery updates come from a BatteryReceiver that
 * is registered in onResume and unregistered in onPause.
 */
package com.ss.functionalcollection.views.flashlight;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.receivers.BatteryReceiver;

import battery.BatteryListener;

import app.device.ActivityNavigator;
import app.device.Flashlight;

public class FlashlightActivity extends BaseActivity {
    private LinearLayout holeBack;
    private ImageView rightImg;
    private FrameLayout btnBg;
    private ImageView leftImage;
    private TextView leftBtn;
    private ImageView powerIcon;
    private TextView middleTitle;
    /**
     * These are the codes passed to operateFlashLight. Code 0 turns the lamp off and cancels the
     * countdown, and code 1 only turns it on.
     */
    private int typeOff = 0;
    private int typeOn = 1;
    private Flashlight flashLightUtil = new Flashlight();
    private TextView batteryLevel; //当前电量
    private TextView temperature; //电池温度
    private BatteryReceiver batteryReceiver; //电池信息广播接收者
     private LinearLayout delayOffArea; //延时关闭区域
    private TextView delayOff;
    /**
     * These are the auto-off choices in minutes. Each tap on the delay-off area moves timerIndex
     * to the next one, and a tap past the last entry switches delay-off off.
     */
    private int[] timerValues = {1, 5, 10, 15, 30, 60};
    /**
     * A value of -1 means no timeout has been chosen yet.
     */
    private int timerIndex = -1; //定时器数组索引

    /**
     * This is true while a delay-off countdown is set up. When it is false, timerToShow only
     * cancels the running timer.
     */
    private boolean delayOffIsStart;
    /**
     * This holds the milliseconds left at the last countdown tick, so that turning the light on
     * again resumes the countdown instead of restarting it. A value of 0 means no time is stored.
     */
    private long restTimes;
    private CountDownTimer countDownTimer;

    private void autoOperateFlashLight() {
        // Turning the light off cancels the countdown but keeps restTimes and delayOffIsStart, so
        // the next power-on resumes from the remaining time.
        if (flashLightUtil.isOn()) {
            operateFlashLight(typeOff);
            powerIcon.setImageResource(R.mipmap.poweroff);
        } else {
            operateFlashLight(typeOn);
            powerIcon.setImageResource(R.mipmap.poweron);
            timerToShow(true);
        }
    }

    /**
     * 获取电池信息
     */
    private void getBatteryInfo() {
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        int currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The current capacity is shown at once. After that, only the receiver's callbacks update
        // the text.
        batteryLevel.setText("" + currentLevel);
        // This guard stops a second receiver from being registered. onPause unregisters the
        // receiver and nulls the field, so the next onResume registers a fresh one.
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            batteryReceiver.setListener(new BatteryListener() {
                @Override
                public void onTemperatureChanged(int temp) {
                    // Temperatures of 50 or more are shown in color_CF2222, and lower ones in
                    // color_47D19D.
                    if (temp >= 50) {
                        temperature.setTextColor(ContextCompat.getColor(FlashlightActivity.this, R.color.color_CF2222));
                    } else {
                        temperature.setTextColor(ContextCompat.getColor(FlashlightActivity.this, R.color.color_47D19D));
                    }
                    temperature.setText("" + temp);
                }

                @Override
                public void onBatteryLevelChanged(int level) {
                    batteryLevel.setText("" + level);
                }
            });
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest
            // battery state as soon as it is registered.
            registerReceiver(batteryReceiver, intentFilter);
        }
    }


    //初始化
    private void initView() {
        holeBack = findViewById(R.id.back_area);
        btnBg = findViewById(R.id.powerBtn);
        powerIcon = findViewById(R.id.powerIcon);
        leftBtn = findViewById(R.id.leftText);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        leftImage = findViewById(R.id.leftImg);
        rightImg = findViewById(R.id.rightImg);
        leftBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        middleTitle.setText("手电筒");
        rightImg.setImageResource(R.mipmap.setting_icon);
        batteryLevel = findViewById(R.id.battery_level);
        temperature = findViewById(R.id.temperature);
        delayOffArea = findViewById(R.id.delay_off_area);
        delayOff = findViewById(R.id.delay_off);

        holeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateFlashLight(typeOff);
                finish();
            }
        });
        btnBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoOperateFlashLight();
            }
        });
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateFlashLight(typeOff);
                powerIcon.setImageResource(R.mipmap.poweroff);
                ActivityNavigator.getInstance().startActivityOptionalFinish(
                        FlashlightActivity.this, FlashFunctionSelectActivity.class, false
                );
            }
        });
        delayOffArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The light is turned on here directly if it is off, not through
                // operateFlashLight. timerToShow(false) then advances to the next timeout.
                delayOffIsStart = true;
                if (!flashLightUtil.isOn()) {
                    flashLightUtil.turnOn();
                    powerIcon.setImageResource(R.mipmap.poweron);
                }
                timerToShow(false);
            }
        });
    }

    /**
     * Types 0 and 1 match typeOff and typeOn; any other value does nothing.
     */
    private void operateFlashLight(int type) {
        switch (type) {
            case 0:
                flashLightUtil.turnOff();
                timerCancel();
                break;
            case 1:
                flashLightUtil.turnOn();
                break;
        }
    }

    /**
     * Whole minutes are shown once at least a minute is left, and seconds below that. For example,
     * 299000 ms is 299 s and shows as 4m, while 59000 ms shows as 59s.
     */
    private void showBySeconds(long restTimes) {
        int seconds = (int) (restTimes / 1000);
        int minutes = seconds / 60;
        if (minutes == 0) {
            delayOff.setText(seconds + "s");
        } else {
            delayOff.setText(minutes + "m");
        }
    }

    private void timerCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Any running countdown is cancelled first, and a new one starts only if delay-off is active.
     * With isPowerOn true it resumes from restTimes, or starts the current choice (the first if
     * none) when nothing is stored; with false it advances to the next choice.
     */
    private void timerToShow(boolean isPowerOn) {
        if (countDownTimer != null) countDownTimer.cancel();
        if (delayOffIsStart) {
            long rest = 0;
            if (isPowerOn) {
                rest = restTimes;
                if (rest == 0) {
                    if (timerIndex == -1) timerIndex = 0;
                    // For example, timerIndex 0 gives 1 * 60 * 1000 = 60000 ms.
                    rest = timerValues[timerIndex] * 60 * 1000;
                }
            } else {
                // A tap when the 60-minute choice is already set ends delay-off. The state is
                // reset, the label shows --, and the lamp is turned off.
                if (timerIndex == timerValues.length - 1) {
                    delayOffIsStart = false;
                    timerIndex = -1;
                    restTimes = 0;
                    delayOff.setText("--");
                    powerIcon.setImageResource(R.mipmap.poweroff);
                    operateFlashLight(typeOff);
                    return;
                }
                timerIndex += 1;
                rest = timerValues[timerIndex] * 60 * 1000;
                delayOff.setText(timerValues[timerIndex] + "m");
                // The extra second makes the first tick arrive with a little over the chosen time
                // left, so the label starts at the chosen value. For example, 5 minutes runs as
                // 301000 ms and first shows 5m rather than 4m.
                rest += 1000;
            }
            countDownTimer = new CountDownTimer(rest, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("info", "剩余时间:" + millisUntilFinished);
                    // Each tick stores the remaining time so that a later power-on resumes from
                    // it.
                    restTimes = millisUntilFinished;
                    showBySeconds(restTimes);
                }

                @Override
                public void onFinish() {
                    // Reaching zero resets all delay-off state and turns the lamp off directly.
                    delayOffIsStart = false;
                    timerIndex = -1;
                    restTimes = 0;
                    delayOff.setText("--");
                    powerIcon.setImageResource(R.mipmap.poweroff);
                    flashLightUtil.turnOff();
                }
            };
            countDownTimer.start();
        }

    }

    //系统自带的
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, and the lamp is turned off afterwards.
        operateFlashLight(typeOff);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        flashLightUtil.init(this);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 获取电池当前的电量
         */
        getBatteryInfo();
    }

    @Override
    protected void onPause() {
        // This unregisters the receiver that getBatteryInfo registers from onResume, keeping the
        // two in pairs.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled here so its onFinish cannot call the flashlight after
        // release.
        timerCancel();
        flashLightUtil.release();
    }


}
