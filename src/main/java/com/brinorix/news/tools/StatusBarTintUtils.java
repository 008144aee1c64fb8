/*
 * Colors the status bar and asks for dark status bar icons on MIUI, Flyme or stock Android 6.0 and
 * later. myStatusBar first tries MIUI's extra window flag, then Flyme's meizuFlags field, and uses
 * the standard light-status-bar flag only when both vendor calls return false. Each vendor call
 * works by reflection, swallows every exception and returns true only after all of its reflective
 * steps succeed. After a vendor call succeeds, the color is set with setStatusBarColor on API 21
 * and later, or with a translucent status bar and SystemBarTintManager on API 19 and 20.
 */
package com.brinorix.news.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTintUtils {

    /**
     * Toggles one bit in the Flyme-specific meizuFlags int of the window's layout params. For
     * example, with value 0b0101 and bit 0b0010, dark gives 0b0111 and light gives 0b0101.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark)

    {

        boolean result = false;

        if (window != null) {

            try {

                WindowManager.LayoutParams lp = window.getAttributes();

                // On builds without these fields, getDeclaredField throws NoSuchFieldException,
                // and the empty catch below makes the method return false.
                Field darkFlag = WindowManager.LayoutParams.class

                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");

                Field meizuFlags = WindowManager.LayoutParams.class

                        .getDeclaredField("meizuFlags");

                darkFlag.setAccessible(true);

                meizuFlags.setAccessible(true);

                // The field is static, so null is passed as the instance.
                int bit = darkFlag.getInt(null);

                int value = meizuFlags.getInt(lp);

                if (dark) {

                    value |= bit;

                } else {

                    value &= ~bit;

                }

                meizuFlags.setInt(lp, value);

                // Writing lp back through setAttributes makes the window apply the changed flags.
                window.setAttributes(lp);

                result = true;

            } catch (Exception e) {

            }

        }

        return result;

    }

    /**
     * The lookup fails with ClassNotFoundException on any build without the MIUI class, and the
     * method then returns false.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {

        boolean result = false;

        if (window != null) {

            Class clazz = window.getClass();

            try {

                int darkModeFlag = 0;

                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");

                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");

                // The field is static, so the argument passed to getInt is not used.
                darkModeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                if(dark){

                    // The second argument is the mask. Dark sets the flag's bits inside that mask,
                    // and light passes 0 under the same mask to clear them.
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);

                }else{

                    extraFlagField.invoke(window, 0, darkModeFlag);

                }

                result=true;

            }catch (Exception e) {

            }

        }

        return result;

    }

    @TargetApi(21)
    public static void myStatusBar(Activity activity,@ColorRes int themeid)
    {
        // On API levels below 19 nothing at all is changed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Dark icons are always requested here. The Flyme route runs only when this MIUI call
            // returns false.
            if(MIUISetStatusBarLightMode(activity.getWindow(), true))
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    int themecolor=activity.getResources().getColor(themeid);
                    activity.getWindow().setStatusBarColor(themecolor);
                }
                else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    // setStatusBarColor needs API 21, so on API 19 and 20 the bar is made
                    // translucent and SystemBarTintManager draws the color behind it.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    // enable status bar tint 打开状态栏着色
                    tintManager.setStatusBarTintEnabled(true);
                    //自定义状态栏颜色
                    //动态改变状态栏颜色
                    tintManager.setStatusBarTintResource(themeid);
                }
            }
            else if(FlymeSetStatusBarLightMode(activity.getWindow(),true))
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    int themecolor=activity.getResources().getColor(themeid);
                    activity.getWindow().setStatusBarColor(themecolor);
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    // enable status bar tint 打开状态栏着色
                    tintManager.setStatusBarTintEnabled(true);
                    //自定义状态栏颜色
                    //动态改变状态栏颜色
                    tintManager.setStatusBarTintResource(themeid);
                }
            }else{
                // Reached only when neither vendor route worked. Below M nothing is changed.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    int actionBarColor = activity.getResources().getColor(themeid);
                    activity.getWindow().setStatusBarColor(actionBarColor);
                    // setSystemUiVisibility replaces the decor view's whole flag set, so any other
                    // visibility flags set earlier are cleared.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

        }
    }
}
