/*
 * Abstract Application base that subclasses complete with a server URL, a version name and service
 * setup. Helpers in this package read the static instance as their Context, so it must be set
 * before they run.
 */
package com.alrelio.brinorix.baseutil;

import android.app.Application;
import android.content.Context;

public abstract class NewsApplication extends Application {

    public static NewsApplication instance;

    public int themeIndex;

    public String prefsName = "APP_PREFERENCES";

    public abstract String getServerUrl();

    public void setThemeIndex(int idx) {
        themeIndex = idx;
    }

    public abstract void initializeServices();

    public abstract String getVersionName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    //启动method 类似main方法
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
