// Stand-in for MPAndroidChart: a View that draws its LineData as smooth lines over left y-axis labels and grid,
// scrolled along x. The description, legend, x axis and right axis, which the caller switches off, are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

public class LineChart extends View {
    /**
     * One object stands in for the description, legend, x axis and right axis, while
     * MPAndroidChart gives each its own component with its own settings.
     */
    private final ComponentBase hidden = new ComponentBase();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private LineData data;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewX = Float.NaN;
    private float left;
    private float top;
    private float width;
    private float height;
    private float xStart;
    private float xRange;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public ComponentBase getDescription() {
        return hidden;
    }

    public ComponentBase getLegend() {
        return hidden;
    }

    public ComponentBase getXAxis() {
        return hidden;
    }

    public ComponentBase getAxisRight() {
        return hidden;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Ignored, so the chart never responds to touch, while in MPAndroidChart this switches
     * dragging, scaling and tap highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The stand-in draws no border. */
    public void setDrawBorders(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    /** Puts the left edge of the view at x, kept within the data. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * dp;
        left = paint.measureText("0000") + pad;
        top = pad;
        width = getWidth() - left - pad;
        height = getHeight() - top - pad;
        if (width <= 0 || height <= 0) {
            return;
        }
        float xMin = data == null ? 0f : data.getXMin();
        float xMax = data == null ? 0f : data.getXMax();
        xRange = Math.max(Math.min(visibleXRange, xMax - xMin), 1f);
        xStart = Float.isNaN(viewX) ? xMin : Math.max(xMin, Math.min(viewX, xMax - xRange));
        drawAxis(canvas);
        if (data != null) {
            canvas.save();
            canvas.clipRect(left, 0, left + width, getHeight());
            for (ILineDataSet s : data.getDataSets()) {
                if (s instanceof LineDataSet && s.getEntryCount() > 0) {
                    drawSet(canvas, (LineDataSet) s);
                }
            }
            canvas.restore();
        }
    }

    /**
     * Maps values only through the bounds set on the left axis, which are 0 to 1 until set, while
     * MPAndroidChart works out unset bounds from the data.
     */
    private float yOf(float value) {
        float min = axisLeft.getAxisMinimum();
        return top + height - (value - min) / (axisLeft.getAxisMaximum() - min) * height;
    }

    private void drawAxis(Canvas canvas) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        double raw = (max - min) / axisLeft.getLabelCount();
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / mag) * mag;
        paint.setStrokeWidth(dp / 2);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (double v = Math.ceil(min / step) * step; v <= max + step / 1000; v += step) {
            float y = yOf((float) v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, left + width, y, paint);
            }
            String label = step >= 1 ? String.valueOf(Math.round(v)) : String.format(Locale.US, "%.2f", v);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(label, left - 4 * dp, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet s) {
        int n = s.getEntryCount();
        float[] px = new float[n];
        float[] py = new float[n];
        for (int i = 0; i < n; i++) {
            px[i] = left + (s.getEntryForIndex(i).getX() - xStart) / xRange * width;
            py[i] = yOf(s.getEntryForIndex(i).getY());
        }
        path.reset();
        path.moveTo(px[0], py[0]);
        float k = s.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            int a = Math.max(i - 2, 0);
            int d = Math.min(i + 1, n - 1);
            path.cubicTo(px[i - 1] + (px[i] - px[a]) * k, py[i - 1] + (py[i] - py[a]) * k,
                    px[i] - (px[d] - px[i - 1]) * k, py[i] - (py[d] - py[i - 1]) * k, px[i], py[i]);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.getLineWidth() * dp);
        canvas.drawPath(path, paint);
        if (s.isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                String value = String.format(Locale.US, "%.1f", s.getEntryForIndex(i).getY());
                canvas.drawText(value, px[i], py[i] - 6 * dp, paint);
            }
        }
    }
}
