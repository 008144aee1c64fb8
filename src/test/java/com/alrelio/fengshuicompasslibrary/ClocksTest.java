/*
 * Opens each of the two clock screens with the JVM's default time zone shifted so the local hour
 * is a chosen one, then waits for the first tick to fill in the date. It checks the period entry
 * text, the date formats and the hour hand's angle. A third test recreates each screen and checks
 * that the date still changes. Zone changes are undone after each test.
 */
package com.alrelio.fengshuicompasslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import app.compass.Feed;

import com.alrelio.fengshuicompasslibrary.ui.health.HealthActivity;
import com.alrelio.fengshuicompasslibrary.ui.meridian.MeridianActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/** Both clocks show the date, the lunar date, the 24-hour hands and the entry of the current two-hour period. */
@RunWith(RobolectricTestRunner.class)
public class ClocksTest {
    /**
     * Captured per test instance, before any test shifts the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A zone where the clock now reads the given hour. */
    private static void setLocalHour(int hour) {
        // Whole-hour offset from UTC that gives the wanted hour, kept in 0..23 by the double
        // modulo. Wanting 11 when UTC reads 20 gives ((11-20)%24+24)%24 = 15.
        int offset = ((hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24 + 24) % 24;
        // Offsets over 12 become negative, so 15 gives GMT-09:00. Zones therefore range from
        // GMT-11:00 to GMT+12:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    private static void awaitTick(AppDriver driver) throws InterruptedException {
        // Polls up to 50 times, about a second of wall time, idling the main looper each time. It
        // never fails by itself and leaves that to the assertions.
        for (int i = 0; i < 50 && text(driver, "gregorian_calendar").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void healthClockShowsTheHeartPeriodAtEleven() throws InterruptedException {
        setLocalHour(11);
        AppDriver driver = AppDriver.start(HealthActivity.class.getName(), "");
        awaitTick(driver);
        assertEquals("手少阴心经\n(11:00-13:00,午时)", text(driver, "current_meridian"));
        assertEquals("本穴：少府，原穴：神门。", text(driver, "acupuncture_advice"));
        // Hour 11 or 12 passes, so an hour boundary crossed after setLocalHour does not fail it.
        assertTrue(text(driver, "gregorian_calendar").matches("公历:\\d{4}-\\d\\d-\\d\\d 1[12]:\\d\\d:\\d\\d"));
        assertTrue(text(driver, "lunar_calendar").matches("农历:\\d{4}年[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]闰?.月[初十廿三].+"));
        float hour = driver.view("hour_hand").getRotation();
        // The hand turns 15° an hour on a 24-hour dial, so 11:00 is 165° and 13:00 would be 195°.
        assertTrue(hour >= 165 && hour < 195);
    }

    @Test
    public void meridianClockCountsElevenAtNightAsTheRatPeriod() throws InterruptedException {
        setLocalHour(23);
        AppDriver driver = AppDriver.start(MeridianActivity.class.getName(), "");
        awaitTick(driver);
        assertEquals("足少阳胆经\n(23:00-01:00,子时)", text(driver, "current_meridian"));
        assertEquals("养生提醒: 宜入睡，让胆气生发", text(driver, "health_reminder"));
        assertEquals("子时胆经当令\n熟睡养胆，次日头脑清醒", text(driver, "health_advice"));
        float hour = driver.view("hour_hand").getRotation();
        // 23:00 is 345°, and the range wraps through 0° to 15°, which covers 23:00 to 00:59.
        assertTrue(hour >= 345 || hour < 15);
    }

    @Test
    public void bothClocksKeepTickingAfterARotation() {
        for (Class<? extends Activity> clock : Arrays.asList(HealthActivity.class, MeridianActivity.class)) {
            // AppDriver has no rotation step: the screen is turned as the platform recreates it
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(clock).setup().recreate();
            shadowOf(Looper.getMainLooper()).idle();
            TextView date = screen.get().findViewById(R.id.gregorian_calendar);
            String shown = date.getText().toString();
            // the clock ticks each second
            Feed.settle(1500);
            assertNotEquals(clock.getSimpleName() + " ticks on", shown, date.getText().toString());
        }
    }
}
