/*
 * Draws a square half-circle decibel gauge. onMeasure fixes the size and clears the arc bounds.
 * Each onDraw then calls initPaints to rebuild the bounds and reset paint colors and sizes. It
 * paints the ring, angled tick labels, gradient arc, centre number, min/max readouts and a white
 * dot pointer, in that order. The setters store a value and post a redraw. The pointer follows
 * currentDB on every draw, but the centre number copies it into displayDB only on every 21st draw,
 * so the number lags the dot.
 */
package com.ss.functionalcollection.widget.decibelmeter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.device.ScreenUtil;

import geometry.ScreenPoint;

import com.ss.functionalcollection.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MainDashboardView extends View {
    /**
     * Kept for the color, resource and pt-to-px lookups made on every draw.
     */
    private Context context;
    private RectF arcBounds;
    /**
     * 底层圆环画笔
     */
    private Paint ringPaint;
    /**
     * 刻度文字画笔
     */
    private Paint tickPaint;
    /**
     * 梯度圆弧画笔
     */
    private Paint gradientArcPaint;
    /**
     * 仪表中心，用于显示当前分贝
     */
    private Paint valuePaint;
    /**
     * 最小、最大值及单位画笔
     */
    private Paint unitPaint;
    /**
     * 指针画笔
     */
    private Paint pointerPaint;

    /**
     * 控件的宽高
     */
    private int width;
    /**
     * Set by onMeasure, where height is always made equal to width, so the gauge centre is
     * (width/2, height/2).
     */
    private int height;
    /**
     * 刻度盘的文本
     */
    private String[] tickLabels = {"0", "极静", "20", "安静", "40", "一般", "60", "吵闹", "80", "很吵", "100", "极吵", "120"};

    /**
     * 最小，最大分贝
     */
    private int maxDB;
    /**
     * Like maxDB, only printed as text by drawMinMaxLabels, and shown as 0 until its setter is
     * called.
     */
    private int minDB;
    /**
     * Latest reading. drawPointer turns it into an angle at 1.5 degrees per dB on every draw.
     */
    private int currentDB = 0;
    /**
     * Number shown in the centre. It starts at 0 and is refreshed from currentDB only when
     * frameCount passes 20.
     */
    private int displayDB;
    private Bitmap shinePoint;
    /**
     * Counts draws since displayDB was last refreshed, and goes back to 0 at each refresh.
     */
    private int frameCount;




    /**
     * Takes the attribute set, as when inflated from a layout, and passes 0 as the default style
     * attribute.
     */
    public MainDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    /**
     * 计算刻度文字所在圆弧上的点坐标位置
     */
    private ScreenPoint computeTickLabelPoint(String text, Paint textPaint, int cx, int cy, int index, int radius) {
        //根据三角函数计算出 刻度文字所在y点坐标
        int ty = (int) Math.round(cy - (index > 6 ? Math.sin((12 - index) * 15 * Math.PI / 180) : Math.sin(index * 15 * Math.PI / 180)) * radius);
        //圆心y轴坐标-点y轴坐标
        int s = cy - ty;
        //根据勾股定理 算出 点x轴坐标
        double t = Math.sqrt(radius * radius - s * s);
        //前半部分和后半部分 点坐标需要左右对称处理
        int tx = index > 6 ? cx + (int) t : (int) Math.abs(cx - t);

        //为了使刻度数据文字 居中显示 所以需要计算 数字自身的宽度
        Rect textBounds = new Rect();
        // Measured with the paint's current size, so drawTickLabels sets the size before calling
        // this.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        int textWidth = textBounds.width();

        // For index 2 (30 degrees), with cx = cy = 540 and radius 400: ty = 540 - 200 = 340, s =
        // 200, t ≈ 346.4, tx = 193. Index 10 mirrors this to tx = 886 at the same height. Index 6
        // gives s = radius and t = 0, so tx = cx at the top.
        ScreenPoint point = new ScreenPoint();
        // Moving left by half the text width centres the label on the arc point, and y stays the
        // baseline.
        point.setX(tx - textWidth / 2);
        point.setY(ty);
        return point;
    }

    /**
     * 计算指针在任意角度时圆周上的点
     */
    private ScreenPoint computeNeedlePoint(double cx, double cy, int angle, int radius) {
        // The angle runs from 0 at the left end, through 90 at the top, to 180 at the right end.
        // Above 90 the sine of 180 - angle is used and x moves right of centre, mirroring the left
        // half.
        double ty = (cy - (angle > 90 ? Math.sin((180 - angle) * Math.PI / 180) : Math.sin(angle * Math.PI / 180)) * radius);
        double s = cy - ty;
        // For angle 60 and radius 400 around (540, 540): ty ≈ 193.6, s ≈ 346.4, t = 200, tx = 340.
        double t = Math.sqrt(radius * radius - s * s);
        // Angles above 180 or below 0 give a negative sine, so the point drops below the centre
        // line. For example, 195 lands near (cx + 0.97r, cy + 0.26r).
        double tx = angle > 90 ? cx + t : (int) Math.abs(cx - t);
        ScreenPoint point = new ScreenPoint();
        point.setX((int) tx);
        point.setY((int) ty);
        return point;
    }

    /**
     * 渐变色弧度
     *
     * @param canvas
     */
    private void drawGradientArc(Canvas canvas) {
        int[] colors = {ContextCompat.getColor(context, R.color.color_53FCF1_transport), ContextCompat.getColor(context, R.color.color_53FCF1),
                ContextCompat.getColor(context, R.color.color_FF1B1B), ContextCompat.getColor(context, R.color.color_FF1B1B_transport)};
        // x below 10% of the width takes the first color and x beyond 90% the last. In between,
        // each x blends its two neighbouring stops.
        float[] positions = new float[]{0.1f, 0.3f, 0.8f, 0.9f};

        // The gradient line spans the full width along the horizontal centre, so color depends
        // only on x. MIRROR tiling matters only outside 0..width.
        Shader qcShader = new LinearGradient(0, height / 2, width, height / 2, colors,
                positions, Shader.TileMode.MIRROR);
        gradientArcPaint.setShader(qcShader);
        // Start 180 with sweep 180 draws the upper half of arcBounds, clockwise from the left end
        // over the top to the right end.
        canvas.drawArc(arcBounds, 180, 180, false, gradientArcPaint);
    }

    /**
     * 绘制上半圆环，左右两段各90度，分别使用渐变色。
     *
     * @param canvas
     */
    private void drawRing(Canvas canvas) {

        // Both quarter shaders give the same color at the same y, the second color at y = 0 and
        // the first at the centre line, so the two halves match.
        Shader qcShader = new LinearGradient(0, height / 2, 0, 0, ContextCompat.getColor(context, R.color.white_transport),
                ContextCompat.getColor(context, R.color.color_4D7288), Shader.TileMode.MIRROR);
        ringPaint.setShader(qcShader);
        // An 80pt inset, 40pt outside the 120pt arcBounds, so the ring sits outside the gradient
        // arc.
        RectF rectF = new RectF(ScreenUtil.getInstance().ptToPx(80, context), ScreenUtil.getInstance().ptToPx(80, context)
                , width-ScreenUtil.getInstance().ptToPx(80, context), height-ScreenUtil.getInstance().ptToPx(80, context));
        // 180 to 270 is the left quarter up to the top. The second call covers 270 to 360, the
        // right quarter.
        canvas.drawArc(rectF, 180, 90, false, ringPaint);

        Shader qcShader1 = new LinearGradient(0, 0, 0, height / 2, ContextCompat.getColor(context, R.color.color_4D7288),
                ContextCompat.getColor(context, R.color.white_transport), Shader.TileMode.MIRROR);
        ringPaint.setShader(qcShader1);
        canvas.drawArc(rectF, 270, 90, false, ringPaint);
    }


    /**
     * 最小，最大文字
     *
     * @param canvas
     */
    private void drawMinMaxLabels(Canvas canvas) {
        // Each label sets unitPaint's color and size before measuring. The first label relies on
        // initPaints having reset the size to 40pt.
        unitPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
        Rect textBounds = new Rect();
        unitPaint.getTextBounds("最小", 0, 2, textBounds);
        int textWidth = textBounds.width();
        // Subtracting the width makes 最小 end at width/4. The value then starts 15pt to the right
        // of that line.
        int tx = width / 4 - textWidth;
        int ty = height / 2;
        canvas.drawText("最小", tx, ty, unitPaint);

        unitPaint.setColor(ContextCompat.getColor(context, R.color.white));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(70, context));
        Rect textBounds3 = new Rect();
        String minDB = this.minDB + "";
        unitPaint.getTextBounds(minDB, 0, minDB.length(), textBounds3);
        int textWidth3 = textBounds3.width();
        int tx3 = width / 4 + ScreenUtil.getInstance().ptToPx(15, context);
        int ty3 = height / 2;
        // The value and unit baselines sit 3pt below the label baseline at height/2.
        canvas.drawText(minDB, tx3, ty3 + ScreenUtil.getInstance().ptToPx(3, context), unitPaint);

        unitPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(40, context));
        Rect textBounds5 = new Rect();
        unitPaint.getTextBounds("db", 0, 2, textBounds5);
        int textWidth5 = textBounds5.width();
        // The unit is placed after the value's measured width plus half its own width, on top of
        // the same 15pt offset.
        int tx5 = width / 4 + textWidth3 + ScreenUtil.getInstance().ptToPx(15, context) + textWidth5 / 2;
        int ty5 = height / 2;
        canvas.drawText("db", tx5, ty5 + ScreenUtil.getInstance().ptToPx(3, context), unitPaint);

        unitPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(40, context));
        Rect textBounds2 = new Rect();
        unitPaint.getTextBounds("最大", 0, 2, textBounds2);
        int textWidth2 = textBounds2.width();
        // The max group reuses the min layout, moved right by width/2 and back by 100pt.
        int tx2 = width / 4 + width / 2 - textWidth2 - ScreenUtil.getInstance().ptToPx(100, context);
        int ty2 = height / 2;
        canvas.drawText("最大", tx2, ty2, unitPaint);

        unitPaint.setColor(ContextCompat.getColor(context, R.color.white));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(70, context));
        Rect textBounds4 = new Rect();
        String maxDB = this.maxDB + "";
        unitPaint.getTextBounds(maxDB, 0, maxDB.length(), textBounds4);
        int textWidth4 = textBounds4.width();
        int tx4 = width / 4 + width / 2 + ScreenUtil.getInstance().ptToPx(15, context) - ScreenUtil.getInstance().ptToPx(100, context);
        int ty4 = height / 2;
        canvas.drawText(maxDB, tx4, ty4 + ScreenUtil.getInstance().ptToPx(3, context), unitPaint);

        unitPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(40, context));
        Rect textBounds6 = new Rect();
        unitPaint.getTextBounds("db", 0, 2, textBounds6);
        int textWidth6 = textBounds6.width();
        // Unlike the min unit, this one starts 15pt past the end of the value, using textWidth4
        // measured at 70pt.
        int tx6 = width / 4 + width / 2 + ScreenUtil.getInstance().ptToPx(30, context) + textWidth4 - ScreenUtil.getInstance().ptToPx(100, context);
        int ty6 = height / 2;
        canvas.drawText("db", tx6, ty6 + ScreenUtil.getInstance().ptToPx(3, context), unitPaint);

    }

    /**
     * 当前分贝值
     *
     * @param canvas
     */
    private void drawCurrentValue(Canvas canvas, int currentDB) {
        // Called with displayDB, so the number changes only when onDraw refreshes that field.
        String text = currentDB + "";
        Rect textBounds = new Rect();
        //计算文字大小
        valuePaint.getTextBounds(text, 0, text.length(), textBounds);
        //为了使文字 居中显示 所以需要计算 数字自身的宽度
        int textWidth = textBounds.width();
        //居中显示 x轴=控件宽/2-文字宽/2
        int x = width / 2 - textWidth / 2;
        //y轴=控件高/4+100pt-文字高/2
        float y = height / 4 + ScreenUtil.getInstance().ptToPx(100, context) - textBounds.height() / 2;
        //画分贝值
        canvas.drawText(text, x, y, valuePaint);
        // This shrink is undone by initPaints on the next draw, which sets 120pt again. Without
        // that reset, the next number would be drawn at 35pt.
        valuePaint.setTextSize(ScreenUtil.getInstance().ptToPx(35, context));
        Rect textBounds1 = new Rect();
        valuePaint.getTextBounds("db", 0, 2, textBounds1);
        //单位紧跟在数值右侧，需要单位自身的宽度
        int textWidth1 = textBounds1.width();
        // The number spans width/2 ± textWidth/2. With a 120px number, a 40px unit and width/2 =
        // 540, the unit starts at 620, 20px past the number's end.
        canvas.drawText("db", width / 2 + textWidth / 3 + textWidth1, y, valuePaint);
    }


    /**
     * 画指针
     *
     * @param canvas
     */
    private void drawPointer(Canvas canvas) {
        //画一个白色圆点 作为指针
        int radius = height / 2-AutoSizeUtils.pt2px(context,120);
        //分贝值映射为圆周角，120分贝对应180度
        int targetAngle = (int) (currentDB*1.5f);
        int circleRadius = ScreenUtil.getInstance().ptToPx(20, context);
        //根据角度获取 圆周上某个点
        ScreenPoint point = computeNeedlePoint(arcBounds.centerX(), arcBounds.centerY(), targetAngle, radius);
        // arcBounds is inset equally on all sides, so its centre is the view centre. For example,
        // 41 dB gives (int) 61.5 = 61 degrees, and 60 dB gives 90, the top.
        canvas.drawCircle(point.getX(), point.getY(), circleRadius, pointerPaint);

    }

    /**
     * 画刻度盘
     *
     * @param canvas
     */
    private void drawTickLabels(Canvas canvas) {
        //画刻度文字
        for (int i = 0; i < tickLabels.length; i++) {
            // The 13 labels step 15 degrees each over 180 degrees. Index 6 is at the top, and
            // indexes above 6 mirror 12 - index. Changing the label count breaks this mapping. The
            // radius is 50pt inside the half height.
            // Even indexes hold the numbers 0 to 120, and odd indexes hold the words between them,
            // drawn larger and dimmer.
            if (i % 2 == 0) {
                tickPaint.setColor(ContextCompat.getColor(context, R.color.white));
                tickPaint.setTextSize(ScreenUtil.getInstance().ptToPx(32, context));
            } else {
                tickPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
                tickPaint.setTextSize(ScreenUtil.getInstance().ptToPx(37, context));
            }
            // The size is set above before this call, so the point is centred using this label's
            // own width.
            ScreenPoint point = computeTickLabelPoint(tickLabels[i], tickPaint, width / 2, height / 2, i, height / 2 - ScreenUtil.getInstance().ptToPx(50, context));
            // save/restore around each label keeps one label's rotation from adding to the next.
            canvas.save();
            int degree = i * 15;
            // This yields i*15 - 90: -90 at the left end, 0 at the top and +90 at the right, so
            // each label runs along the arc. Index 6 gives 0 either way.
            if (degree == 90) {
                degree = 0;
            } else {
                degree = degree - 90;
            }
            Rect textBounds = new Rect();
            tickPaint.getTextBounds(tickLabels[i], 0, tickLabels[i].length(), textBounds);
            int textWidth = textBounds.width();
            // The pivot is the label's horizontal centre on its baseline, the arc point itself, so
            // the text turns about where it meets the arc.
            int px = point.getX()+textWidth/2;
            int py = point.getY();
            canvas.rotate(degree, px, py);

            canvas.drawText(tickLabels[i], point.getX(), point.getY(), tickPaint);
            canvas.restore();

        }
    }

    /**
     * Runs on every draw. Paints are created once, but colors and text sizes are reassigned each
     * time because the draw helpers change them.
     */
    private void initPaints() {
        if (arcBounds == null) {
            // arcBounds is rebuilt after each measure, from the current size. Its 120pt inset
            // matches the pointer radius, so the dot rides on the gradient arc.
            arcBounds = new RectF(ScreenUtil.getInstance().ptToPx(120, context), ScreenUtil.getInstance().ptToPx(120, context)
                    , width-ScreenUtil.getInstance().ptToPx(120, context), height-ScreenUtil.getInstance().ptToPx(120, context));
        }
        if (ringPaint == null) {

            ringPaint = new Paint();
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(4);
            ringPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
        }
        ringPaint.setColor(ContextCompat.getColor(context, R.color.color_737272));

        if (tickPaint == null) {

            tickPaint = new Paint();
            tickPaint.setStyle(Paint.Style.FILL);
            tickPaint.setAntiAlias(true);
            tickPaint.setStrokeWidth(2);
            tickPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
            // This size is replaced for each label in drawTickLabels.
            tickPaint.setTextSize(ScreenUtil.getInstance().ptToPx(30, context));
        }
        tickPaint.setColor(ContextCompat.getColor(context, R.color.white));

        if (gradientArcPaint == null) {

            gradientArcPaint = new Paint();
            gradientArcPaint.setStyle(Paint.Style.STROKE);
            gradientArcPaint.setAntiAlias(true);
            gradientArcPaint.setStrokeWidth(4);
            gradientArcPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
        }
        gradientArcPaint.setColor(ContextCompat.getColor(context, R.color.white));

        if (valuePaint == null) {

            valuePaint = new Paint();
            valuePaint.setStyle(Paint.Style.FILL);
            valuePaint.setAntiAlias(true);
            valuePaint.setStrokeWidth(4);
            valuePaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
        }
        valuePaint.setColor(ContextCompat.getColor(context, R.color.white));
        valuePaint.setTextSize(ScreenUtil.getInstance().ptToPx(120, context));

        if (unitPaint == null) {

            unitPaint = new Paint();
            unitPaint.setStyle(Paint.Style.FILL);
            unitPaint.setAntiAlias(true);
            unitPaint.setStrokeWidth(4);
            unitPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
        }
        unitPaint.setColor(ContextCompat.getColor(context, R.color.white));
        unitPaint.setTextSize(ScreenUtil.getInstance().ptToPx(40, context));

        if (pointerPaint == null) {

            pointerPaint = new Paint();
            pointerPaint.setStyle(Paint.Style.FILL);
            pointerPaint.setAntiAlias(true);
            pointerPaint.setStrokeWidth(4);
            pointerPaint.setStrokeCap(Paint.Cap.ROUND); //设置圆角弧度
        }
        pointerPaint.setColor(ContextCompat.getColor(context, R.color.white));


        shinePoint = BitmapFactory.decodeResource(context.getResources(), R.mipmap.shine_point_two);
    }


    /**
     * 专门处理wrap_content两个属性时使用
     *
     * @param measureSpec
     * @param defaultSize 非EXACTLY模式下使用的默认尺寸(pt)
     * @return
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only EXACTLY uses the given size. AT_MOST and UNSPECIFIED both take the default
        // converted from pt, and AT_MOST caps it to the spec size.
        if (specMode == MeasureSpec.EXACTLY) {

            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // For example, if 1080pt converts to 1400px and the parent allows at most 1000px, the
            // result is 1000.
            result = Math.min(ScreenUtil.getInstance().ptToPx(defaultSize, context), specSize);
        } else {
            result = ScreenUtil.getInstance().ptToPx(defaultSize, context);

        }
        return result;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaints();
        // The call order sets the layering, since later calls paint over earlier ones and leave
        // the pointer dot on top.
        drawRing(canvas);
        drawTickLabels(canvas);
        drawGradientArc(canvas);
        frameCount++;
        // The first refresh comes on the 21st draw, so the centre shows 0 until then. After each
        // refresh, 21 more draws pass before the next.
        if (frameCount>20){
            displayDB = currentDB;
            frameCount = 0;
        }
        drawCurrentValue(canvas, displayDB);
        drawMinMaxLabels(canvas);
        drawPointer(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureSize(widthMeasureSpec, 1080);
        // The height spec is never read. The square shape is what the centre-based geometry relies
        // on.
        height = width;
        // Clearing the bounds makes the next initPaints rebuild them for the new width.
        arcBounds = null;
        setMeasuredDimension(width, height);
    }


    public void setCurrentDB(int currentDB) {
        this.currentDB = currentDB;
        // postInvalidate queues the redraw on the UI thread, so readings can be set from a
        // background thread.
        postInvalidate();
    }

    public void setMaxDB(int maxDB) {
        this.maxDB = maxDB;
        postInvalidate();
    }

    public void setMinDB(int minDB) {
        this.minDB = minDB;
        postInvalidate();
    }
}
