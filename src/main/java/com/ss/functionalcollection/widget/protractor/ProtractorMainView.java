/*
 * Draws a half-circle protractor whose centre sits on the bottom edge of the view, and lets the
 * user drag a needle across it while the needle angle is reported out. onMeasure fixes the size,
 * centres a circle of the radius set in initPaints, and builds every concentric rectangle and
 * shader. onDraw then paints the layers through drawDial, ending in drawPointer, which turns the
 * stored touch point into an angle, saves it in lastAngle and passes it to the callback.
 * onTouchEvent moves the touch point only for a drag that starts within 18 degrees of the needle,
 * and setLock switches touch handling off.
 */
package com.ss.functionalcollection.widget.protractor;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import c4.ArcPoint;

import com.ss.functionalcollection.R;

import app.device.BitmapScaler;
import app.device.ScreenUtil;

import h4.AngleCallBack;

public class ProtractorMainView extends View {

    private Context context;

    private Paint basePaint;//底部背景画笔
    private Paint trackPaint;//轨道画笔
    private Paint tickPaint;//刻度画笔
    private Paint sweepPaint;//扇形画笔
    private Paint textPaint;//刻度文字画笔
    private Paint needlePaint;//指示杆画笔
    private Paint innerPaint;//中心点画笔
    private Paint bitmapPaint;//中心小圆点画笔
    private Paint progressPaint;//进度画笔

    private RectF trackRect;//轨道矩形空间
    private RectF innerRect;//中心点矩形空间
    private RectF dialRect;//底部背景矩形空间
    private RectF sweepRect;//扇形矩形空间
    private RectF progressRect;//进度矩形空间

    /**
     * When true, onTouchEvent returns false at once, so the needle cannot be dragged and events
     * are left to other views.
     */
    private boolean locked;
    /**
     * Receives the needle angle from drawPointer on every draw, not only after a drag; while null,
     * nothing is notified.
     */
    private AngleCallBack angleCallBack;

    /**
     * 当前宽高
     */
    private int width;
    private int height;
    /**
     * 圆弧顶部坐标
     */
    private int arcTop;

    /**
     * 半径
     */
    private int radius;
    /**
     * 左右边距
     */
    private int margin = 0;

    /**
     * 起始点缩进量
     */
    private int inset = 150;
    private int innerWidth = 0;

    /**
     * 彩色线条颜色集合
     */
    private int[] needleColors = new int[4];
    private int[] progressColors = new int[3];

    /**
     * Drawn centred at the middle of the needle; decoded and rescaled again on every measure pass.
     */
    private Bitmap shinePoint;


    /**
     * Both constructors run initPaints, which also sets radius, so radius is known before the
     * first onMeasure uses it to place the circle.
     */
    public ProtractorMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public ProtractorMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDial(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽高默认值
        int widthDimen = 1080;
        int heightDimen = 1920;

        width = measureDimension(widthMeasureSpec, widthDimen);
        height = measureDimension(heightMeasureSpec, heightDimen);

        // Centres the circle horizontally: with width 1080 and radius 480, margin is 60 and the
        // dial spans x 60 to 1020.
        margin = width / 2 - radius;

        // 两边内边距
        inset = margin;

        innerWidth = width - inset - inset;
        // arcTop = height - radius together with a bottom of height + radius puts the circle
        // centre exactly on y = height, so only the upper half is visible.
        arcTop = height - radius;

        //底部背景矩形空间
        dialRect = new RectF();
        dialRect.set(margin, arcTop, width - margin, height + radius);

        //轨道矩形空间
        trackRect = new RectF();
        // Insets of radius/8 + 24 on top and sides and a bottom of height + 7/8 radius - 24 keep
        // the centre at y = height. With radius 480 the path radius is 396 and the stroke
        // (radius/4 + 50 = 170) spans radii 311 to 481, filling from the dial outline in to
        // innerRect.
        trackRect.set(margin + radius / 8 + 24, arcTop + radius / 8 + 24, width - (margin + radius / 8) - 24, height + radius / 8 * 7 - 24);

        //中心点矩形空间，对应背景绘制真半圆
        innerRect = new RectF();
        // With radius 480 the inset of radius/4 + 50 gives radius 310, the inner edge of the track
        // band, so this arc covers the hole the track leaves.
        innerRect.set(margin + radius / 4 + 50, arcTop + radius / 4 + 50, width - (margin + radius / 4) - 50, height + radius / 4 * 3 - 50);

        //进度矩形空间，控制进度缩进区域
        progressRect = new RectF();
        // Keeps the same centre with radius radius/3, which is 160 for radius 480.
        progressRect.set(margin + radius / 3 * 2, arcTop + radius / 3 * 2, width - (margin + radius / 3 * 2), height + radius / 3);

        //渐变区域矩形空间
        sweepRect = new RectF();
        sweepRect.set(margin, arcTop, width - margin, height + radius);

        //底部渐变色，扫描渐变
        SweepGradient sweepGradient = new SweepGradient(sweepRect.centerX(), sweepRect.centerY(), ContextCompat.getColor(context, R.color.white_half), ContextCompat.getColor(context, R.color.color_3f3FDAEC));
        // The sweep gradient turns clockwise from 3 o'clock. The wedge drawn in drawPointer covers
        // the last angle degrees before 360, so it shows the part of the gradient nearest the
        // second colour.
        sweepPaint.setShader(sweepGradient);

        //进度颜色分段
        progressColors[0] = ContextCompat.getColor(context, R.color.white_transport);
        progressColors[1] = ContextCompat.getColor(context, R.color.color_50F5EA);
        progressColors[2] = ContextCompat.getColor(context, R.color.white_half_half);
        //进度颜色
        LinearGradient mLinearGradient = new LinearGradient(0, height, 0, 0,
                progressColors, null, Shader.TileMode.CLAMP);
        progressPaint.setShader(mLinearGradient);

        //当前触点默认设置到右侧0度位置
        touchX = dialRect.centerX() + (float) (radius * cos(Math.toRadians(lastAngle)));
        touchY = dialRect.centerY() - (float) (radius * sin(Math.toRadians(lastAngle)));

        //设置当前view宽高
        setMeasuredDimension(width, height);


        //彩色线条颜色
        needleColors[0] = ContextCompat.getColor(context, R.color.color_0271C7);
        needleColors[1] = ContextCompat.getColor(context, R.color.color_0678CA);
        needleColors[2] = ContextCompat.getColor(context, R.color.color_3FDAEC);
        needleColors[3] = ContextCompat.getColor(context, R.color.color_46E6F0);

        //小圆点资源
        shinePoint = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.shine_point_two);
        // Passed to BitmapScaler with 64 and 64 so the dot has a fixed size, independent of the
        // resource image.
        shinePoint = BitmapScaler.getInstance().scale(shinePoint, 64, 64);
    }


    /**
     * Always a full half ring from 9 o'clock clockwise to 3 o'clock, whatever the current angle.
     */
    private void drawProgress(Canvas canvas) {
        canvas.drawArc(progressRect, 180, 180, false, progressPaint);
    }


    //touch point
    private float touchX;
    private float touchY;
    private boolean dragging;
    private double lastAngle;

    /**
     * 测量指示线角度及正北方向
     *
     * @param canvas
     * @param touchX
     * @param touchY
     */
    private void drawPointer(Canvas canvas, float touchX, float touchY) {
        // The angle is in degrees counterclockwise from the right end of the diameter, as
        // calcAngle defines it; storing it lets isTouchingPointer compare the next touch against
        // it.
        double angle = calcAngle(dialRect.centerX(), dialRect.centerY(), touchX, touchY);
        lastAngle = angle;
        //绘制扇形区域角度
        canvas.drawArc(sweepRect, 360 - (float) angle, (float) angle, true, sweepPaint);
        //边缘直线端点
        ArcPoint point = calcEdgePoint(dialRect.centerX(), dialRect.centerY(), (float) angle, radius);

        //设置彩色渐变线圈
        LinearGradient linearGradient = new LinearGradient(dialRect.centerX(), dialRect.centerY(), (float) point.getInnerX(), (float) point.getInnerY(), needleColors, null, Shader.TileMode.MIRROR);
        needlePaint.setShader(linearGradient);

        //直线指示区域
        canvas.drawLine(dialRect.centerX(), dialRect.centerY(), (float) point.getInnerX(), (float) point.getInnerY(), needlePaint);

        double bitmapX = 0;
        double bitmapY = 0;
        // Each branch works out to ((centerX + edgeX) / 2, (centerY + edgeY) / 2), the middle of
        // the needle.
        if (angle == 90) {
            bitmapX = dialRect.centerX();
            bitmapY = (dialRect.centerY() - point.getInnerY()) / 2 + point.getInnerY();
        } else if (angle < 90) {
            bitmapX = (dialRect.centerX() - point.getInnerX()) / 2 + point.getInnerX();
            bitmapY = (dialRect.centerY() - point.getInnerY()) / 2 + point.getInnerY();

        } else {
            bitmapX = (point.getInnerX() - dialRect.centerX()) / 2 + dialRect.centerX();
            bitmapY = (dialRect.centerY() - point.getInnerY()) / 2 + point.getInnerY();
        }
        //小圆点
        canvas.drawBitmap(shinePoint, (float) bitmapX - shinePoint.getWidth() / 2, (float) bitmapY - shinePoint.getHeight() / 2, bitmapPaint);

        if (angleCallBack != null) {
            angleCallBack.onAngleChanged(angle);
        }
    }


    /**
     * Later calls paint over earlier ones, so the needle lands on top. tickPaint has STROKE style,
     * so the first arc outlines the half disc, with useCenter adding the two radii.
     */
    private void drawDial(Canvas canvas) {

        //底部背景半圆
        canvas.drawArc(dialRect, 180, 180, true, tickPaint);

        //绘制轨道
        canvas.drawArc(trackRect, 180, 180, false, trackPaint);

        //绘制刻度线,并设置刻度数字
        drawTicks(canvas);

        //绘制中心点
        canvas.drawArc(innerRect, 180, 180, true, innerPaint);

        //绘制进度显示
        drawProgress(canvas);

        //绘制指示杆
        drawPointer(canvas, touchX, touchY);


    }

    private void drawTicks(Canvas canvas) {
        //设置刻度线颜色
        tickPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // Draws 181 ticks, one per degree. calcPointOnArc puts i = 0 at the left end and i = 180
        // at the right, so the label at i reads 180 - i, matching the needle's angles.
        for (int i = 0; i < 181; i++) {
            //默认线条宽度
            int tickStrLength = 20;
            // The top tick is drawn 30 px long instead of 20.
            if (i == 90)
                //当刻度为正北方向时，同步加长宽度
                tickStrLength = 30;

            //计算刻度坐标点
            ArcPoint point = calcTickPoint((int) dialRect.centerX(), dialRect.centerY(), i, radius, tickStrLength);
            switch (i) {
                case 90:
                    //当刻度线为90度时，绘制文字90
                    Rect textBound = new Rect();
                    String text = "90";
                    textPaint.getTextBounds(text, 0, text.length(), textBound);
                    //绘制居中偏移
                    canvas.drawText(text, (float) point.getOuterX() - textBound.width() / 2, (float) (point.getOuterY() + 40), textPaint);
                    break;
                case 180:
                    //当刻度0度时，绘制文字0
                    //绘制偏移
                    canvas.drawText("0", (float) (point.getOuterX() - 80), (float) (point.getOuterY() - 20), textPaint);
                    break;
                case 0:
                    //当刻度180度时，绘制文字180
                    //绘制偏移
                    canvas.drawText("180", (float) (point.getOuterX() + 20), (float) (point.getOuterY() - 20), textPaint);
                    break;
            }
            //默认画笔属性
            canvas.drawLine((float) point.getInnerX(), (float) point.getInnerY(), (float) point.getOuterX(), (float) point.getOuterY(), tickPaint);
        }
    }


    /**
     * 触点角度
     *
     * @param centerX
     * @param centerY
     * @param touchX
     * @param touchY
     * @return
     */
    private double calcAngle(float centerX, float centerY, float touchX, float touchY) {
        // With centre (540, 1000), a touch at (640, 900) gives dx -100, dy 100 and 45; a touch at
        // (440, 900) gives 135.
        int side;
        double dx = centerX - touchX;
        double dy = centerY - touchY;

        double distance = Math.sqrt(pow(dx, 2) + Math.pow(dy, 2));
        // A touch within 0.3 px of the vertical through the centre counts as 90. This also covers
        // a touch on the centre itself, so the later asin never divides by a zero distance.
        if (centerX > touchX) {
            if (dx < 0.3) {
                side = 1;
            } else {
                side = 2;
            }
        } else if (centerX < touchX) {
            if (touchX - centerX < 0.3) {
                side = 1;
            } else {
                side = 0;
            }
        } else {
            side = 1;
        }


        if (side == 1) {
            return 90;
        } else if (side == 0) {
            // Right of centre, asin(dy / distance) gives the angle above the horizontal; a touch
            // below the centre gives a negative value.
            return toDegrees(asin(dy / distance));
        } else {
            // Left of centre the angle is mirrored to 180 - asin, so touches below the centre give
            // values above 180.
            return 180 - toDegrees(asin(dy / distance));
        }
    }


    /**
     * 角度对应圆弧上的坐标点
     *
     * @param xc
     * @param yc
     * @param angle
     * @param radius
     * @return
     */
    private ArcPoint calcPointOnArc(float xc, float yc, int angle, int radius) {
        // Finds the point on the circle with the angle counted from the left end: angles above 90
        // land right of centre. With centre (540, 1000), radius 480 and angle 30, y = 760 and x =
        // 540 - 415.7 = 124.3.
        double y;
        double x = 0;
        if (angle > 90)
            y = sin((180 - angle) * (Math.PI / 180));
        else
            y = sin(angle * (Math.PI / 180));

        // Takes the sine of the angle folded into 0 to 90 and moves radius times that above the
        // centre; the abs only matters if the result would go negative.
        y = Math.abs(yc - radius * y);

        double dy = Math.abs(y - yc);
        // dx equals radius times the cosine, by Pythagoras from dy.
        double dx = sqrt(((double) radius * radius) - (dy * dy));
        if (angle > 90)
            x = xc + dx;
        else if (angle == 90)
            x = xc;
        else
            x = Math.abs(xc - dx);
        ArcPoint point = new ArcPoint();
        point.setInnerX(x);
        point.setInnerY(y);
        return point;
    }

    /**
     * 边缘端点
     *
     * @param xc
     * @param yc
     * @param angle
     * @param radius
     * @return
     */
    private ArcPoint calcEdgePoint(float xc, float yc, float angle, int radius) {
        // Same circle point as calcPointOnArc but counted from the right end, matching calcAngle.
        // With centre (540, 1000), radius 480 and angle 45, the point is (879.4, 660.6).
        double y;
        double x;

        if (angle > 90)
            y = sin((180 - angle) * (Math.PI / 180));
        else
            y = sin(angle * (Math.PI / 180));

        y = Math.abs(yc - radius * y);

        double dy = Math.abs(y - yc);
        double dx = sqrt((radius * radius) - (dy * dy));
        // At exactly 90, dx is 0, so the else branch gives xc.
        if (angle < 90)
            x = xc + dx;
        else
            x = Math.abs(xc - dx);

        ArcPoint point = new ArcPoint();
        point.setInnerX(x);
        point.setInnerY(y);
        return point;
    }

    /**
     * 绘制刻度坐标点
     *
     * @param xc
     * @param yc
     * @param angle
     * @param radius
     * @param length
     * @return
     */
    private ArcPoint calcTickPoint(float xc, float yc, int angle, int radius, int length) {
        // Starts from the point on the circle and moves length pixels along the radius toward the
        // centre; that second point goes into the outer fields.
        ArcPoint point = calcPointOnArc(xc, yc, angle, radius);
        double x;
        double y;

        // x holds the sine and y the cosine of the angle folded into 0 to 90.
        if (angle > 90) {
            x = sin((180 - angle) * (Math.PI / 180));
            y = cos((180 - angle) * (Math.PI / 180));
        } else {
            x = sin(angle * (Math.PI / 180));
            y = cos(angle * (Math.PI / 180));
        }

        // Both halves move down by sine times length. The left half moves right by cosine times
        // length and the right half moves left. For i = 30 the tick runs from (124.3, 760) to
        // (141.6, 770).
        if (angle < 90) {
            point.setOuterY(point.getInnerY() + (x * length));
            point.setOuterX(point.getInnerX() + (y * length));
        } else {
            point.setOuterY(point.getInnerY() + (x * length));
            point.setOuterX(point.getInnerX() - (y * length));
        }

        return point;
    }


    /**
     * 基本画笔
     */
    private void initPaints() {
        //设置基本绘制属性
        basePaint = new Paint();
        basePaint.setStyle(Paint.Style.FILL);


        // Converted from 430 pt through ScreenUtil; onMeasure and every rectangle depend on this
        // value.
        radius = ScreenUtil.getInstance().ptToPx(430, context);
        //轨道画笔
        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_5a2A4260));
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        // Half of this width plus the trackRect inset equals roughly the full radius, so the band
        // reaches the dial outline.
        trackPaint.setStrokeWidth(radius / 4 + 50);

        //刻度画笔
        tickPaint = new Paint();
        tickPaint.setColor(ContextCompat.getColor(context, R.color.white));
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);

        //刻度文字画笔
        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.white_half));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtil.getInstance().ptToPx(20, context));

        //中心点画笔
        innerPaint = new Paint();
        innerPaint.setColor(ContextCompat.getColor(context, R.color.white));
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);

        //进度画笔
        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.white));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4);


        //渐变区域画笔
        sweepPaint = new Paint();
        sweepPaint.setColor(ContextCompat.getColor(context, R.color.white));
        sweepPaint.setAntiAlias(true);
        sweepPaint.setStyle(Paint.Style.FILL);

        //指示杆画笔
        needlePaint = new Paint();
        needlePaint.setColor(ContextCompat.getColor(context, R.color.color_CF2222));
        needlePaint.setAntiAlias(true);
        needlePaint.setDither(false);
        needlePaint.setStyle(Paint.Style.STROKE);
        // A 10 px stroke that gets its colours from the shader set in drawPointer; the solid
        // colour set here is replaced by it.
        needlePaint.setStrokeWidth(10);

        //实心小圆点画笔
        bitmapPaint = new Paint();
        bitmapPaint.setColor(ContextCompat.getColor(context, R.color.white));
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.FILL);

    }

    private boolean isTouchingPointer(float touchX, float touchY) {

        // True when the touch lies within 18 degrees of the current needle. With lastAngle 45, a
        // touch at 60 degrees (difference 15) qualifies and one at 70 (difference 25) does not.
        double angle = calcAngle(dialRect.centerX(), dialRect.centerY(), touchX, touchY);
        double differ = Math.abs(lastAngle - angle);
        if (differ == 0 || differ < 18) {
            return true;
        }
        return false;
    }

    /**
     * 根据xml的设定获取宽高
     *
     * @param measureSpec
     * @param defaultSize
     * @return
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int result;

        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED use the default converted from
        // pt by ScreenUtil.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            result = ScreenUtil.getInstance().ptToPx(defaultSize, context);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While unlocked, every event is consumed by returning true.
        if (!locked) {
            //请求自身view接受事件
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPressed(true);
                    // A press away from the needle leaves dragging false, so the moves that follow
                    // are ignored.
                    dragging = isTouchingPointer(event.getX(), event.getY());
                    if (dragging) {
                        // No redraw is posted here; the needle jumps to this point on the first
                        // move.
                        touchX = event.getX();
                        touchY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // touchX and touchY change only while dragging, and the redraw draws the
                    // pointer at them.
                    if (dragging) {
                        touchX = event.getX();
                        touchY = event.getY();
                        //执行ondraw
                        postInvalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Ends the drag; the needle stays at the last position and lastAngle keeps
                    // that angle.
                    dragging = false;
                    setPressed(false);
                    //让给父view接受事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                default:
                    break;
            }
            return true;
        }
        // Returning false lets the events go to other views while locked.
        return false;
    }

    public AngleCallBack getAngleCallBack() {
        return angleCallBack;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setAngleCallBack(AngleCallBack angleCallBack) {
        this.angleCallBack = angleCallBack;
    }

    /**
     * Takes effect on the next touch event; a drag already under way stops being handled once
     * locked.
     */
    public void setLock(boolean locked) {
        this.locked = locked;
    }
}
