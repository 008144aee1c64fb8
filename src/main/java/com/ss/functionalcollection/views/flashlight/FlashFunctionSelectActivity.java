/*
 * A menu screen that routes taps on its tiles to other flashlight screens or closes itself.
 * onCreate inflates the layout and then calls initView, which looks up the views, sets the title
 * and registers the activity as the one click listener for every tile and the back area. onClick
 * then dispatches on the tapped view's id.
 */
package com.ss.functionalcollection.views.flashlight;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import app.device.ActivityNavigator;

public class FlashFunctionSelectActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout flashOpen;
    private FrameLayout flash_lamp;
    private FrameLayout screenLamp;
    private FrameLayout warningFunction;
    private LinearLayout backArea;
    private TextView middleTitle;

    //初始化
    private void initView() {
        flashOpen = findViewById(R.id.flash_open);
        flash_lamp = findViewById(R.id.flash_lamp);
        screenLamp = findViewById(R.id.screen_lamp);
        warningFunction = findViewById(R.id.warning_function);
        backArea = findViewById(R.id.back_area);
        middleTitle = findViewById(R.id.firstmiddleTitle);
        middleTitle.setText("更多");
     
        flashOpen.setOnClickListener(this);
        flash_lamp.setOnClickListener(this);
        screenLamp.setOnClickListener(this);
        warningFunction.setOnClickListener(this);
        backArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by resource id. The back area and the flash_open tile both just finish this
        // screen, while the other three tiles open a new screen on top through ActivityNavigator.
        int id = v.getId();
        if (id == R.id.back_area) {
            this.finish();
        } else if (id == R.id.flash_open) {
            this.finish();
        } else if (id == R.id.flash_lamp) {
            ActivityNavigator.getInstance().startActivity(this, FlashLightLoopActivity.class);
        } else if (id == R.id.warning_function) {
            ActivityNavigator.getInstance().startActivity(this, FlashNoticeActivity.class);
        } else if (id == R.id.screen_lamp) {
            ActivityNavigator.getInstance().startActivity(this, WarningActivity.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because findViewById looks views up in it
        // and initView calls setText and setOnClickListener on the results right away.
        setContentView(R.layout.activity_flash_functions);
        initView();
    }
}
