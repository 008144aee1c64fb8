package com.alrelio.fengshuicompasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.fengshuicompasslibrary.ui.SelectCompassActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the grid of 12 dials, the preview, confirm: the caller gets srcIndex and the choice is kept under one key. */
@RunWith(RobolectricTestRunner.class)
public class DialPickerTest {
    @Test
    public void pickingTheEighthDialReturnsAndKeepsItsIndex() {
        AppDriver driver = AppDriver.start(SelectCompassActivity.class.getName(), "");
        Activity picker = driver.current();
        ViewPager pages = (ViewPager) driver.view("viewpager");
        assertEquals(2, pages.getAdapter().getCount());
        ViewGroup secondPage = (ViewGroup) pages.getChildAt(1);
        ((ViewGroup) secondPage.getChildAt(1)).findViewById(R.id.imageView).performClick();
        driver.settle();

        ImageView preview = (ImageView) driver.view("iv_compass");
        assertEquals(R.drawable.fscompass_00013, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, driver.view("ll_btns").getVisibility());
        driver.step("click:btn_confirm");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(7, shadowOf(picker).getResultIntent().getIntExtra("srcIndex", -1));
        int kept = picker.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                .getInt(picker.getString(R.string.fsindex), -1);
        assertEquals(7, kept);
    }
}
