/*
 * Routes downloader log messages to logcat and to an optional listener, gated by a static minimum
 * priority. Each logging method first drops a null message (the throwable variants drop only when
 * both message and throwable are null). It then writes to logcat if the threshold allows, and
 * forwards the prefixed tag and message to the listener held in a. The threshold and listener are
 * static state read on every call, and ad(int) can change the threshold at any time.
 */
package com.ss.android.socialbase.downloader.u;

import android.text.TextUtils;
import android.util.Log;

public class ad {
    /**
     * Receives every message that passes the null check, whatever the logcat threshold is; while
     * it is null, messages reach logcat only.
     */
    private static ad_2 a;
    /**
     * Minimum android.util.Log priority for logcat output; a call at priority p writes only when
     * this value is <= p, so the INFO default admits info, warnings and errors.
     */
    private static int ad = Log.INFO;

    /**
     * Prefixes a non-empty tag, e.g. "Net" becomes "Downloader-Net"; a null or empty tag falls
     * back to the fixed tag.
     */
    public static String a(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return "Downloader-" + tag;
        }
        return "DownloaderLogger";
    }

    /**
     * Setting Log.ERROR, for example, silences ip and u in logcat while listener forwarding goes
     * on.
     */
    public static void ad(int level) {
        ad = level;
    }

    /**
     * Warning level; the listener method names differ from the logging ones, so this forwards to
     * the listener's m.
     */
    public static void ip(String tag, String message) {
        if (message != null) {
            if (ad <= Log.WARN) {
                Log.w(a(tag), message);
            }
            // Read into a local once, so a change to the static field between the null check and
            // the call cannot cause a NullPointerException.
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.m(a(tag), message);
            }
        }
    }

    /**
     * Error level; forwards to the listener's ip.
     */
    public static void m(String tag, String message) {
        if (message != null) {
            if (ad <= Log.ERROR) {
                Log.e(a(tag), message);
            }
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.ip(a(tag), message);
            }
        }
    }

    public static void u(String tag, String message) {
        if (message != null) {
            if (ad <= Log.INFO) {
                Log.i(a(tag), message);
            }
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.u(a(tag), message);
            }
        }
    }

    /**
     * True when the threshold is DEBUG or lower, e.g. VERBOSE.
     */
    public static boolean ad() {
        return ad <= Log.DEBUG;
    }

    public static void a(String tag, String message) {
        if (message != null) {
            if (ad <= Log.DEBUG) {
                // The tag is built, but nothing is written to logcat at this level
                a(tag);
            }
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.a(a(tag), message);
            }
        }
    }

    /**
     * Goes only to the listener, never to logcat, whatever the threshold.
     */
    public static void ad(String tag, String message) {
        if (message != null) {
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.ad(a(tag), message);
            }
        }
    }

    /**
     * Single-argument forms pass the tag "DownloaderLogger", which a() turns into
     * "Downloader-DownloaderLogger".
     */
    public static void ad(String message) {
        a("DownloaderLogger", message);
    }

    public static void u(String message) {
        ip("DownloaderLogger", message);
    }

    /**
     * The listener receives one string built by concatenating message and throwable, so a null
     * part appears as the text null.
     */
    public static void ad(String tag, String message, Throwable throwable) {
        if (message != null || throwable != null) {
            if (ad <= Log.DEBUG) {
                // The tag is built, but nothing is written to logcat at this level
                a(tag);
            }
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.a(a(tag), message + throwable);
            }
        }
    }

    /**
     * The only variant that hands the Throwable object itself both to Log.e and to the listener.
     */
    public static void a(String tag, String message, Throwable throwable) {
        if (message != null || throwable != null) {
            if (ad <= Log.ERROR) {
                Log.e(a(tag), message, throwable);
            }
            ad_2 logListener = a;
            if (logListener != null) {
                logListener.ad(a(tag), message, throwable);
            }
        }
    }

    /**
     * Listener base with no-op defaults, so a subclass overrides only the levels it needs.
     */
    public static abstract class ad_2 {
        public void ad(String tag, String message) {
        }

        public void ad(String tag, String message, Throwable throwable) {
        }

        public void a(String tag, String message) {
        }

        public void ip(String tag, String message) {
        }

        public void m(String tag, String message) {
        }

        public void u(String tag, String message) {
        }
    }
}
