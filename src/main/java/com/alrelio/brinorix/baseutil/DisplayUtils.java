/*
 * Converts dp and sp sizes to whole pixels using the display metrics of NewsApplication.instance.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;

import java.util.Objects;

/**
 * 屏幕像素获取转换类
 */
public class DisplayUtils {

    private static DisplayUtils instance;

    public static DisplayUtils getInstance(){
        if(Objects.isNull(instance)){
            instance = new DisplayUtils();
        }
        return instance;
    }

    // dp to px
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dp * NewsApplication.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    //sp to px
    public int spToPx(Context context, float sp) {
        return (int) (sp * NewsApplication.instance.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
