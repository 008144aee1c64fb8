// Stand-in for MPAndroidChart: the line series of a chart and their x range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> sets = new ArrayList<>();
    private float xMin;
    private float xMax;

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

    /**
     * MPAndroidChart updates the data's bounds on each added entry, but this leaves the x range
     * unchanged until notifyDataChanged is called.
     */
    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) {
            set.addEntry(e);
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
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }
}
