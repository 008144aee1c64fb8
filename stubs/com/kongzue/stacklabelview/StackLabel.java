// Stand-in for StackLabel: label TextViews laid out left to right in rows; a tap reports the label.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

public class StackLabel extends ViewGroup {
    private final List<String> labels = new ArrayList<>();
    private final int gap;
    private OnLabelClickListener listener;
    private boolean deleteButton;
    private int usedWidth;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        rebuild();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Here delete mode only appends a text cross to each label; a tap still just calls the click
     * listener, and the label is not removed.
     */
    public void setDeleteButton(boolean deleteButton) {
        this.deleteButton = deleteButton;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            int index = i;
            String label = labels.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(deleteButton ? label + "  ×" : label);
            tv.setTextColor(Color.DKGRAY);
            tv.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF0F0F0);
            bg.setCornerRadius(gap);
            tv.setBackground(bg);
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(index, v, label);
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        measureChildren(MeasureSpec.makeMeasureSpec(Math.max(inner, 0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = place(inner, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? usedWidth : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    private int place(int width, boolean layout) {
        usedWidth = 0;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth();
            int h = c.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            usedWidth = Math.max(usedWidth, getPaddingLeft() + x + w + getPaddingRight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }
}
