// Stand-in for MPAndroidChart: a chart part that the caller switches off (description, legend, x axis, right
// axis); the stand-in chart draws none of them.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }
}
