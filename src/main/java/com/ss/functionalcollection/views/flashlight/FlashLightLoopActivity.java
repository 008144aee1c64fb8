/*
 * Blinks the device flashlight in a loop on a background thread, with the on time and off time set
 * by two seek bars. onCreate prepares the Flashlight, wires the views and starts the loop. The
 * seek bar listeners write the interval fields, and the loop reads them on each cycle. The loop
 * runs while the volatile isRun flag is true; onDestroy clears it, then interrupts and joins the
 * thread before turning the light off and releasing it.
 */
package com.ss.functionalcollection.views.flashlight;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import app.device.Flashlight;

public class FlashLightLoopActivity extends BaseActivity {
    private LinearLayout holeBack;
    private TextView middleTitle;
    private SeekBar timeInterval;
    private SeekBar timeLongInterval;
    /**
     * These are the milliseconds the light stays off between flashes, while longInterval is how
     * long it stays on. The loop thread reads both at each sleep, so a seek bar change takes
     * effect on the next cycle.
     */
    private int interval = 500; //时间间隔
    private int longInterval = 500; //闪光时间
    private Flashlight flashLightUtil = new Flashlight();
    /**
     * The UI thread writes this flag and the loop thread reads it. Volatile makes a cleared flag
     * visible to the loop, so it stops after its current cycle.
     */
    private volatile boolean isRun;
    private Thread loopThread;

    //初始化
    private void initView() {
        timeInterval = findViewById(R.id.flicker_interval);
        timeLongInterval = findViewById(R.id.flashing_duration);
        holeBack = findViewById(R.id.back_area);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        middleTitle.setText("闪光灯");
        holeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRun = false;
                finish();
            }
        });
        timeInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by 10 to get milliseconds, and 0 is replaced by 2. For
                // example, progress 50 gives 500 ms, and progress 0 gives 20 ms rather than 0 ms.
                int p = seekBar.getProgress() == 0 ? 2 : seekBar.getProgress();
               interval = p * 10;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        timeLongInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int p = seekBar.getProgress() == 0 ? 2 : seekBar.getProgress();
                longInterval = p * 10;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void startFlashLightAutoSwitch() {
        isRun = true;
        loopThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        flashLightUtil.turnOn();
                        Thread.sleep(longInterval);
                        flashLightUtil.turnOff();
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        loopThread.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light_loop);
        flashLightUtil.init(this);
        initView();
        startFlashLightAutoSwitch();
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared first so the loop stops once the interrupt wakes it. The join waits
        // for the thread to end before the turnOff below, so the loop cannot switch the lamp back
        // on after that point.
        isRun = false;
        if (loopThread != null) {
            loopThread.interrupt();
            try {
                loopThread.join();
            } catch (InterruptedException e) {
                // The interrupt status of this thread is restored because the join was cut short.
                Thread.currentThread().interrupt();
            }
        }
        super.onDestroy();
        flashLightUtil.turnOff();
        flashLightUtil.release();
    }
}
