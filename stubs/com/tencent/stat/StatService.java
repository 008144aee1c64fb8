// Stand-in for Tencent MTA statistics: events are only recorded locally (files/stats.log).
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

import standin.StandIn;

public final class StatService {
    private static final String SDK = "mta";

    private StatService() {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties kv) {
        StandIn.record(context, SDK, eventId, kv);
    }

    public static void trackBeginPage(Context context, String page) {
        StandIn.record(context, SDK, "pageStart", page);
    }

    public static void trackEndPage(Context context, String page) {
        StandIn.record(context, SDK, "pageEnd", page);
    }

    public static void onResume(Context context) {
        StandIn.record(context, SDK, "resume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        StandIn.record(context, SDK, "pause", context.getClass().getName());
    }

    /**
     * Only the exception's text goes to the local log here; its stack trace is not kept.
     */
    public static void reportException(Context context, Throwable e) {
        StandIn.record(context, SDK, "exception", e);
    }
}
