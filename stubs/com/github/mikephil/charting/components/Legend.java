// Stand-in for MPAndroidChart: the chart legend (the stand-in chart draws none; only its on/off switch).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
