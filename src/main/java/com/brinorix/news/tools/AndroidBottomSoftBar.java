/*
 * Detects an on-screen navigation bar and pads a view so its content stays above it.
 * assistActivity attaches a global layout listener to the given view. On each layout pass, when
 * the display height reported by the window manager differs from the last value seen, the view's
 * bottom padding is set to the real screen height minus that usable height, and a relayout is
 * requested. checkDeviceHasNavigationBar is a separate check based only on hardware keys and plays
 * no part in the padding.
 */
package com.brinorix.news.tools;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidBottomSoftBar {
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // No hardware menu key and no hardware back key means an on-screen navigation bar
        return !hasMenuKey & !hasBackKey;
    }

    /**
     * The new instance is not stored anywhere; it stays reachable through the layout listener it
     * registers, because that listener holds a reference to it.
     */
    public static void assistActivity(View content, Activity activity) {
        new AndroidBottomSoftBar(content, activity);
    }
    private View mViewObserved;
    private ViewGroup.LayoutParams frameLayoutParams;
    /**
     * The display height last acted on. It starts at 0, so the first layout pass applies padding
     * unless the reported height is also 0.
     */
    private int usableHeightPrevious;

    private AndroidBottomSoftBar(View content, final Activity activity) {
        mViewObserved = content;
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(activity);
            }
        });
        frameLayoutParams = mViewObserved.getLayoutParams();
    }
    /**
     * Reads the full physical height through reflection on Display.getRealMetrics and subtracts
     * the height available to the app. For example, 2340 real minus 2210 usable gives 130 pixels
     * of bar. If reflection throws, realHeight stays 0 and only the subtraction remains.
     */
    public static int getHasVirtualKey(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int realHeight = 0;
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(defaultDisplay, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight - activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    private void resetLayoutByUsableHeight(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        // The padding is applied only when the height changed. Without this check, the
        // requestLayout below would trigger another global layout and the handler would pad and
        // relayout again on every pass.
        if (height != usableHeightPrevious) {
            mViewObserved.setPadding(0,0,0,getHasVirtualKey(activity));
            mViewObserved.requestLayout();
            usableHeightPrevious = height;
        }
    }
}
