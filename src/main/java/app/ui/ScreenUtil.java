/*
 * Static helpers for screen size, density, status bar height and detaching views. Density and the
 * default Display are cached in static fields after the first lookup. Most lookups read through
 * the application instance rather than the context that is passed in.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.alrelio.brinorix.baseutil.NewsApplication;

public abstract class ScreenUtil {
    private static float density;
    private static Display display;

    public static int dpToPx(int dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.625, 10 dp
        // gives 26.25 + 0.5 = 26.75, which casts to 26.
        return (int) ((ScreenUtil.getDensity(context) * dp) + 0.5f);
    }

    public static Display getDisplay(Context context) {
        // The Display comes from the first caller's context and is reused for every later call,
        // whatever context is passed.
        if (display == null) {
            display = ((WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
        }
        return display;
    }

    public static float getDensity(Context context) {
        // Zero marks a density that has not been read yet, so the value is read only once from the
        // application's display metrics.
        if (density == 0.0f) {
            density = NewsApplication.instance.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int getDisplayHeight(Context context) {
        return getDisplay(context).getHeight();
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = NewsApplication.instance.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) NewsApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    public static float getStatusBarHeight(Context context) {
        float result = 0;
        int resourceId = NewsApplication.instance.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the system dimension does not exist, and the result then
        // stays 0.
        if (resourceId > 0) {
            result = NewsApplication.instance.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void removeFromParent(View v) {
        if (null == v)
            return;
        ViewParent parentView = v.getParent();
        if (parentView instanceof ViewGroup) {
            ((ViewGroup) (parentView)).removeView(v);
        }
    }
}
