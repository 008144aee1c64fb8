// Stand-in for Baidu statistics (mtj): events are only recorded locally (files/stats.log).
package com.baidu.mobstat;

import android.content.Context;

import standin.StandIn;

public final class StatService {
    private static final String SDK = "baidu";

    private StatService() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        StandIn.record(context, SDK, eventId, label);
    }

    /**
     * Folds the count into the logged label text, where Baidu statistics adds acc to the event's
     * count.
     */
    public static void onEvent(Context context, String eventId, String label, int acc) {
        StandIn.record(context, SDK, eventId, label + " x" + acc);
    }

    public static void onPageStart(Context context, String page) {
        StandIn.record(context, SDK, "pageStart", page);
    }

    public static void onPageEnd(Context context, String page) {
        StandIn.record(context, SDK, "pageEnd", page);
    }

    public static void onResume(Context context) {
        StandIn.record(context, SDK, "resume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        StandIn.record(context, SDK, "pause", context.getClass().getName());
    }

    public static void recordException(Context context, Throwable e) {
        StandIn.record(context, SDK, "exception", e);
    }
}
