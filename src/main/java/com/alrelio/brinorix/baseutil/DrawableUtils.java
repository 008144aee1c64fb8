/*
 * Static helpers that set or tint drawables on text and image views. The two setters swallow any
 * exception they hit.
 */
package com.alrelio.brinorix.baseutil;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class DrawableUtils {
    /**
     * 设置textview 顶部图像
     */
    public static void setTextViewDrawable(TextView textView, int resId){
        try{
            // Only the top slot is filled; the left, right and bottom compound drawables are set
            // to null.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getInstance().getDrawable(resId), null, null);
        }catch (Exception ignored){

        }
    }

    public static void setImageDrawableRes(AppCompatImageView view, int resId){
        try{
            view.setImageDrawable(ResourceHelper.getInstance().getDrawable(resId));
        }catch (Exception ignored){

        }
    }

    /** Tints the text view's compound drawables with color. */
    public static void setDrawableColor(TextView textView, int color){
        // The array holds the left, top, right and bottom drawables, with null for empty slots.
        // mutate keeps the tint from spreading to other views that share the same drawable state.
        for (android.graphics.drawable.Drawable d : textView.getCompoundDrawables()) {
            if (d != null) d.mutate().setTint(color);
        }
    }
}
