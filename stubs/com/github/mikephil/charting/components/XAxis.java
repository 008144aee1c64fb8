// Stand-in for MPAndroidChart: the x axis, drawn as a baseline when enabled.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
