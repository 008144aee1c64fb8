/*
 * Entry screen for a hearing check that plays a test tone, opens the test for one ear, and shows
 * saved results. All five clickable views share one onClick, which picks the action by view id.
 * The two ear buttons open HearingTestActivity with an "isLeft" extra. The results button reads
 * comma-separated numbers saved under "leftResult" and "rightResult", turns each into a list of
 * integers, and passes both lists to TestResultActivity. The AudioPlayer is created on the first
 * tap of the hearing button and reused after that.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import app.device.AudioPlayer;
import app.device.ActivityNavigator;
import app.device.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description: 听力测试
 */
public class HearingLaunchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView hearingBtn;
    private LinearLayout leftEar;
    private LinearLayout rightEar;
    private TextView showResultBtn;
    private FrameLayout backArea;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_launch);
        initView();
    }

    /**
     * Null until the hearing button is first tapped, then kept for the life of the activity.
     */
    private AudioPlayer audioTrackManager;

    /**
     * 初始化与播放音频
     */
    private void initAndPlayVoice() {
        // Volume, frequency and decibel are set only when the player is created; later taps only
        // call start again.
        if (audioTrackManager == null) {
            audioTrackManager = new AudioPlayer();
            audioTrackManager.setVolume(50.0F);
            // Passes 1000 as the frequency and 40 as the decibel value.
            audioTrackManager.setFrequencyAndDecibel(1000, 40);
        }
        audioTrackManager.start(3);
    }


    private void initView() {
        hearingBtn = findViewById(R.id.hearingBtn);
        leftEar = findViewById(R.id.left_ear);
        rightEar = findViewById(R.id.right_ear);
        showResultBtn = findViewById(R.id.show_result_btn);
        backArea = findViewById(R.id.back_area);
        hearingBtn.setOnClickListener(this);
        leftEar.setOnClickListener(this);
        rightEar.setOnClickListener(this);
        showResultBtn.setOnClickListener(this);
        backArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        int id = v.getId();
        if (id == R.id.back_area) {
            finish();
        } else if (id == R.id.hearingBtn) {
            initAndPlayVoice();
        } else if (id == R.id.left_ear) {
            Map<String, Object> hashmap = new HashMap<>();
            // The same extras map shape is used for both ears, and only the boolean value differs.
            hashmap.put("isLeft", true);
            ActivityNavigator.getInstance().startActivityWithExtras(this, HearingTestActivity.class, hashmap, false);
        } else if (id == R.id.right_ear) {
            Map<String, Object> hashmap = new HashMap<>();
            hashmap.put("isLeft", false);
            ActivityNavigator.getInstance().startActivityWithExtras(this, HearingTestActivity.class, hashmap, false);
        } else if (id == R.id.show_result_btn) {
            String leftResultStr = PreferenceUtil.getString(this, "leftResult");
            String rightResultStr = PreferenceUtil.getString(this, "rightResult");
            // Stops only when both results are missing. If one ear was tested, the other ear's
            // list stays empty and is still passed on.
            if (TextUtils.isEmpty(leftResultStr) && TextUtils.isEmpty(rightResultStr)) {
                showMessage("您还未完成测试，完成之后方能查看结果");
                return;
            }
            ArrayList<Integer> leftResultList = new ArrayList<>();
            if (!TextUtils.isEmpty(leftResultStr)) {
                // For example, "20,35,40" becomes [20, 35, 40]. Integer.parseInt throws
                // NumberFormatException on any entry that is not a plain integer, such as " 35"
                // with a space.
                String[] leftStr = leftResultStr.split(",");
                if (leftStr != null && leftStr.length > 0) {
                    for (int i = 0; i < leftStr.length; i++) {
                        int num = Integer.parseInt(leftStr[i]);
                        leftResultList.add(num);
                    }
                }
            }

            ArrayList<Integer> rightResultList = new ArrayList<>();
            if (!TextUtils.isEmpty(rightResultStr)) {
                // Parsed the same way as the left ear, each comma-separated entry becoming one
                // integer in order.
                String[] rightStr = rightResultStr.split(",");
                if (rightStr != null && rightStr.length > 0) {
                    for (int i = 0; i < rightStr.length; i++) {
                        int num = Integer.parseInt(rightStr[i]);
                        rightResultList.add(num);
                    }
                }

            }
            // Passes both lists, either of which may be empty, to the result screen.
            ActivityNavigator.getInstance().startActivityWithLists(this, TestResultActivity.class, leftResultList, rightResultList, false);
        }

    }
}
