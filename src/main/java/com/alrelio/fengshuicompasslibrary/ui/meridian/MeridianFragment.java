/*
 * Shows the meridian clock inside a fragment. MeridianViewModel's one-second Calendar drives
 * 24-hour hands and a Gregorian line. The fragment also shows a lunar date line, plus meridian and
 * health text picked from lunar.json by the current two-hour period. The view model is taken in
 * onCreate with the fragment as owner, so it outlives the view. onCreateView finds the views and
 * fills the meridian text; onViewCreated sets the lunar line and subscribes using the view's
 * lifecycle. Lunar and meridian text are set once per view creation.
 */
package com.alrelio.fengshuicompasslibrary.ui.meridian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alrelio.fengshuicompasslibrary.R;
import com.alrelio.fengshuicompasslibrary.ui.meridian.bean.LunarData;
import com.alrelio.fengshuicompasslibrary.ui.meridian.bean.LunarDataList;
import com.google.gson.Gson;
import com.brinorix.level.BaseFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lunar.LunarCalendar;

/** @noinspection all*/
public class MeridianFragment extends BaseFragment {

    private MeridianViewModel mViewModel;

    private ImageView secondHand;
    private ImageView minuteHand;
    private ImageView hourHand;
    private TextView lunarCalendarTextView;
    private TextView gregorianCalendarTextView;
    private TextView currentMeridianTextView;
    private TextView healthReminderTextView;
    private TextView healthAdviceTextView;

    public static MeridianFragment newInstance() {
        return new MeridianFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the timer keeps running across view
        // recreation.
        mViewModel = new ViewModelProvider(this).get(MeridianViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated unattached; the container attaches the returned view itself.
        View healthView = inflater.inflate(R.layout.fragment_meridian, container, false);
        secondHand = healthView.findViewById(R.id.second_hand);
        minuteHand = healthView.findViewById(R.id.minute_hand);
        hourHand = healthView.findViewById(R.id.hour_hand);
        lunarCalendarTextView = healthView.findViewById(R.id.lunar_calendar);
        gregorianCalendarTextView = healthView.findViewById(R.id.gregorian_calendar);
        currentMeridianTextView = healthView.findViewById(R.id.current_meridian);
        healthReminderTextView = healthView.findViewById(R.id.health_reminder);
        healthAdviceTextView = healthView.findViewById(R.id.health_advice);
        // Called after every view is found, since it writes into the text views; it needs an
        // attached context for getContext().
        loadLunarData();
        return healthView;
    }

    /**
     * Reads the lunar.json asset into a buffer sized by available(), parses it with Gson, and
     * writes the entry whose shichen matches the current two-hour period; an IOException is only
     * printed.
     */
    private void loadLunarData() {
        try {
            InputStream is = getContext().getAssets().open("lunar.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);

            Gson gson = new Gson();
            LunarDataList lunarDataList = gson.fromJson(json, LunarDataList.class);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            for (int j = 0; j < lunarDataList.getData().size(); j++) {
                    Integer shichen = lunarDataList.getData().get(j).getShichen();
                    if(shichen==null) continue;
                // The period is (hour + 1) / 2 mod 12, because round(hour + 0.5) is hour + 1:
                // hours 23 and 0 give 0, and hour 9 gives 5. Null shichen entries are skipped, and
                // the last match wins.
                if (Math.round(hour + 0.5) / 2 % 12 == shichen) {
                    updateTextViews(lunarDataList.getData().get(j));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Not on a configuration change, where the view model and its timer carry over to the
        // new fragment. Otherwise onCleared calls this again later; the nulled timer makes that
        // call a no-op.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            mViewModel.stopTimer();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateLunarCalendar();
        // 观察时钟 LiveData
        mViewModel.getClockLiveData().observe(getViewLifecycleOwner(), new Observer<Calendar>() {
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
     * 6 degrees per second; the minute hand moves 6 per minute plus 0.1 per second; the hour hand
     * moves 15 per hour plus 0.25 per minute. At 09:15:40 the hands sit at 240, 94 and 138.75
     * degrees.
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
        // The Chinese prefix characters are not pattern letters and print as written; the
        // formatter is rebuilt on every tick.
        String date = new SimpleDateFormat("公历:yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        gregorianCalendarTextView.setText(date);
    }

    /**
     * Joins the year, ganzhi, month and day texts; runs once per view creation.
     */
    private void updateLunarCalendar() {
        LunarCalendar eventLogger = new LunarCalendar();
        String year = eventLogger.getYearText();
        String ganZhi = eventLogger.getGanZhi();
        String month = eventLogger.getMonthText();
        String day = eventLogger.getDayText();
        lunarCalendarTextView.setText("农历:" + year + "年" + ganZhi + month + "月" + day);
    }

    /**
     * The meridian line is the name with time and old time in parentheses. The reminder pairs the
     * health tip name with its info, and the advice puts the widget health text above the health
     * tip.
     */
    private void updateTextViews(LunarData lunarData) {
        String currentMeridian = lunarData.getName() + "\n(" + lunarData.getTime() + "," + lunarData.getOldTime() + ")";
        currentMeridianTextView.setText(currentMeridian);

        String healthReminder = lunarData.getHealthTipName() + ": " + lunarData.getHealthTipInfo();
        healthReminderTextView.setText(healthReminder);

        String healthAdvice = lunarData.getAppWidgetHealth() + "\n" + lunarData.getHealthTip();
        healthAdviceTextView.setText(healthAdvice);
    }

    /**
     * Left empty: the clock depends only on the view lifecycle, not on these visibility callbacks.
     */
    @Override
    protected void fragmentOnVisible() {

    }

    @Override
    protected void fragmentOnGone() {

    }

}
