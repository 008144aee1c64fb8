// Stand-in for AndroidAutoSize: unit conversion on the context's adapted DisplayMetrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * pt2px adapts the global metrics first, unlike AndroidAutoSize's pt2px.
 */
public final class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int pt2px(Context context, float value) {
        AutoSizeCompat.autoConvertDensityOfGlobal(context.getResources());
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, value, m);
        return (int) (px + 0.5f);
    }
}
