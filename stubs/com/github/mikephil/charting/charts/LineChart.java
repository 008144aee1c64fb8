// Stand-in for MPAndroidChart: a View that draws its LineData as lines over y-axis labels and grid, scrolled along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private LineData data;
    private boolean drawBorders;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewX = Float.NaN;
    private float left;
    private float top;
    private float width;
    private float height;
    private float xStart;
    private float xRange;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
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
        float labelWidth = paint.measureText("0000");
        left = axisLeft.isEnabled() ? labelWidth + pad : pad;
        top = pad;
        width = getWidth() - left - (axisRight.isEnabled() ? labelWidth + pad : pad);
        height = getHeight() - top - pad;
        if (width <= 0 || height <= 0) {
            return;
        }
        float xMin = data == null ? 0f : data.getXMin();
        float xMax = data == null ? 0f : data.getXMax();
        xRange = Math.max(Math.min(visibleXRange, xMax - xMin), 1f);
        xStart = Float.isNaN(viewX) ? xMin : Math.max(xMin, Math.min(viewX, xMax - xRange));
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float[] r = data == null ? null
                    : data.getYRange(axis == axisLeft ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
            axis.calculate(r == null ? 0f : r[0], r == null ? 1f : r[1]);
        }
        drawAxis(canvas, axisLeft, true);
        drawAxis(canvas, axisRight, false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        if (xAxis.isEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, top + height, left + width, top + height, paint);
        }
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, left + width, top + height, paint);
        }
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

    private void drawAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        double raw = (max - min) / axis.getLabelCount();
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / mag) * mag;
        paint.setStrokeWidth(dp / 2);
        for (double v = Math.ceil(min / step) * step; v <= max + step / 1000; v += step) {
            float y = top + height - (float) ((v - min) / (max - min)) * height;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, left + width, y, paint);
            }
            String label = step >= 1 ? String.valueOf(Math.round(v)) : String.format(Locale.US, "%.2f", v);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(label, isLeft ? left - 4 * dp : left + width + 4 * dp, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet s) {
        YAxis axis = s.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        int n = s.getEntryCount();
        float[] px = new float[n];
        float[] py = new float[n];
        for (int i = 0; i < n; i++) {
            Entry e = s.getEntryForIndex(i);
            px[i] = left + (e.getX() - xStart) / xRange * width;
            float yMin = axis.getAxisMinimum();
            py[i] = top + height - (e.getY() - yMin) / (axis.getAxisMaximum() - yMin) * height;
        }
        path.reset();
        path.moveTo(px[0], py[0]);
        float k = s.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            if (s.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int a = Math.max(i - 2, 0);
                int d = Math.min(i + 1, n - 1);
                path.cubicTo(px[i - 1] + (px[i] - px[a]) * k, py[i - 1] + (py[i] - py[a]) * k,
                        px[i] - (px[d] - px[i - 1]) * k, py[i] - (py[d] - py[i - 1]) * k, px[i], py[i]);
            } else {
                path.lineTo(px[i], py[i]);
            }
        }
        if (s.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px[n - 1], top + height);
            fill.lineTo(px[0], top + height);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(s.getColor());
            paint.setAlpha(s.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(s.getLineWidth() * dp);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            if (s.isDrawCirclesEnabled()) {
                paint.setColor(s.getCircleColor());
                canvas.drawCircle(px[i], py[i], 4 * dp, paint);
                if (s.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px[i], py[i], 2 * dp, paint);
                }
            }
            if (s.isDrawValuesEnabled()) {
                paint.setColor(s.getColor());
                String value = String.format(Locale.US, "%.1f", s.getEntryForIndex(i).getY());
                canvas.drawText(value, px[i], py[i] - 6 * dp, paint);
            }
        }
    }
}
