/*
 * Reads each ear's level list from the intent extras, adds one row per frequency to that ear's
 * column and writes the ear's grade text. showEar returns the grade so that onCreate can brighten
 * the legend entries either ear reached and dim the rest. An untested ear returns -1, which
 * matches no legend entry.
 */
package com.ss.functionalcollection.views.hearingtest;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.functionalcollection.R;
import com.ss.functionalcollection.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.device.ActivityNavigator;

/**
 * Shows the levels each ear heard per frequency (lists of HearingTestActivity, 0 = not heard) and
 * grades each ear by its mean level: 0 normal, 1 mild, 2 moderate, 3 severe.
 */
public class TestResultActivity extends BaseActivity {
    private static final String[] GRADES = {"正常", "轻度下降", "中度下降", "重度下降"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hear_test_result);
        int left = showEar(getIntent().getIntegerArrayListExtra(ActivityNavigator.ONE_PARAM_KEY), R.id.ll_left_result, R.id.textArea, "左耳");
        int right = showEar(getIntent().getIntegerArrayListExtra(ActivityNavigator.TWO_PARAM_KEY), R.id.ll_right_result, R.id.rightText, "右耳");
        int[] legend = {R.id.zero, R.id.one, R.id.two, R.id.three};
        for (int g = 0; g < legend.length; g++) {
            TextView item = findViewById(legend[g]);
            item.setTextColor(ContextCompat.getColor(this, g == left || g == right ? R.color.white : R.color.white_half));
        }
        findViewById(R.id.bt_look).setOnClickListener(v -> finish());
    }

    /** Grade by mean level, a frequency not heard counting as 50 dB; -1 when the ear is untested. */
    static int grade(List<Integer> levels) {
        if (levels == null || levels.isEmpty()) return -1;
        int sum = 0;
        // Example: 10,20,0,30,20,10 sums as 10+20+50+30+20+10 = 140, a mean of 23.3 and grade 1. A
        // list of all zeros has a mean of 50 and grade 3.
        for (int v : levels) sum += v == 0 ? 50 : v;
        float mean = (float) sum / levels.size();
        // The bounds are inclusive, so a mean of exactly 20 is still grade 0.
        return mean <= 20 ? 0 : mean <= 30 ? 1 : mean <= 40 ? 2 : 3;
    }

    private int showEar(ArrayList<Integer> levels, int listId, int textId, String name) {
        LinearLayout list = findViewById(listId);
        // Rows stop at the six known frequencies, but grade averages every entry in the list.
        for (int i = 0; levels != null && i < levels.size() && i < HearingTestActivity.FREQUENCIES.length; i++) {
            int v = levels.get(i);
            TextView row = new TextView(this);
            row.setTextColor(ContextCompat.getColor(this, R.color.white));
            row.setText(HearingTestActivity.FREQUENCIES[i] + "Hz  " + (v == 0 ? "未听到" : v + "dB"));
            row.setCompoundDrawablesWithIntrinsicBounds(v == 0 ? R.mipmap.no_icon : R.mipmap.yes_icon, 0, 0, 0);
            list.addView(row);
        }
        int grade = grade(levels);
        ((TextView) findViewById(textId)).setText(name + "：" + (grade < 0 ? "未测试" : GRADES[grade]));
        return grade;
    }
}
