package lunar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * A day in the Chinese lunar calendar (ICU's ChineseCalendar), with its stems and branches, zodiac,
 * solar term and the wealth-god direction of the day stem. The no-argument form is today.
 */
public class LunarCalendar {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String DIGITS = "一二三四五六七八九";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /** By the sun's longitude, from 0° (春分) in steps of 15°. */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
            "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    /** By the day stem: 甲乙 东北, 丙丁 西南, 戊己 正北, 庚辛 正东, 壬癸 正南. */
    private static final String[] RICH_GOD = {"东北", "西南", "正北", "正东", "正南"};

    private final int year, cycleYear, month, day, dayCycle, hour;
    private final boolean leapMonth;
    private final String solarTerm;

    public LunarCalendar() {
        this(Calendar.getInstance());
    }

    public LunarCalendar(Calendar date) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeZone(android.icu.util.TimeZone.getTimeZone(date.getTimeZone().getID()));
        chinese.setTimeInMillis(date.getTimeInMillis());
        year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        cycleYear = chinese.get(ChineseCalendar.YEAR) - 1;
        month = chinese.get(ChineseCalendar.MONTH);
        leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        int julianDay = chinese.get(ChineseCalendar.JULIAN_DAY);
        dayCycle = (julianDay + 49) % 60;
        hour = date.get(Calendar.HOUR_OF_DAY);
        // The day holds a term when the sun's longitude passes a multiple of 15° between its midnights.
        double midnight = julianDay - 0.5 - date.getTimeZone().getOffset(date.getTimeInMillis()) / 86400000.0;
        int start = (int) Math.floor(sunLongitude(midnight) / 15), end = (int) Math.floor(sunLongitude(midnight + 1) / 15);
        solarTerm = start == end ? "" : TERMS[end % 24];
    }

    /** The sun's apparent ecliptic longitude in degrees at a Julian date (UT), to about 0.01°. */
    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double m = Math.toRadians(357.52911 + 35999.05029 * t);
        double c = (1.914602 - 0.004817 * t) * Math.sin(m) + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double lon = 280.46646 + 36000.76983 * t + c - 0.00569 - 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
        return ((lon % 360) + 360) % 360;
    }

    private static String ganZhi(int cycle) {
        return "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12);
    }

    /** The lunar year in digits, e.g. 2024 from 春节 2024 on. */
    public String getYearText() {
        return String.valueOf(year);
    }

    /** The year's stem and branch, e.g. 甲辰. */
    public String getGanZhi() {
        return ganZhi(cycleYear);
    }

    public String getLunarYear() {
        return getGanZhi();
    }

    /** 正 to 腊, with 闰 before a leap month. */
    public String getMonthText() {
        return (leapMonth ? "闰" : "") + MONTHS[month];
    }

    public String getLunarMonth() {
        return getMonthText();
    }

    /** 初一 to 三十. */
    public String getDayText() {
        if (day % 10 == 0) return new String[]{"初十", "二十", "三十"}[day / 10 - 1];
        return new String[]{"初", "十", "廿"}[day / 10] + DIGITS.charAt(day % 10 - 1);
    }

    public String getGanZhiDay() {
        return ganZhi(dayCycle);
    }

    /** The two-hour period's stem and branch; 23:00 on counts as the next day's 子 hour. */
    public String getGanZhiHour() {
        int branch = (hour + 1) / 2 % 12;
        int dayStem = (dayCycle + (hour == 23 ? 1 : 0)) % 10;
        return "" + STEMS.charAt((dayStem % 5 * 2 + branch) % 10) + BRANCHES.charAt(branch);
    }

    public String getZodiac() {
        return String.valueOf(ZODIAC.charAt(cycleYear % 12));
    }

    /** The solar term that falls on this day, or "" on other days. */
    public String getSolarTerm() {
        return solarTerm;
    }

    public String getRichGod() {
        return RICH_GOD[dayCycle % 10 / 2];
    }
}
