// Stand-in for MPAndroidChart: the left y axis, on the bounds the caller sets, with its labels and grid.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis {
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private float min;
    private float max = 1f;
    private int textColor = Color.BLACK;
    private int gridColor = Color.GRAY;

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    /** With both bounds set, the space above the data has no effect. */
    public void setSpaceTop(float percent) {
    }

    /** With both bounds set, the space below the data has no effect. */
    public void setSpaceBottom(float percent) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    public enum AxisDependency {
        LEFT
    }
}
