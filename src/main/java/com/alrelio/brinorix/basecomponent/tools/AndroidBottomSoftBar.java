/*
 * Pads a view's bottom so its content sits above an on-screen navigation bar. assistActivity
 * creates an instance that registers a global-layout listener on the view, and that listener is
 * the only holder of the instance. On each layout pass the display height is compared with the
 * last one seen. Only when it has changed is the bottom padding reset to getHasVirtualKey, which
 * is the real display height minus the usable height.
 */
package com.alrelio.brinorix.basecomponent.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 底部虚拟功能键适配
 */
public class AndroidBottomSoftBar {

    private final View mViewObserved;
    /**
     * Last display height that padding was applied for. It starts at 0, so the first layout with a
     * nonzero height always sets padding.
     */
    private int usableHeightPrevious;

    private void resetLayoutByUsableHeight(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();
        // Setting padding and requesting layout triggers another layout pass. This check stops a
        // loop, because that next pass sees the same height and does nothing.
        if (h != usableHeightPrevious) {
            mViewObserved.setPadding(0, 0, 0, getHasVirtualKey(activity));
            mViewObserved.requestLayout();
            usableHeightPrevious = h;
        }
    }

    private AndroidBottomSoftBar(final View viewObserved, final Activity activity) {
        mViewObserved = viewObserved;
        mViewObserved.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        resetLayoutByUsableHeight(activity);
                    }
                });
    }

    public static void assistActivity(View viewObserved, Activity activity) {
        new AndroidBottomSoftBar(viewObserved, activity);
    }

    /**
     * 获取是否存在NavigationBar
     *  导航栏显示判断
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // True only when the device has neither a permanent menu key nor a hardware back key; the
        // single | evaluates both checks.
        return !(ViewConfiguration.get(context).hasPermanentMenuKey() | KeyCharacterMap
                .deviceHasKey(KeyEvent.KEYCODE_BACK));
    }

    /**
     * 获取是否存在虚拟按键
     */
    public static int getHasVirtualKey(Activity activity) {
        int realHeight = 0;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        String SystemClass = "android.view.Display";
        Class systemClass = null;
        Method method = null;
        try {
            systemClass = Class.forName(SystemClass);
            // getRealMetrics is reached through reflection. If it fails, realHeight stays 0 and
            // the result is minus the usable height.
            method = systemClass.getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
            method.invoke(display, displayMetrics);
            realHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a real height of 2400 and a usable height of 2274 give 126 pixels of bottom
        // padding.
        return realHeight - activity.getWindowManager().getDefaultDisplay().getHeight();
    }

}
