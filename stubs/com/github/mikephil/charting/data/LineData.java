// Stand-in for MPAndroidChart: the line series of a chart and their value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> sets = new ArrayList<>();
    private float xMin;
    private float xMax;

    public LineData() {
    }

    public List<ILineDataSet> getDataSets() {
        return sets;
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < sets.size() ? sets.get(index) : null;
    }

    public void addDataSet(ILineDataSet set) {
        sets.add(set);
        notifyDataChanged();
    }

    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null && set.addEntry(e)) {
            boolean first = getEntryCount() == 1;
            xMin = first ? e.getX() : Math.min(xMin, e.getX());
            xMax = first ? e.getX() : Math.max(xMax, e.getX());
        }
    }

    /** Recomputes the x range after entries changed. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet s : sets) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                xMin = Math.min(xMin, s.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, s.getEntryForIndex(i).getX());
            }
        }
        if (getEntryCount() == 0) {
            xMin = 0f;
            xMax = 0f;
        }
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : sets) {
            n += s.getEntryCount();
        }
        return n;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** The y range {min, max} of the series drawn against the given axis, or null if they have no entries. */
    public float[] getYRange(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet s : sets) {
            for (int i = 0; s.getAxisDependency() == axis && i < s.getEntryCount(); i++) {
                min = Math.min(min, s.getEntryForIndex(i).getY());
                max = Math.max(max, s.getEntryForIndex(i).getY());
            }
        }
        return min > max ? null : new float[]{min, max};
    }
}
