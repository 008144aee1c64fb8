/*
 * Reports events, page visits, activity pauses and resumes, and exceptions to Baidu Mobile
 * Statistics through one lazily created instance. Event, page and exception reports are queued on
 * ThreadManager's pool, so each of those calls returns before anything is sent, while onPause and
 * onResume call the SDK directly on the caller's thread. Exceptions are printed and never rethrown
 * to the caller.
 */
package com.brinorix.news.tools;

import android.app.Activity;
import android.content.Context;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThreadManager;
import com.baidu.mobstat.StatService;

/**
 * 百度统计工具类
 */
public class StatServiceUtil {
    private static StatServiceUtil instance;// 使用懒汉式单例模式

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static StatServiceUtil getInstance() {
        if (instance == null) {
            instance = new StatServiceUtil();
        }
        return instance;
    }

    public void onEvent(Context context, String eventId, String label) {
        // The send runs on ThreadManager's pool, so this returns before the event is recorded.
        // The catch sits inside the task because the task throws on the pool thread, not here.
        ThreadManager.getInstance().execute(() -> {
            try {
                StatService.onEvent(context, eventId, label);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void onPageEnd(Context context, String pageName) {
        try {
            // Only the handoff to the pool is inside this try; the SDK call itself runs later on a
            // pool thread.
            ThreadManager.getInstance().execute(()-> StatService.onPageEnd(context, pageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStart(Context context, String pageName) {
        try {
            ThreadManager.getInstance().execute(()->StatService.onPageStart(context, pageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called synchronously, unlike the queued event and page methods, so the SDK sees the pause on
     * the caller's thread.
     */
    public void onPause(Activity activity) {
        try {
            StatService.onPause(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume(Activity activity) {
        try {
            StatService.onResume(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reports against the application instance rather than a caller-supplied context.
     */
    public void recordException(Throwable e){
        ThreadManager.getInstance().execute(() -> {
            try {
                StatService.recordException(NewsApplication.instance, e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * The same as the three-argument onEvent, but attribute and acc are passed through unchanged
     * to the SDK's four-argument form.
     */
    public void onEvent(Context context, String eventId, String attribute, int acc) {
        ThreadManager.getInstance().execute(() -> {
            try {
                StatService.onEvent(context, eventId, attribute, acc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }
}
