/*
 * A LinearLayout of ImageView items used as a page indicator, drawn as dots or bars. setShape
 * picks the shape and its size units. createIndicators builds that many ImageViews sized as units
 * times density and adds them on a later post. setSelection gives every item the normal drawable
 * and then the chosen one the selected drawable. Sizes are fixed when the items are built, so
 * setShape must come before createIndicators; the drawables follow the shape at setSelection time.
 */
package com.brinorix.supercompass.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinorix.supercompass.R;

public class IconIndicator extends LinearLayout {
    public enum ShapeType {OVAL, RECTANGLE}

    private final Context context;
    /**
     * This array stays null until createIndicators runs, and setSelection iterates it.
     */
    private ImageView[] indicators;
    private final float density;
    private ShapeType shape = ShapeType.OVAL;
    /**
     * Sizes are in dp units and get multiplied by density at build time: 6x6 for OVAL and 14x2 for
     * RECTANGLE, as set by setShape.
     */
    private int indicatorWidthUnit = 6, indicatorHeightUnit = 6;

    public IconIndicator(Context context) {
        super(context);
        // Each constructor sets WRAP_CONTENT in both directions, so the strip sizes itself to its
        // items.
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        this.context = context;
        // The dp-to-px scale is read once per instance.
        density = context.getResources().getDisplayMetrics().density;
    }

    public IconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;

    }

    public IconIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    private void addIndicatorViews(int length) {
        for (int i = 0; i < length; i++) {
            addView(indicators[i]);
        }
    }

    public void createIndicators(final int num) {
        // Each call allocates a fresh array and leaves in place any children added by earlier
        // calls.
        indicators = new ImageView[num];
        for (int i = 0; i < num; i++) {
            indicators[i] = new ImageView(context);
            // Every item except the last gets an 8-unit right margin, so gaps fall only between
            // items; with num 3 at density 2.0 that makes two 16 px gaps.
            if (i != num - 1) {
                // density is multiplied before truncating: at density 2.75 a 6-unit dot is
                // 16 px.
                LayoutParams params = new LayoutParams(//原点参数
                        (int) (density * indicatorWidthUnit),
                        (int) (density * indicatorHeightUnit));
                params.setMargins(0, 0, (int) (density * 8), 0);
                indicators[i].setLayoutParams(params);
            } else {
                LayoutParams params = new LayoutParams(//原点参数
                        (int) (density * indicatorWidthUnit),
                        (int) (density * indicatorHeightUnit));
                params.setMargins(0, 0, 0, 0);
                indicators[i].setLayoutParams(params);
            }
        }
        // Adding the children is deferred to the view's queue, but setSelection can already style
        // the items because it works on the array.
        post(() -> addIndicatorViews(num));
    }

    public ShapeType getShape() {
        return shape;
    }

    /**
     * index must lie in 0..num-1, or the array access throws; resetting all items first leaves
     * exactly one with the selected drawable.
     */
    public void setSelection(int index) {
        for (View view : indicators) {
            if (shape == ShapeType.OVAL) {
                view.setBackgroundResource(R.drawable.page_indicator_circle_nor);
            } else {
                view.setBackgroundResource(R.drawable.page_indicator_bar_nor);
            }
        }
        if (shape == ShapeType.OVAL) {
            indicators[index].setBackgroundResource(R.drawable.page_indicator_circle_sel);
        } else {
            indicators[index].setBackgroundResource(R.drawable.page_indicator_bar_sel);
        }
    }

    /**
     * Only items built by a later createIndicators get the new size; existing items keep theirs
     * but switch drawables on the next setSelection.
     */
    public void setShape(ShapeType shape) {
        this.shape = shape;
        if (shape == ShapeType.OVAL) {
            indicatorWidthUnit = 6;
            indicatorHeightUnit = 6;
        } else {
            indicatorWidthUnit = 14;
            indicatorHeightUnit = 2;
        }
    }
}
