/*
 * Draws a square compass dial and pointer on a Canvas. onMeasure rebuilds sizes, paints and text
 * bounds in that order, and onDraw relies on that having run. drawDial places each tick, label and
 * pointer by turning a point near the dial's left edge about the view centre with rotatedX and
 * rotatedY. setRotate supplies the heading, and setRotateDial decides whether that heading turns
 * the ticks or the pointer. Colours come from XML attributes and are kept as defaults;
 * setIsBlackLine swaps most of them for one colour or restores them.
 */
package com.alrelio.brinorix.baseutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CompassPointerView extends View {

    /**
     * initSizes rotates its sample point by this angle; at 0 the point stays put, so dialRadius is
     * simply its distance from the centre.
     */
    private final int baseAngle = 0;   //基础角度

    private Paint circlePaint;
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Paint degreePaint;
    private Paint orientationPaint;
    private Paint subOrientationPaint;
    private Paint pointerPaint;
    private Paint anglePaint;
    private Paint smallAnglePaint;
    private Paint debugPointPaint;
    private Paint crossLinePaint;

     private int viewHeight;
     private int viewWidth;
     private int centerX;  //刻度起始横坐标，为0时取33dp
     /**
      * On the forced-square view this is viewWidth / 2 minus 33dp, for example 140 - 33 = 107dp at
      * 280dp. The big circle and the cross lines are drawn from it.
      */
     private double dialRadius;

     // 度数显示偏移，-表示度数刻度外面显示
     private int edgeTextOffset;
     // 方向字符串偏移
     private int orientationOffset;
     /**
      * Inward shift for the two-character labels drawn by drawSubCardinalLabel.
      */
     private int subOrientationOffset;
     // 文字宽高
     private float degreeTextWidth = 0;
     private float degreeTextHeight = 0;
     private float orientationTextWidth = 0;
     private float orientationTextHeight = 0;
     private float subOrientationTextWidth = 0;
     private float subOrientationTextHeight = 0;
     //表盘文字Padding
     private int dialTextPadding;
     //刻度
     private int divideCount = 24;
     //短线长度比例
     private final double minorTickRatio = 0.04545454545454545454545454545455;
     //长线长度比例
     private final double majorTickRatio = 0.05882352941176470588235294117647;


     //指针尾部长度
     private int pointerTailLength;
     //指针图片
    private Bitmap pointerBitmap;
    //指针原图
    private Bitmap pointerSourceBitmap;
    private final Paint mBitmapPaint = new Paint();
    //角度
    private float rotation = 0;

    private int edgeTextSize;
    private int orientationTextSize;
    private int subOrientationTextSize;
    private int angleTextSize;

    private int defaultDivideCount;

    private int lineColor;
    private int edgeTextColor;
    private int orientationTextColor;
    private int subOrientationTextColor;
    private int keyLineColor;
    private int mainLineColor;
    private int angleTextColor;
    /**
     * When true, initPaints creates debugPointPaint and each text anchor is marked with a red dot.
     * When false that paint stays null, and every use of it is guarded by this same flag.
     */
    private boolean debug;
    /**
     * When false, the ticks stay fixed and the pointer turns by rotation. When true, the ticks
     * turn by -rotation and the pointer is drawn upright.
     */
    private boolean rotateDial = false;

    private int defaultMainLineColor;
    private int defaultKeyLineColor;
    private int defaultLineColor;
    private int defaultEdgeTextColor;
    private int defaultOrientationTextColor;
    private int defaultSubOrientationTextColor;
    private int defaultAngleTextColor;


    private static final String TAG = CompassPointerView.class.getSimpleName();

    /**
     * Adds a horizontal and a vertical line through the centre, each reaching 14dp past the circle
     * at both ends.
     */
    private boolean showCrossLine = false;

    public void setIfShowCrossLine(boolean b){
        showCrossLine = b;
    }

    /**
     * restoreColors runs in both branches, so switching off the single colour also brings back
     * divideCount. mainLineColor is left alone, so the pointer line keeps its colour. Paints are
     * rebuilt here but no redraw is requested, and text sizes stay whatever initSizes last set.
     */
    public void setIsBlackLine(boolean blackLine){
        if (blackLine){
            restoreColors();
            int blackColor = NewsApplication.instance.getResources().getColor(R.color.dim);
            angleTextColor = blackColor;
            edgeTextColor = blackColor;
            keyLineColor = blackColor;
            lineColor = blackColor;
            orientationTextColor = blackColor;
            subOrientationTextColor = blackColor;
        } else {
            restoreColors();
        }
        initPaints();
    }

    private void restoreColors(){
        angleTextColor = defaultAngleTextColor;
        edgeTextColor = defaultEdgeTextColor;
        keyLineColor = defaultKeyLineColor;
        lineColor = defaultLineColor;
        orientationTextColor = defaultOrientationTextColor;
        subOrientationTextColor = defaultSubOrientationTextColor;
        mainLineColor = defaultMainLineColor;
        divideCount = defaultDivideCount;
    }

    public CompassPointerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public CompassPointerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Each colour and divideCount is written both to its live field and to its default copy, which
     * restoreColors reads back. An unset divideCount gives 60, which is a 6° step.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
        a.getInt(R.styleable.CompassView_cv_divideCount, 120);

        defaultAngleTextColor = angleTextColor = a.getColor(R.styleable.CompassView_cv_angleTextColor, Color.parseColor("#ffffff"));
        defaultEdgeTextColor = edgeTextColor = a.getInt(R.styleable.CompassView_cv_edgeTextColor, Color.parseColor("#00ffff"));
        defaultKeyLineColor = keyLineColor = a.getInt(R.styleable.CompassView_cv_keyLineColor, Color.parseColor("#ffffee"));
        defaultLineColor = lineColor = a.getInt(R.styleable.CompassView_cv_lineColor, Color.parseColor("#00cccc"));
        defaultOrientationTextColor = orientationTextColor = a.getInt(R.styleable.CompassView_cv_orientationTextColor, Color.parseColor("#00cccc"));
        defaultSubOrientationTextColor = subOrientationTextColor = a.getInt(R.styleable.CompassView_cv_sub_orientationTextColor, Color.parseColor("#616161"));
        defaultMainLineColor = mainLineColor = a.getInt(R.styleable.CompassView_cv_mainLineColor, Color.parseColor("#ffffee"));

        defaultDivideCount = divideCount = a.getInt(R.styleable.CompassView_cv_divideCount, 60);

        debug = a.getBoolean(R.styleable.CompassView_cv_isDebug,false);
        a.recycle();
    }

    /**
     * Needs viewWidth and viewHeight already set by onMeasure, because dialRadius is computed from
     * them.
     */
    void initSizes() {
        orientationOffset = DensityUtil.getInstance().dip2px(getContext(),30);
        subOrientationOffset = DensityUtil.getInstance().dip2px(getContext(),30);
        pointerTailLength = DensityUtil.getInstance().dip2px(getContext(),12);
        edgeTextSize = DensityUtil.getInstance().sp2px(getContext(), 14);
        orientationTextSize = DensityUtil.getInstance().sp2px(getContext(), 18);
        subOrientationTextSize = DensityUtil.getInstance().sp2px(getContext(), 15);
        angleTextSize = DensityUtil.getInstance().sp2px(getContext(), 22);
        dialTextPadding = DensityUtil.getInstance().dip2px(getContext(),18);
        edgeTextOffset = DensityUtil.getInstance().dip2px(getContext(),20);

        // Turns the point 33dp in from the left at mid-height and measures its distance to the
        // centre. The circle therefore passes through the outer ends of the ticks.
        float testRotatedEx = rotatedX(baseAngle, DensityUtil.getInstance().dip2px(getContext(),33), viewHeight / 2);
        float testRotatedEy = rotatedY(baseAngle, DensityUtil.getInstance().dip2px(getContext(),33), viewHeight / 2);
        dialRadius = Math.sqrt(Math.pow(testRotatedEx - viewWidth / 2, 2) + Math.pow(testRotatedEy - viewHeight / 2, 2));
    }

    /**
     * Makes a new Paint for each drawing role from the current colours and from the text sizes set
     * by initSizes. The small angle size uses integer maths: 66px becomes 66*22/28 = 51px.
     */
    private void initPaints() {
        minorTickPaint = new Paint();
        minorTickPaint.setColor(lineColor);
        minorTickPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,2));
        minorTickPaint.setAntiAlias(true);

        crossLinePaint = new Paint();
        crossLinePaint.setColor(Color.parseColor("#60ff0000"));
        crossLinePaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,2));
        crossLinePaint.setAntiAlias(true);

        majorTickPaint = new Paint();
        majorTickPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,3));
        majorTickPaint.setColor(keyLineColor);
        majorTickPaint.setAntiAlias(true);

        pointerPaint = new Paint();
        pointerPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,4));
        pointerPaint.setColor(mainLineColor);
        pointerPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,6));
        circlePaint.setColor(lineColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);

        degreePaint = new Paint();
        degreePaint.setColor(edgeTextColor);
        degreePaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,4));
        degreePaint.setTextSize(edgeTextSize);
        degreePaint.setAntiAlias(true);

        if (debug) {
            debugPointPaint = new Paint();
            debugPointPaint.setColor(Color.parseColor("#ff0000"));
            debugPointPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,8));
            debugPointPaint.setAntiAlias(true);
        }

        orientationPaint = new Paint();
        orientationPaint.setColor(orientationTextColor);
        orientationPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,5));
        orientationPaint.setTextSize(orientationTextSize);
        orientationPaint.setAntiAlias(true);

        subOrientationPaint = new Paint();
        subOrientationPaint.setColor(subOrientationTextColor);
        subOrientationPaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,4));
        subOrientationPaint.setTextSize(subOrientationTextSize);
        subOrientationPaint.setAntiAlias(true);

        anglePaint = new Paint();
        anglePaint.setColor(angleTextColor);
        anglePaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,4));
        anglePaint.setTextSize(angleTextSize);
        anglePaint.setAntiAlias(true);

        smallAnglePaint = new Paint();
        smallAnglePaint.setColor(angleTextColor);
        smallAnglePaint.setStrokeWidth(DensityUtil.getInstance().dip2px(NewsApplication.instance,2));
        smallAnglePaint.setTextSize(angleTextSize*22/28);
        smallAnglePaint.setAntiAlias(true);

        // Decoded once; onMeasure scales pointerBitmap from this source.
        if(pointerSourceBitmap==null){
            pointerSourceBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.mipmap.thepointer);
            pointerBitmap = pointerSourceBitmap;
        }
    }

    /**
     * Measures one sample string per text style and uses its size for every label of that style.
     * Each label is therefore moved by the same half-width and half-height to sit roughly centred
     * on its anchor. The paints must already exist from initPaints.
     */
    private void measureTextBounds() {
        Rect degreeRect = new Rect();
        degreePaint.getTextBounds("120°",0,4, degreeRect);
        degreeTextWidth = degreeRect.width();
        degreeTextHeight = degreeRect.height();
        Rect orientationRect = new Rect();
        orientationPaint.getTextBounds("南",0,1, orientationRect);
        orientationTextWidth = orientationRect.width();
        orientationTextHeight = orientationRect.height();
        Rect subOrientationRect = new Rect();
        subOrientationPaint.getTextBounds("西南",0,2, subOrientationRect);
        subOrientationTextWidth = subOrientationRect.width();
        subOrientationTextHeight = subOrientationRect.height();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDial(canvas,rotation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Later geometry assumes a square with side viewWidth.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        PrivacyManager.getInstance().log("lwz", "width: "+viewWidth+" ;height :"+viewHeight);
        // 强制为正方形
        viewHeight = viewWidth;
        // A zero width falls back to 280dp, so the geometry never collapses to a point.
        if (viewWidth == 0) {
            viewHeight = viewWidth = DensityUtil.getInstance().dip2px(NewsApplication.instance,280);
        }
        // The order matters: initPaints applies the text sizes that initSizes sets, and
        // measureTextBounds reads those paints. initPaints also decodes the pointer image used
        // below.
        initSizes();
        initPaints();
        measureTextBounds();
        // The pointer is scaled to half the view height with its aspect ratio kept, always from
        // the source image. For example, a 100x400 source on a 560px view becomes 70x280. It is
        // rescaled only when the height differs.
        int bitmapHeight = viewHeight/2;
        if (pointerBitmap.getHeight() != bitmapHeight) {
            pointerBitmap = scaleBitmap(pointerSourceBitmap,pointerSourceBitmap.getWidth()*bitmapHeight/pointerSourceBitmap.getHeight(),bitmapHeight);
        }
    }

    /**
     * Stretches origin to exactly newWidth by newHeight with filtering; the x and y scales are
     * computed separately in float.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Rotates bp about its own centre, with (x, y) being its unrotated top-left corner. A positive
     * canvas angle turns clockwise on screen, the opposite of rotatedX/rotatedY.
     */
    private void drawRotatedBitmap(Canvas canvas, Paint paint, Bitmap bp, float rotateAngle, float x, float y) {
        Matrix matrix = new Matrix();
        int centerX = bp.getWidth() / 2;
        int centerY = bp.getHeight() / 2;
        // 把p的中心点挪到坐标系原点
        matrix.postTranslate(-centerX, -centerY);
        // 在坐标系原点上选择alpha角度
        matrix.postRotate(rotateAngle);
        // 然后把p的中心点移到(x+a,y+b)
        matrix.postTranslate(x + centerX, y + centerY);
        canvas.drawBitmap(bp, matrix, paint);
    }

    /**
     * Rotates the point about the view centre by angle degrees (the constant is pi/180) and
     * returns x. On screen the turn is counter-clockwise: a point left of centre at 90° lands
     * below it. viewWidth / 2 is integer division, so a width of 281 puts the centre at 140.
     */
    private float rotatedX(float angle, float rotatedX, float rotatedY) {
        double radians = angle * 0.017453292519943295;
        return (float) ((rotatedX - viewWidth / 2) * Math.cos(radians) + (rotatedY - viewHeight / 2) * Math.sin(radians)) + viewWidth / 2;
    }

    /**
     * Returns the matching y; call it with the same arguments as rotatedX to get one point.
     */
    private float rotatedY(float angle, float rotatedX, float rotatedY) {
        double radians = angle * 0.017453292519943295;
        return (float) ((rotatedY - viewHeight / 2) * Math.cos(radians) - (rotatedX - viewWidth / 2) * Math.sin(radians)) + viewHeight / 2;
    }


    /**
     * The anchor sits orientationOffset inside the tick ring at angle. The text is then moved by
     * half the sample size so that it centres there.
     */
    private void drawCardinalLabel(Canvas canvas, String direction, float angle) {
        float point = centerX + orientationOffset;
        canvas.drawText(direction, rotatedX(angle, point, viewHeight / 2) - orientationTextWidth / 2, rotatedY(angle, point, viewHeight / 2) + orientationTextHeight / 2, orientationPaint);
        if (debug) {
            canvas.drawPoint(rotatedX(angle, point, viewHeight / 2), rotatedY(angle, point, viewHeight / 2), debugPointPaint);
        }
    }

    private void drawSubCardinalLabel(Canvas canvas, String direction, float angle) {
        float point = centerX + subOrientationOffset;
        canvas.drawText(direction, rotatedX(angle, point, viewHeight / 2) - subOrientationTextWidth / 2, rotatedY(angle, point, viewHeight / 2) + subOrientationTextHeight / 2, subOrientationPaint);
        if (debug) {
            canvas.drawPoint(rotatedX(angle, point, viewHeight / 2), rotatedY(angle, point, viewHeight / 2), debugPointPaint);
        }
    }

    private void drawDial(Canvas canvas, float rotation) {
        float dialRotation = isRotateDial() ? rotation : 0;
        // The division is done on integers, so 60 gives 6° and 24 gives 15°. A count such as 7
        // gives 51° and leaves a gap in the ring, and 0 throws ArithmeticException.
        float step = 360 / divideCount;
        // Set to 33dp on the first draw and kept after that; this is the ticks' outer end,
        // measured from the left edge.
        if (centerX==0){
            centerX = DensityUtil.getInstance().dip2px(NewsApplication.instance, 33);
        }
        for(int i=0;i<divideCount;i++){
            float baseRotatedAngle = i * step;
            // Adding 360 keeps the result in 0..359 for headings in 0..359, because Java's % keeps
            // the sign of the left operand.
            float rotatedAngle = (baseRotatedAngle - dialRotation + 360) % 360;
            // Angle 0 is the left edge and the labels run (630 - angle) mod 360. So left shows
            // 270, bottom 180, right 90 and top 0.
            int label = (int) (630 - baseRotatedAngle) % 360;
            float startX = rotatedX(rotatedAngle, centerX, viewHeight / 2);
            float startY = rotatedY(rotatedAngle, centerX, viewHeight / 2);
            // Minor ticks run inward by viewWidth * minorTickRatio, about 38px on an 840px view;
            // major ticks run about 49px.
            if (baseRotatedAngle % 30 != 0) {
                float endX = rotatedX(rotatedAngle, (float) (centerX + viewWidth * minorTickRatio), viewHeight / 2);
                float endY = rotatedY(rotatedAngle, (float) (centerX + viewWidth * minorTickRatio), viewHeight / 2);
                canvas.drawLine(startX, startY, endX, endY, minorTickPaint);
            }
            // Every 30° gets a major tick and a degree label placed edgeTextOffset outside the
            // ring. Leading spaces pad one- and two-digit labels toward the width of the
            // three-digit sample.
            if (baseRotatedAngle % 30 == 0) {
                float endX = rotatedX(rotatedAngle, centerX, viewHeight / 2);
                float endY = rotatedY(rotatedAngle, centerX, viewHeight / 2);
                canvas.drawLine(endX, endY, rotatedX(rotatedAngle, (float) (centerX + viewWidth * majorTickRatio), viewHeight / 2), rotatedY(rotatedAngle, (float) (centerX + viewWidth * majorTickRatio), viewHeight / 2), majorTickPaint);
                canvas.drawText(label < 10 ? "  " + label + "°" :
                        label < 100 ? " " + label + "°" : label + "°",
                        rotatedX(rotatedAngle, (float) (centerX - edgeTextOffset), viewHeight / 2) - degreeTextWidth / 2,
                        rotatedY(rotatedAngle, (float) (centerX - edgeTextOffset), viewHeight / 2) + degreeTextHeight / 2, degreePaint);
                if (debug) {
                    canvas.drawPoint(rotatedX(rotatedAngle, (float) (centerX - edgeTextOffset), viewHeight / 2),
                            rotatedY(rotatedAngle, (float) (centerX - edgeTextOffset), viewHeight / 2), debugPointPaint);
                }
            }
            // Names need base angles that are multiples of 45. A 15° step reaches all eight, but
            // the default 6° step reaches only 0, 90, 180 and 270, so only the four cardinal names
            // appear.
            if (baseRotatedAngle % 45 == 0) {
                if (label==0){
                    drawCardinalLabel(canvas, "北", rotatedAngle);
                }else if (label==45){
                    drawSubCardinalLabel(canvas, "东北", rotatedAngle);
                }else if (label==90){
                    drawCardinalLabel(canvas, "东", rotatedAngle);
                }else if (label==135){
                    drawSubCardinalLabel(canvas, "东南", rotatedAngle);
                }else if (label==180){
                    drawCardinalLabel(canvas, "南", rotatedAngle);
                }else if (label==225){
                    drawSubCardinalLabel(canvas, "西南", rotatedAngle);
                }else if (label==270){
                    drawCardinalLabel(canvas, "西", rotatedAngle);
                }else if (label==315){
                    drawSubCardinalLabel(canvas, "西北", rotatedAngle);
                }
            }
        }
        //罗盘大圆
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (float) dialRadius, circlePaint);

        // The pointer line stays vertical at the top: it starts pointerTailLength outside the ring
        // and ends at the inner end of a minor tick.
        if (isRotateDial()) {
            //指针长线
            canvas.drawLine(viewWidth / 2, DensityUtil.getInstance().dip2px(getContext(), 33) - pointerTailLength, viewWidth / 2, (float) (viewWidth * minorTickRatio + DensityUtil.getInstance().dip2px(getContext(), 33)), pointerPaint);
            //指针背景图片
            drawRotatedBitmap(canvas, mBitmapPaint, pointerBitmap, 0, viewWidth / 2 - pointerBitmap.getWidth() / 2, viewHeight / 2 - pointerBitmap.getHeight() / 2);
        } else {
            // The line turns counter-clockwise through rotatedX/rotatedY, while the image turns
            // (360 - rotation) clockwise, which is the same turn. At rotation 90 the line points
            // left and the image turns 270° clockwise.
            float correctedRotation = (rotation + 360) % 360;
            float startX = rotatedX(correctedRotation, viewWidth / 2, DensityUtil.getInstance().dip2px(getContext(), 33) - pointerTailLength);
            float startY = rotatedY(correctedRotation, viewWidth / 2, DensityUtil.getInstance().dip2px(getContext(), 33) - pointerTailLength);
            float endX = rotatedX(correctedRotation, viewWidth / 2, (float) (viewWidth * minorTickRatio + DensityUtil.getInstance().dip2px(getContext(), 33)));
            float endY = rotatedY(correctedRotation, viewWidth / 2, (float) (viewWidth * minorTickRatio + DensityUtil.getInstance().dip2px(getContext(), 33)));
            //指针长线
            canvas.drawLine(startX, startY, endX, endY, pointerPaint);
            //指针背景图片
            drawRotatedBitmap(canvas, mBitmapPaint, pointerBitmap, (360 - rotation) % 360, viewWidth / 2 - pointerBitmap.getWidth()/2, viewHeight / 2 - pointerBitmap.getHeight() / 2);
        }
        if (showCrossLine) {
            canvas.drawLine((float) (viewWidth / 2) - (float) dialRadius - DensityUtil.getInstance().dip2px(NewsApplication.instance, 14), viewHeight / 2, (float) (viewWidth / 2) + (float) dialRadius + DensityUtil.getInstance().dip2px(NewsApplication.instance, 14), viewHeight / 2, crossLinePaint);
            canvas.drawLine(viewWidth / 2, (float) (viewHeight / 2) - (float) dialRadius - DensityUtil.getInstance().dip2px(NewsApplication.instance, 14), viewWidth / 2, (float) (viewHeight / 2) + (float) dialRadius + DensityUtil.getInstance().dip2px(NewsApplication.instance, 14), crossLinePaint);
        }
    }

    /**
     * invalidate must be called on the UI thread; which part turns depends on rotateDial.
     */
    public void setRotate(float rotation) {
        this.rotation = rotation;
        invalidate(); // Request to redraw the view
    }

    public boolean isRotateDial() {
        return rotateDial;
    }

    /**
     * postInvalidate allows calls from any thread; the new mode shows on the next draw.
     */
    public void setRotateDial(boolean rotateDial) {
        this.rotateDial = rotateDial;
        postInvalidate();
    }

}
