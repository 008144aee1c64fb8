/*
 * Holds a lazily created shared instance offering a clock-based night check and conversions from
 * dp, pt and sp to pixels using the context's display metrics.
 */
package app.device;

import android.content.Context;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenUtil {
    private static ScreenUtil instance;

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    public boolean isNightTime() {
        boolean bRet;
        int startH = 0, endH = 6, startH_air = 18, endH_air = 24;
        SimpleDateFormat df = new SimpleDateFormat("HH");
        String timeS = df.format(new Date());
        int time = Integer.parseInt(timeS);
        // Both bounds are exclusive, so only hours 1 to 5 and 19 to 23 count: at 18:30 the hour is
        // 18 and the result is false, at 00:15 it is 0 and also false.
        if ((time > startH && time < endH) || (time > startH_air && time < endH_air))
            bRet = true;
        else
            bRet = false;
        return bRet;
    }

    public int dpToPx(int dp, Context context) {
        // The cast truncates: 10 dp at density 2.75 gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int ptToPx(int pt, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, context.getResources().getDisplayMetrics());
    }

    public int spToPx(int sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
