/*
 * Shows a full-screen scrolling text banner that starts with a default prompt and can be replaced
 * by text the user types. A tap on the screen shows or hides the back area and the input row
 * together, and sending non-empty text restarts the banner with that text and hides both. The
 * banner is first set up in onWindowFocusChanged, after onCreate has run initView, and
 * marqueeInitialized makes sure that happens only once. Both ways of leaving, the back area click
 * and the back key, stop the banner before the activity closes.
 */
package com.ss.functionalcollection.views.handheldbarrage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;
import com.ss.functionalcollection.widget.MarqueeTextView;

/**
 * @description: 文字弹幕
 */
public class EntertainingDiversionsActivity extends BaseActivity {

    private EditText editInfo;
    private AppCompatButton sendInfo;
    private MarqueeTextView marqueeView;
    private FrameLayout holeBack;
    private LinearLayout inputArea;
    /**
     * False until the window first gains focus. Once true, later focus changes do not reset the
     * banner to the default prompt.
     */
    private boolean marqueeInitialized;

    /**
     * 设置水平跑马灯的宽高
     */
    private void getWidthAndHeight() {
        // Sets up the banner with the default prompt and no letter spacing, unlike startShow.
        marqueeView.setupMarquee(getWindowManager(), "点击屏幕设置自己想说的话", 8.0F);
        marqueeView.start();
    }

    private void initView() {
        holeBack = findViewById(R.id.back_area);
        marqueeView = findViewById(R.id.show_text);
        holeBack.setVisibility(View.INVISIBLE);
        editInfo = findViewById(R.id.infoEnter);
        sendInfo = findViewById(R.id.configureInfo);
        inputArea = findViewById(R.id.inputArea);

        marqueeView.setShouldRotate(true);
        marqueeView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_000000));

        holeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the banner before finish so it does not keep running while the activity
                // closes.
                marqueeView.stop();
                finish();
            }
        });


        sendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendStr = editInfo.getText().toString();
                // TextUtils.isEmpty only rejects an empty string, so text made only of spaces is
                // still shown.
                if (TextUtils.isEmpty(sendStr)) {
                    showMessage("请输入你想展示的文字");
                } else {
                    // Stops the current run before startShow sets up the banner again with the new
                    // text.
                    marqueeView.stop();
                    startShow(sendStr);
                    // Clears the input and hides the controls, so the next tap brings back an
                    // empty input row along with the back area.
                    editInfo.setText("");
                    showOrHidState(true);
                    holeBack.setVisibility(View.INVISIBLE);
                }
            }
        });

        showOrHidState(true);
    }


    /**
     * 隐藏或展示输入框和按钮
     */
    private void showOrHidState(boolean hide) {
        // GONE takes the input row out of the layout instead of just making it invisible.
        if (hide) {
            inputArea.setVisibility(View.GONE);
        } else {
            inputArea.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 重新展示文字
     */
    private void startShow(String showInfo) {
        // Uses the same setup call as getWidthAndHeight but with the user's text, and then adds
        // letter spacing before starting.
        marqueeView.setupMarquee(getWindowManager(), showInfo, 8.0F);
        //设置字体的字距
        marqueeView.setLetterSpacing(0.1F);
        marqueeView.start();
    }

    @Override
    public void onBackPressed() {
        marqueeView.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为全屏效果
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_enteraining_diversions);
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on, so one tap toggles the controls once; down and move events
        // pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The back area's visibility serves as the toggle state, and the input row is set to
            // follow it.
            if (holeBack.getVisibility() == View.INVISIBLE) {
                holeBack.setVisibility(View.VISIBLE);
                showOrHidState(false);
            } else {
                holeBack.setVisibility(View.INVISIBLE);
                showOrHidState(true);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The marquee is set up with the default prompt only on the first focus gain, so text sent
        // later is kept across focus changes.
        if (hasFocus && !marqueeInitialized) {
            marqueeInitialized = true;
            getWidthAndHeight();
        }
    }
}
