/*
 * Lazily created singleton that turns color and drawable resource ids into values through the
 * application context.
 */
package com.alrelio.brinorix.baseutil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 资源文件帮助类
 * */
public class ResourceHelper {
    private static ResourceHelper instance;

    public static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    public Drawable getColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    public int getColor(int colorId) {
        int c;
        try {
            c = ContextCompat.getColor(NewsApplication.instance, colorId);
        } catch (Exception e) {
            c = Color.WHITE;
        }
        return c;
    }

    public Drawable getDrawable(int id) {
        // Unlike getColor there is no fallback here, so lookup failures from ContextCompat reach
        // the caller.
        return ContextCompat.getDrawable(NewsApplication.instance,id);
    }
}
