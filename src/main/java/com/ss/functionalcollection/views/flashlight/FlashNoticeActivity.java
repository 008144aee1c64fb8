/*
 * Shows an alternating two-lamp warning animation by swapping images from a timer thread. onCreate
 * wires the views and starts a background loop that posts an image swap to the UI thread through
 * switchLight every second. The loop runs while the volatile isRunning flag is set. The back area,
 * the back button and onDestroy each clear the flag, and the loop then stops at the end of its
 * current cycle.
 */
package com.ss.functionalcollection.views.flashlight;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import app.device.Flashlight;

public class FlashNoticeActivity extends BaseActivity {
    private LinearLayout backArea;
    private TextView middleTitle;
    private ImageView lightOne;
    private ImageView lightTwo;
    private volatile boolean isRunning;
    private Flashlight flashLightUtil = new Flashlight();

    //初始化
    private void initView() {
        backArea = findViewById(R.id.back_area);
        lightOne = findViewById(R.id.light_one);
        lightTwo = findViewById(R.id.light_two);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        middleTitle.setText("警示灯");
        backArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRunning = false;
                finish();
            }
        });
    }

    /**
     * 显示闪烁的效果
     */
    private void startNotice() {
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass lights lamp one for a second and then lamp two for a second, so a full
                // cycle takes about two seconds. If isRunning is cleared mid-pass, the thread can
                // still post one more swap before it exits.
                while (isRunning) {
                    try {
                        switchLight(1);
                        Thread.sleep(1000);
                        switchLight(2);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 串行显示
     */
    private void switchLight(final int state) {
        // Views may only be changed on the UI thread, so the swap is posted there. State 1 lights
        // the first lamp and state 2 the second; any other value leaves both images as they are.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 1) {
                    lightOne.setImageResource(R.mipmap.notice_on);
                    lightTwo.setImageResource(R.mipmap.notice_off);
                }
                if (state == 2) {
                    lightOne.setImageResource(R.mipmap.notice_off);
                    lightTwo.setImageResource(R.mipmap.notice_on);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        isRunning = false;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_notice);
        flashLightUtil.init(this);
        initView();
        startNotice();
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        super.onDestroy();
        flashLightUtil.release();
    }
}
