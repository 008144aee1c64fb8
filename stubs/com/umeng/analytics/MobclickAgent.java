// Stand-in for Umeng analytics: events are only recorded locally (files/stats.log).
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

import standin.StandIn;

public final class MobclickAgent {
    private static final String SDK = "umeng";

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        StandIn.record(context, SDK, eventId, map);
    }

    public static void onPageStart(String page) {
        StandIn.record(null, SDK, "pageStart", page);
    }

    public static void onPageEnd(String page) {
        StandIn.record(null, SDK, "pageEnd", page);
    }

    /**
     * Ignored here, while Umeng uses this to choose automatic or manual page tracking.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
