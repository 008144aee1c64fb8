/*
 * Flashes the whole screen between two colors as a warning signal. A background thread posts a
 * background color change to the UI thread every 150 ms. The loop runs while the volatile
 * isRunning flag is set. The back area, the back button and onDestroy each clear the flag, after
 * which the thread finishes its current cycle and exits.
 */
package com.ss.functionalcollection.views.flashlight;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import app.device.Flashlight;

public class WarningActivity extends BaseActivity {
    private LinearLayout holeBack;
    private TextView middleTitle;
    private FrameLayout holeBg;
    private volatile boolean isRunning;
    private Flashlight flashLightUtil = new Flashlight();

    //初始化
    private void initView() {
        holeBack = findViewById(R.id.back_area);
        holeBg = findViewById(R.id.hole_bg);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        middleTitle.setText("闪屏");
        holeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRunning = false;
                finish();
            }
        });
    }

    /**
     * This is called from the loop thread, so the color change is posted to the UI thread, which
     * is the only thread allowed to change views.
     */
    private void setBgColor(final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holeBg.setBackgroundColor(color);
            }
        });
    }

    private void startWarning() {
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One cycle shows color_CF2222 and then color_225CCF for 150 ms each, so a full
                // cycle takes about 300 ms.
                while (isRunning) {
                    try {
                        setBgColor(ContextCompat.getColor(WarningActivity.this, R.color.color_CF2222));
                        Thread.sleep(150);
                        setBgColor(ContextCompat.getColor(WarningActivity.this, R.color.color_225CCF));
                        Thread.sleep(150);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the current sleep short; the loop keeps going
                        // until isRunning is cleared.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        isRunning = false;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_warning);
        flashLightUtil.init(this);
        initView();
        startWarning();
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        super.onDestroy();
        flashLightUtil.release();
    }
}
