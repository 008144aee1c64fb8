/*
 * Runs a tone test for one ear over six frequencies, raising the level step by step until the user
 * reports hearing it. index selects the frequency and level the entry in LEVELS. play sounds the
 * current pair. The heard button records that level; the inaudible button plays the next louder
 * level. record moves on to the next frequency; after the sixth it stores the results and
 * finishes. Switching ears releases the player and starts over at the first frequency with an
 * empty list.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.device.AudioPlayer;
import app.device.PreferenceUtil;

/**
 * Tests one ear (extra "isLeft") at each frequency, from the quietest level up: the level first
 * heard is kept, 0 when none is. The list is saved as "leftResult"/"rightResult" for the result page.
 */
public class HearingTestActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible so the result page labels each stored level in the same frequency order.
     */
    static final int[] FREQUENCIES = {250, 500, 1000, 2000, 4000, 8000};
    static final int[] LEVELS = {10, 20, 30, 40};

    private boolean isLeft;
    private int index;
    private int level;
    /**
     * Holds one entry per finished frequency, in FREQUENCIES order.
     */
    private final List<Integer> results = new ArrayList<>();
    private final AudioPlayer player = new AudioPlayer();
    private TextView ear, frequency, testTime, startName, switchEar;
    private ImageView earIcon, startBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_test);
        isLeft = getIntent().getBooleanExtra("isLeft", true);
        ear = findViewById(R.id.ear);
        earIcon = findViewById(R.id.ear_icon);
        frequency = findViewById(R.id.frequency);
        testTime = findViewById(R.id.notice_test_time);
        startBtn = findViewById(R.id.start_stop_btn);
        startName = findViewById(R.id.start_btn_name);
        switchEar = findViewById(R.id.switchEar);
        for (int id : new int[]{R.id.back_area, R.id.start_stop_btn, R.id.heard, R.id.inaudibility, R.id.switchEar}) {
            findViewById(id).setOnClickListener(this);
        }
        player.setVolume(1.0F);
        restart();
    }

    /**
     * Discards any partial results, so a switch in mid-test starts the new ear from scratch.
     */
    private void restart() {
        results.clear();
        index = 0;
        level = 0;
        ear.setText(isLeft ? "左耳" : "右耳");
        earIcon.setImageResource(isLeft ? R.mipmap.left_ear : R.mipmap.right_ear);
        switchEar.setText(isLeft ? "切换到右耳" : "切换到左耳");
        showStep(false);
    }

    private void showStep(boolean played) {
        // index counts from 0, so the third frequency shows 第 3/6 项.
        testTime.setText("第 " + (index + 1) + "/" + FREQUENCIES.length + " 项");
        frequency.setText(FREQUENCIES[index] + "Hz  " + LEVELS[level] + "dB");
        startBtn.setImageResource(played ? R.mipmap.retry_icon : R.mipmap.played_notice_icon);
        startName.setText(played ? "重播" : "播放");
    }

    private void play() {
        player.setFrequencyAndDecibel(FREQUENCIES[index], LEVELS[level]);
        // Passes 1 when testing the left ear and 2 for the right.
        player.start(isLeft ? 1 : 2);
        showStep(true);
    }

    /**
     * Stops the tone, keeps this frequency's result and resets to the quietest level for the next
     * frequency.
     */
    private void record(int decibel) {
        player.release();
        results.add(decibel);
        level = 0;
        if (++index < FREQUENCIES.length) {
            showStep(false);
            return;
        }
        // After the sixth result the list is saved comma-joined, e.g. 20,10,0,30,40,20.
        PreferenceUtil.putString(this, isLeft ? "leftResult" : "rightResult", TextUtils.join(",", results));
        showMessage((isLeft ? "左耳" : "右耳") + "测试完成");
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_area) {
            finish();
        } else if (id == R.id.start_stop_btn) {
            play();
        } else if (id == R.id.heard) {
            // Heard: the level now shown becomes this frequency's result.
            record(LEVELS[level]);
        } else if (id == R.id.inaudibility) {
            // Not heard: the next level plays at once, e.g. from 10 dB to 20 dB. At the top entry,
            // 40 dB, the frequency is recorded as 0.
            if (level + 1 < LEVELS.length) {
                level++;
                play();
            } else {
                record(0);
            }
        } else if (id == R.id.switchEar) {
            // Stops any tone before the ear flips and restart clears the results.
            player.release();
            isLeft = !isLeft;
            restart();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
