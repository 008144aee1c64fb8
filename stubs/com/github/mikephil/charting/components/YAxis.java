// Stand-in for MPAndroidChart: a y axis with its range, labels and grid.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends ComponentBase {
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private int textColor = Color.BLACK;
    private int gridColor = Color.GRAY;
    private float min;
    private float max;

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
        customMin = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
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

    /** Sets the shown range: custom bounds win, else the data range widened by the spaces (percent). */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        min = Float.isNaN(customMin) ? dataMin - range * spaceBottom / 100f : customMin;
        max = Float.isNaN(customMax) ? dataMax + range * spaceTop / 100f : customMax;
        if (max <= min) {
            max = min + 1f;
        }
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
