/*
 * Decides whether ads should be hidden by checking the current time against fixed date-time
 * windows, one check also requiring a matching channel from the app's metadata. A lazily created
 * singleton keeps one nullable Boolean cache per check, where null means not yet computed. Once a
 * cache is set, its value is returned for the life of the process, so a window that opens or
 * closes after the first call goes unnoticed. Only ifWithinTime recomputes on each call, and every
 * window test is strict at both ends.
 */
package com.brinorix.news.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告工具
 */

public class ADUtil {
    /**
     * Window bounds are parsed in the device's default time zone, using the pattern in
     * getSpecificTime.
     */
    private static final String starttime = "2020-05-08 08:00:00";
    private static final String stoptime = "2020-05-09 20:00:00";
    private static final String nationaldaystarttime = "2019-10-01 00:00:00";
    /**
     * With SimpleDateFormat's default lenient parsing, 24:00:00 rolls over to midnight of the
     * following day.
     */
    private static final String nationaldaystoptime = "2019-10-27 24:00:00";

    /**
     * Created on the first getInstance call, with no synchronization.
     */
    private static ADUtil instance;
    private Boolean ifNotDisplayADWithinTime, ifNotDisplayAD, ifWithinNationalDayTime;

    public static ADUtil getInstance() {
        if (instance == null) {
            instance = new ADUtil();
        }
        return instance;
    }

    /**
     * Returns null instead of throwing when the string does not match the pattern, and every
     * caller treats null as outside the window.
     */
    private Date getSpecificTime(Context context, String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date converTime = null;
        try {
            converTime = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return converTime;
    }

    public boolean ifNotDisplayAD(Context context) {
        // The channel lookup and window test run only on the first call, and later calls return
        // the cached answer.
        if (ifNotDisplayAD == null) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
            }
            // If the package info cannot be read, ads stay shown and that answer is cached.
            if (appInfo == null) {
                ifNotDisplayAD = false;
                return ifNotDisplayAD;
            }
            // Only one of the five listed channel names, matched case-insensitively, lets the time
            // window be consulted; any other channel, or none, caches false.
            String channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            if (channel != null) {
                boolean ifhuawei = channel.equalsIgnoreCase("huawei");
                boolean ifvivo = channel.equalsIgnoreCase("Vivo");
                boolean ifqihoo360 = channel.equalsIgnoreCase("qihoo360");
                boolean wandoujia = channel.equalsIgnoreCase("wandoujia");
                if (channel.equalsIgnoreCase("samsung") || wandoujia || ifhuawei || ifqihoo360 || ifvivo) {
                    Date begintime = getSpecificTime(context, starttime);
                    Date endtime = getSpecificTime(context, stoptime);
                    if (begintime == null || endtime == null) {
                        ifNotDisplayAD = false;
                        return ifNotDisplayAD;
                    }
                    Date nowdatetime = new Date();
                    // Both comparisons are strict, so at exactly 2020-05-08 08:00:00 the result is
                    // false.
                    ifNotDisplayAD = nowdatetime.getTime() > begintime.getTime() && nowdatetime.getTime() < endtime.getTime();
                } else {
                    ifNotDisplayAD = false;
                }
            } else {
                ifNotDisplayAD = false;
            }
        }
        return ifNotDisplayAD;
    }

    /**
     * Uses the same window as ifNotDisplayAD but skips the channel check, and is cached
     * separately, so the two can disagree when first called at different times.
     */
    public boolean ifNotDisplayADWithinTime(Context context) {
        if (ifNotDisplayADWithinTime == null) {
            Date begintime = getSpecificTime(context, starttime);
            Date endtime = getSpecificTime(context, stoptime);
            if (begintime == null || endtime == null) {
                ifNotDisplayADWithinTime = false;
                return ifNotDisplayADWithinTime;
            }
            Date nowdatetime = new Date();
            ifNotDisplayADWithinTime = nowdatetime.getTime() > begintime.getTime() && nowdatetime.getTime() < endtime.getTime();
        }
        return ifNotDisplayADWithinTime;
    }

    public boolean ifWithinNationalDayTime(Context context) {
        if (ifWithinNationalDayTime == null) {
            Date begintime = getSpecificTime(context, nationaldaystarttime);
            Date endtime = getSpecificTime(context, nationaldaystoptime);
            if (begintime == null || endtime == null) {
                ifWithinNationalDayTime = false;
                return ifWithinNationalDayTime;
            }
            Date nowdatetime = new Date();
            ifWithinNationalDayTime = nowdatetime.getTime() > begintime.getTime() && nowdatetime.getTime() < endtime.getTime();
        }
        return ifWithinNationalDayTime;
    }

    /**
     * Not cached, so each call reads the clock again; returns false if either string fails to
     * parse or if the start is not before the stop.
     */
    public boolean ifWithinTime(Context context, String specilStartTime, String specilStopTime) {
        Date begintime = getSpecificTime(context, specilStartTime);
        Date endtime = getSpecificTime(context, specilStopTime);
        if (begintime == null || endtime == null) {
            return false;
        }
        Date nowdatetime = new Date();
        return nowdatetime.getTime() > begintime.getTime() && nowdatetime.getTime() < endtime.getTime();
    }

}
