/*
 * Converts fixed Shanghai-time dates through the lunar calendar and compares a one-line summary of
 * its fields. It then checks the sitting and facing mountains the dial gives for headings at and
 * beside 7.5°, half the 15° that each of 24 mountains spans.
 */
package com.alrelio.fengshuicompasslibrary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

import lunar.LunarCalendar;

/** The lunar conversion of known dates, and sitting/facing from the 24 mountains for headings on sector edges. */
@RunWith(RobolectricTestRunner.class)
public class LunarAndDialTest {
    private static LunarCalendar on(int year, int month, int day, int hour) {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        // Clears every field first, so minutes, seconds and milliseconds are zero rather than
        // taken from the current time.
        date.clear();
        // Calendar months start at 0, hence month - 1.
        date.set(year, month - 1, day, hour, 0);
        return new LunarCalendar(date);
    }

    private static String describe(LunarCalendar l) {
        // An empty solar term leaves a trailing space, as the expected strings show.
        return l.getYearText() + l.getGanZhi() + l.getZodiac() + " " + l.getMonthText() + "月" + l.getDayText()
                + " " + l.getGanZhiDay() + "日" + l.getGanZhiHour() + "时 " + l.getRichGod() + " " + l.getSolarTerm();
    }

    @Test
    public void convertsKnownGregorianDates() {
        assertEquals("2024甲辰龙 正月初一 甲辰日庚午时 东北 ", describe(on(2024, 2, 10, 12)));
        assertEquals("2023癸卯兔 腊月廿五 戊戌日壬子时 正北 立春", describe(on(2024, 2, 4, 0)));
        assertEquals("2023癸卯兔 闰二月十一 己丑日癸酉时 正北 ", describe(on(2023, 4, 1, 18)));
        assertEquals("1999己卯兔 冬月廿五 戊午日甲子时 正北 ", describe(on(2000, 1, 1, 23)));
        assertEquals("冬至", on(2024, 12, 21, 9).getSolarTerm());
    }

    @Test
    public void sittingFacesTheOppositeMountain() {
        CompassDial dial = CompassDial.getInstance();
        assertEquals("坐午向子", dial.getSittingFacing(0f));
        assertEquals("坐午向子", dial.getSittingFacing(7.4f));
        assertEquals("坐丁向癸", dial.getSittingFacing(7.6f));
        assertEquals("坐子向午", dial.getSittingFacing(180f));
        // A negative heading is read as 350°.
        assertEquals("坐丙向壬", dial.getSittingFacing(-10f));
        assertEquals("坐辛向乙", dial.getSittingFacing(105f));
    }
}
