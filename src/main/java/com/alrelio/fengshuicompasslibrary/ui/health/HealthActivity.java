/*
 * Shows a 24-hour clock screen. Its hands and Gregorian date line update from a once-a-second
 * Calendar posted by HelathViewModel. It also shows a lunar date line and meridian text picked
 * from the lunar.json asset by the current two-hour period. onCreate binds every view before
 * loadLunarData and updateLunarCalendar write to them, and only then subscribes to the clock. The
 * lunar and meridian text are set once, at creation; only the hands and the Gregorian line change
 * afterwards.
 */
package com.alrelio.fengshuicompasslibrary.ui.health;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alrelio.fengshuicompasslibrary.R;
import com.alrelio.fengshuicompasslibrary.databinding.ActivityHealthBinding;
import com.alrelio.fengshuicompasslibrary.ui.meridian.bean.LunarData;
import com.alrelio.fengshuicompasslibrary.ui.meridian.bean.LunarDataList;
import com.alrelio.brinorix.baseutil.CPBaseActivity;
import com.alrelio.brinorix.baseutil.ClickInterval300Listener;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lunar.LunarCalendar;

public class HealthActivity extends CPBaseActivity {

    /**
     * Obtained through ViewModelProvider, so the same instance and its running timer survive a
     * configuration change.
     */
    private HelathViewModel mViewModel;

    private ImageView secondHand;
    private ImageView minuteHand;
    private ImageView hourHand;
    private TextView lunarCalendarTextView;
    private TextView gregorianCalendarTextView;
    private TextView currentMeridianTextView;
    private TextView healthReminderTextView;
    private TextView acupunctureAdviceTeaxtView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHealthBinding healthFragmentBield = ActivityHealthBinding.inflate(getLayoutInflater()); // 初始化ViewBinding
        View healthView = healthFragmentBield.getRoot();
        // The binding root must be the content view before the findViewById calls below, which
        // search that hierarchy.
        setContentView(healthView);
        mViewModel = new ViewModelProvider(this).get(HelathViewModel.class);
        healthFragmentBield.setLifecycleOwner(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("子午流注时钟");
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        secondHand = findViewById(R.id.second_hand);
        minuteHand = findViewById(R.id.minute_hand);
        hourHand = findViewById(R.id.hour_hand);
        lunarCalendarTextView = findViewById(R.id.lunar_calendar);
        gregorianCalendarTextView = findViewById(R.id.gregorian_calendar);
        currentMeridianTextView = findViewById(R.id.current_meridian);
        healthReminderTextView = findViewById(R.id.health_reminder);
        // Tapping the reminder opens a dialog with fixed explanation text; the positive button has
        // no listener, so it only dismisses the dialog.
        healthReminderTextView.setOnClickListener(new ClickInterval300Listener() {
            @Override
            public void onThrottledClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HealthActivity.this, com.alrelio.brinorix.baseutil.R.style.alertDialogTheme);
                builder.setTitle("子午流注（纳子法）")
                        .setMessage("说明：不虚不实之症或补泻、流注时辰已过，遇有疾病，取本经的本穴或原穴治疗。")
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
        healthReminderTextView.setPaintFlags(healthReminderTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        acupunctureAdviceTeaxtView = findViewById(R.id.acupuncture_advice);

        // Must follow the view lookups above, since both write into text views; each runs only
        // once.
        loadLunarData();
        updateLunarCalendar();

        // 观察时钟 LiveData
        mViewModel.getClockLiveData().observe(this, new Observer<Calendar>() {
            void onCalendarChanged(Calendar calendar){
                updateClock(calendar);
                updateGregorianCalendar(calendar);
            }
            @Override
            public void onChanged(Calendar calendar){
                onCalendarChanged(calendar);
            }
        });
    }
    /**
     * Reads the lunar.json asset into a buffer sized by available() with one read, parses it with
     * Gson, and writes the entry for the current two-hour period into the text views. An
     * IOException is only printed.
     */
    private void loadLunarData() {
        try {
            InputStream is = getAssets().open("lunar.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);

            Gson gson = new Gson();
            LunarDataList lunarDataList = gson.fromJson(json, LunarDataList.class);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Entries with a null shichen are skipped; if several match, the last one written
            // wins, and if none match the views stay unchanged.
            for (int j = 0; j < lunarDataList.getData().size(); j++) {
                    Integer shichen = lunarDataList.getData().get(j).getShichen();
                    if(shichen==null) continue;
                // round(hour + 0.5) yields hour + 1, so the period is (hour + 1) / 2 mod 12: hour
                // 23 gives 24 / 2 = 12, mod 12 = 0, the same as hour 0; hours 1 and 2 give 1; hour
                // 13 gives 7.
                if (Math.round(hour + 0.5) / 2 % 12 == shichen) {
                    updateTextViews(lunarDataList.getData().get(j));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 6 degrees per second; the minute hand moves 6 per minute plus 0.1 per second; the hour hand
     * moves 15 per hour plus 0.25 per minute, one turn per 24 hours. At 14:30:20 the angles are
     * 120, 182 and 217.5.
     */
    private void updateClock(Calendar calendar) {
        int seconds = calendar.get(Calendar.SECOND);
        int minutes = calendar.get(Calendar.MINUTE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);

        float secondAngle = seconds * 6;
        float minuteAngle = minutes * 6 + seconds * 0.1f;
        float hourAngle = hours * 15 + minutes * 0.25f;

        secondHand.setRotation(secondAngle);
        minuteHand.setRotation(minuteAngle);
        hourHand.setRotation(hourAngle);

    }
    private void updateGregorianCalendar(Calendar calendar) {
        String date = new SimpleDateFormat("公历:yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        gregorianCalendarTextView.setText(date);
    }

    /**
     * Joins the library's year, ganzhi, month and day texts with the 年 and 月 markers.
     */
    private void updateLunarCalendar() {
        LunarCalendar eventLogger = new LunarCalendar();
        String year = eventLogger.getYearText();
        String ganZhi = eventLogger.getGanZhi();
        String month = eventLogger.getMonthText();
        String day = eventLogger.getDayText();
        lunarCalendarTextView.setText("农历:" + year + "年" + ganZhi + month + "月" + day);
    }

    private void updateTextViews(LunarData lunarData) {
        String currentMeridian = lunarData.getName() + "\n(" + lunarData.getTime() + "," + lunarData.getOldTime() + ")";
        currentMeridianTextView.setText(currentMeridian);

        healthReminderTextView.setText("子午流注（纳子法）");

        // Keeps the tip up to the first 说明; a tip without it is shown whole.
        String acupunctureAdvice =lunarData.getMeridianTip().split("说明")[0];
        acupunctureAdviceTeaxtView.setText(acupunctureAdvice);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Not on a configuration change, where the view model and its timer carry over to the
        // new activity. Otherwise onCleared calls this again later; stopTimer nulls the timer, so
        // the second call is a no-op.
        if (!isChangingConfigurations()) {
            mViewModel.stopTimer();
        }
    }

}
