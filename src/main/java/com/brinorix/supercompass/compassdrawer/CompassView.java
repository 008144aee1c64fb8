/*
 * Draws a circular compass dial in a square area based on the measured width: a filled disc, a
 * band of short radial lines, 30° ticks, degree numbers and four cardinal labels, then a fixed top
 * needle with centered heading and sector text. onMeasure recomputes sizes, rebuilds the paints
 * and clears the cached paths and inner radius, so onDraw rebuilds them lazily. setHeading turns
 * the numbers and labels and requests a redraw. The centered text follows setSlowRotate, which
 * changes nothing until the next draw. polarX and polarY place every point from an angle and an
 * inset measured from the edge.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.R;

public class CompassView extends View {
    private int labelColor;
    private int lineColor;
    private int headingTextColor;
    private int degreeTextColor;
    private int tickColor;
    private int needleColor;
    private int fillColor;

    private int degreeTextSize;
    private int labelTextSize;
    private int headingTextSize;

    private int ringRadius;
    private int needleLength;
    private int directionOffset;
    private int degreeTextOffset;

    /**
     * Fraction of the width giving the length of each band line and tick: at 1080 px wide it is
     * about 49 px, so the band spans insets 80 to about 129.
     */
    private final double radiusRatio = 0.045454545454545456;

    private Paint ringPaint;
    private Paint crossLinePaint;
    private Paint tickPaint;
    private Paint needlePaint;
    private Paint circlePaint;
    private Paint degreeTextPaint;
    private Paint dotPaint;
    private Paint labelPaint;
    private Paint headingPaint;
    private Paint directionPaint;
    private Paint backgroundPaint;

    private double circleRadius;
    private int viewWidth;
    private int viewHeight;

    /**
     * A null path means it is rebuilt on the next draw. tickPath starts empty rather than null, so
     * its ticks appear only after onMeasure clears it. Both paths are built unrotated; only the
     * text turns with the heading.
     */
    Path ringPath = null;
    Path tickPath = new Path();
    /**
     * Recomputed in readAttributes as 360/tickCount with integer division: 120 gives 3, and 7
     * gives 51.
     */
    int angleStep = 5;


    private boolean showCrossLine = false;
    private float heading = 0;
    private float slowRotate =0;

    private float degreeTextWidth = 0;
    private float degreeTextHeight = 0;
    private float labelTextWidth = 0;
    private float labelTextHeight = 0;
    private float headingTextWidth;
    /**
     * Widths are cached per string length and measured again only when the length changes, e.g.
     * from "9°" to "10°".
     */
    private int cachedHeadingLength = 0;
    private float directionTextWidth;
    private int cachedDirectionLength = 0;

    private boolean showCenterDot;
    private int tickCount = 120;

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public CompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
        tickCount = typedArray.getInt(2, 120);
        headingTextColor = typedArray.getColor(0, Color.parseColor("#ffffff"));
        fillColor = typedArray.getColor(1, Color.parseColor("#33000000"));
        degreeTextColor = typedArray.getInt(
                3, Color.parseColor("#00ffff"));
        tickColor = typedArray.getInt(
                5, Color.parseColor("#ffffee"));
        lineColor = typedArray.getInt(
                6, Color.parseColor("#00cccc"));
        labelColor = typedArray.getInt(
                8, Color.parseColor("#00cccc"));
        needleColor = typedArray.getInt(
                7, Color.parseColor("#ffffee"));
        // tickCount must be nonzero; zero makes this division throw ArithmeticException.
        angleStep = 360/tickCount;
        showCenterDot = typedArray.getBoolean(4,false);
        typedArray.recycle();
    }

    /**
     * Angle 0 is the top and angles grow clockwise; radius is an inset from the edge. With width
     * 1080 and inset 80, angle 0 gives x = 540 and angle 90 gives 540 + 460 = 1000.
     */
    private float polarX(float angle, float radius, float maxRadius) {
        return this.viewWidth/2f-(float)((this.viewWidth / 2 - radius) * Math.cos(Math.toRadians(angle + 90)));
    }

    /**
     * With inset 80, angle 0 gives y = 80 and angle 90 gives the vertical centre. The result is a
     * circle only because onMeasure sets viewHeight equal to viewWidth.
     */
    private float polarY(float angle, float radius, float maxRadius) {
        return this.viewHeight/2f-(float)((this.viewHeight / 2 - radius) * Math.sin(Math.toRadians(angle + 90)));
    }

    /**
     * Builds every paint from the current colour and size fields, so it must run again after
     * either changes. onMeasure and setIsWhiteLine both call it.
     */
    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(lineColor);
        ringPaint.setStrokeWidth(1);
        ringPaint.setAntiAlias(true);
        crossLinePaint = new Paint();
        crossLinePaint.setStyle(Paint.Style.STROKE);
        crossLinePaint.setColor(Color.parseColor("#60ff0000"));
        crossLinePaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(getContext(),2));
        crossLinePaint.setAntiAlias(true);
        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2);
        tickPaint.setColor(tickColor);
        tickPaint.setAntiAlias(true);
        needlePaint = new Paint();
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(4);
        needlePaint.setColor(needleColor);
        needlePaint.setAntiAlias(true);
        circlePaint = new Paint();
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(needleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        degreeTextPaint = new Paint();
        degreeTextPaint.setColor(degreeTextColor);
        degreeTextPaint.setStrokeWidth(2);
        degreeTextPaint.setTextSize(degreeTextSize);
        degreeTextPaint.setAntiAlias(true);
        // dotPaint exists only while showCenterDot is true, and every drawPoint that uses it
        // checks the same flag.
        if (showCenterDot) {
            dotPaint = new Paint();
            dotPaint.setColor(Color.parseColor("#ff0000"));
            dotPaint.setStrokeWidth(8);
            dotPaint.setAntiAlias(true);
        }
        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setStrokeWidth(3);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        headingPaint = new Paint();
        headingPaint.setColor(headingTextColor);
        headingPaint.setStrokeWidth(2);
        headingPaint.setTextSize(headingTextSize);
        headingPaint.setAntiAlias(true);
        directionPaint = new Paint();
        directionPaint.setColor(headingTextColor);
        directionPaint.setStrokeWidth(2);
        // Integer arithmetic: a heading size of 77 px gives 77*22/28 = 60.
        directionPaint.setTextSize(headingTextSize*22/28);
        directionPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(fillColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        // Runs last because it measures with the degree and label paints built just above.
        measureTextSizes();
    }

    /**
     * Every degree number is centered using the width of one three-digit sample, and every
     * cardinal label using the width of the 90° label.
     */
    private void measureTextSizes() {
        Rect rect = new Rect();
        degreeTextPaint.getTextBounds("120°", 0, 4, rect);
        degreeTextWidth = (float)rect.width();
        degreeTextHeight = (float)rect.height();
        Rect labelRect = new Rect();
        labelPaint.getTextBounds("东", 0, 1, labelRect);
        labelTextWidth = (float)labelRect.width();
        labelTextHeight = (float)labelRect.height();
    }

    public void setHeading(float heading) {
        this.heading = heading;
        postInvalidate();
    }

    /**
     * Scales the layout against a 1080 px reference with integer division: at 1080, ringRadius is
     * 92 and needleLength is 35; at 720 they are 62 and 23.
     */
    void updateSizes() {
        ringRadius = 92 - (1080 - viewWidth)/12;
        needleLength = 35 - (1080 - viewWidth)/30;
        degreeTextSize = DisplayUtils.getInstance().spToPx(getContext(),14f);
        labelTextSize = DisplayUtils.getInstance().spToPx(getContext(),16f);
        headingTextSize = DisplayUtils.getInstance().spToPx(getContext(),22f);
        directionOffset = DisplayUtils.getInstance().dpToPx(getContext(),18f);
        degreeTextOffset = DisplayUtils.getInstance().dpToPx(getContext(),12f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn first, so the dial lies over this fill.
        canvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, (float)this.viewWidth / 2.0f, backgroundPaint);
        // Subtracting this from a dial angle gives angle + heading - 360, which the trig treats as
        // angle + heading. With heading 90, the 0° number is drawn on the right.
        float rotationAngle = (360 - this.heading);
        //draw the round cornel cross line
        if (showCrossLine) {
            canvas.drawLine((float) (this.viewWidth/2) - (float) circleRadius - DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14), (float) (this.viewHeight/2),
                    (float) (this.viewWidth/2) + (float) circleRadius + DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14), (float) (this.viewHeight/2),
                    crossLinePaint);
            canvas.drawLine(this.viewWidth/2,(float) (this.viewHeight/2) - (float) circleRadius - DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14),
                    this.viewWidth/2,(float) (this.viewHeight/2) + (float) circleRadius + DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14),
                    crossLinePaint);
        }

        // Set only while it is still 0; onMeasure clears it so it follows the current size. It equals
        // viewWidth/2 - 80, e.g. 460 for 1080 px.
        if (circleRadius == 0)
            //inner circle radius
            circleRadius = Math.sqrt(Math.pow(polarX(0,80,this.viewHeight/2) - this.viewWidth/2, 2) + Math.pow(polarY(0,80, this.viewHeight/2)-this.viewHeight/2, 2));
        // Each of the tickCount lines runs inward from inset 80 to inset 80 + width × radiusRatio,
        // forming a band rather than a drawn circle.
        if (ringPath == null) {
            ringPath = new Path();
            for (int i = 0; i < tickCount; i += 1) {
                //inner big circle line
                float currentAngle = (float) (angleStep*i%360);
                float previousEndX1 = polarX(currentAngle, 80, this.viewHeight/2);
                float previousEndY1 = polarY(currentAngle, 80, this.viewHeight/2);
                ringPath.moveTo(previousEndX1,previousEndY1);
                float newEndX1 = polarX(currentAngle, (float) (80+this.viewWidth * radiusRatio), (float) (this.viewHeight/2.0f));
                float newEndY1 = polarY(currentAngle, (float) (80+this.viewWidth * radiusRatio), (float) (this.viewHeight/2.0f));
                ringPath.lineTo(newEndX1,newEndY1);
            }
        }
        canvas.drawPath(ringPath, ringPaint);

        // Only multiples of 30 get a tick, which starts at inset 75 and so reaches 5 px further
        // toward the edge than the band. With angleStep 3 that is every tenth line.
        if (tickPath == null) {
            tickPath = new Path();
            for (int i = 0; i < tickCount; i += 1) {
                float currentAngle = (float)(angleStep*i%360);
                //small degree line cross the big circle line
                if ((float) (currentAngle % 30) == 0.0F) {
                    tickPath.moveTo(polarX(currentAngle, 75, this.viewHeight/2), polarY(currentAngle, 75, this.viewHeight/2));
                    tickPath.lineTo(polarX(currentAngle, (float) (80 + this.viewWidth * radiusRatio), (float) (this.viewHeight/2)),
                            polarY(currentAngle, (float) (80 + this.viewWidth * radiusRatio),(float) (this.viewHeight/2)));
                }
            }
        }

        canvas.drawPath(tickPath, tickPaint);

        //draw inner text of degree
        for (int i = 0; i < tickCount; i += 1) {
            float currentAngle = (float)(angleStep*i%360);
            if ((float) (currentAngle % 30) == 0.0F) {
                String degreeText;
                // Centering uses the three-digit sample width, so values under 100 get a leading
                // space to sit nearer that width.
                if ((float) currentAngle < 10.0f) {
                    degreeText = " " + (int) currentAngle + "°";
                } else if ((float) currentAngle < 100.0f) {
                    degreeText = " " + (int) currentAngle + "°";
                } else {
                    degreeText = (int)currentAngle + "°";
                }

                currentAngle = currentAngle - rotationAngle;
                // Numbers sit at inset 80 - degreeTextOffset, nearer the edge than the band. They
                // are shifted left by half the sample width and down by half its height, so the
                // text centre lands on the point.
                canvas.drawText(degreeText, polarX(currentAngle, 80-degreeTextOffset, this.viewHeight/2) - degreeTextWidth/2.0f,polarY(currentAngle, 80-degreeTextOffset,this.viewHeight/2)+degreeTextHeight/2.0f, degreeTextPaint);
                if (showCenterDot) {
                    canvas.drawPoint(polarX(currentAngle, 80 - degreeTextOffset, this.viewHeight / 2), polarY(currentAngle, 80 - degreeTextOffset, this.viewHeight / 2), dotPaint);
                }
            }
        }

        //draw inner text of direction
        for(int i=0;i<tickCount;i++){
            // A label appears only where a multiple of 90 is reached. With tickCount 7 the step is
            // 51, and only 0 gets a label.
            float currentAngle = (i * angleStep %360);
            if ((float) (currentAngle % 90) == 0.0F) {
                if ((int)currentAngle==0){
                    drawCardinalLabel(canvas,"北",currentAngle-rotationAngle);
                }else if ((float)currentAngle==90.0F){
                    drawCardinalLabel(canvas,"东",currentAngle-rotationAngle);
                }else if ((float)currentAngle==180.0F){
                    drawCardinalLabel(canvas,"南",currentAngle-rotationAngle);
                }else if ((float)currentAngle==270.0F){
                    drawCardinalLabel(canvas,"西",currentAngle-rotationAngle);
                }
            }
        }

        // Adding 720 keeps the result non-negative for slowRotate up to 720. For example, 45 gives
        // 675 % 360 = 315, shown as "315°". Values from 359.5 round up to "360°".
        float temp = (720-slowRotate)%360;
        String headingText = Math.round(temp) + "°";
        if (cachedHeadingLength != headingText.length()) {
            Rect rect = new Rect();
            headingPaint.getTextBounds(headingText, 0, headingText.length(), rect);
            headingTextWidth = (float)rect.width();
            cachedHeadingLength = headingText.length();
        }
        canvas.drawText(headingText, this.viewWidth / 2 - headingTextWidth / 2.0f, this.viewHeight / 2, headingPaint);
        // The needle is a fixed vertical line at the top, running from needleLength above the
        // band's outer end to its inner end. It never rotates.
        canvas.drawLine((float) (this.viewWidth / 2), (float) (80 - needleLength), (float) (this.viewWidth / 2), (float) (80 + this.viewWidth * radiusRatio), needlePaint);
        canvas.drawCircle((float) (this.viewWidth / 2), (float) (this.viewHeight / 2), (float) circleRadius, circlePaint);
        String directionText;
        // Eight 45° sectors centered on multiples of 45 choose the label; temp 100 lies between
        // 67.5 and 112.5 and gets the 90° label. Boundary values such as 22.5 and 67.5 go to the
        // cardinal side. Anything left over, including values above 337.5 and any negative temp,
        // gets the same label as the first range.
        if (temp >=0 & temp <=22.5) {
            directionText = "北";
        } else {
            if (temp > 22.5 & temp < 67.5) {
                directionText = "东北";
            } else if (temp >= 67.5 & temp <= 112.5) {
                directionText = "东";
            } else if (temp > 112.5 & temp < 157.5) {
                directionText = "东南";
            } else if (temp >= 157.5 & temp <= 202.5) {
                directionText = "南";
            } else if (temp > 202.5 & temp < 247.5) {
                directionText = "西南";
            } else if (temp >= 247.5 & temp <= 292.5) {
                directionText = "西";
            } else if (temp > 292.5 & temp < 337.5) {
                directionText = "西北";
            } else {
                directionText = "北";
            }
        }

        if(cachedDirectionLength!=directionText.length()){
            Rect rect = new Rect();
            directionPaint.getTextBounds(directionText, 0, directionText.length(), rect);
            directionTextWidth = (float)rect.width();
            cachedDirectionLength = directionText.length();
        }
        canvas.drawText(directionText, this.viewWidth / 2 - directionTextWidth / 2.0f, this.viewHeight / 2 + directionOffset, directionPaint);
        if (showCenterDot){
            canvas.drawPoint(this.viewWidth / 2, this.viewHeight / 2 + directionOffset/2, dotPaint);
        }
    }

    /**
     * Centers the label on the point at inset 80 + ringRadius, inside the band; at 1080 px that is
     * 172 px from the edge.
     */
    private void drawCardinalLabel(Canvas canvas, String label,float currentAngle){
        canvas.drawText(label, polarX(currentAngle, 80+ringRadius, this.viewHeight/2)-labelTextWidth/2.0f,polarY(currentAngle, 80+ringRadius,this.viewHeight/2)+labelTextHeight/2.0f, labelPaint);
        if (showCenterDot) {
            canvas.drawPoint(polarX(currentAngle, 80 + ringRadius, this.viewHeight / 2), polarY(currentAngle, 80 + ringRadius, this.viewHeight / 2), dotPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
        Logger.getInstance().verbose("lwz","width: "+viewWidth+" ;height :"+this.viewHeight);
        // All drawing math treats the view as a square of the measured width, even when the
        // measured height differs. The measured dimensions themselves are not changed.
        this.viewHeight = this.viewWidth;
        // Clearing the paths and radius forces a rebuild at the new size. updateSizes runs before initPaints
        // because the paints read the text sizes it sets.
        this.ringPath = null;
        this.tickPath = null;
        this.circleRadius = 0;
        this.updateSizes();
        this.initPaints();
    }

    public void setIfShowCrossLine(boolean showCrossLine) {
        this.showCrossLine = showCrossLine;
    }

    /**
     * Switches the six line and text colours together and rebuilds the paints. The background fill
     * keeps its colour, and no redraw is requested.
     */
    public void setIsWhiteLine(boolean isWhiteLine){
        if (isWhiteLine){
            headingTextColor =Color.WHITE;
            degreeTextColor =Color.WHITE;
            tickColor =Color.WHITE;
            lineColor =Color.WHITE;
            labelColor =Color.WHITE;
            needleColor =Color.WHITE;
        }else{
            headingTextColor =NewsApplication.instance.getResources().getColor(R.color.dim);
            degreeTextColor =NewsApplication.instance.getResources().getColor(R.color.dim);
            tickColor =NewsApplication.instance.getResources().getColor(R.color.dim);
            lineColor =NewsApplication.instance.getResources().getColor(R.color.dim);
            labelColor =NewsApplication.instance.getResources().getColor(R.color.dim);
            needleColor =NewsApplication.instance.getResources().getColor(R.color.dim);
        }
        initPaints();
    }

    /**
     * Affects only the centered heading and sector text. No redraw is requested, so the value
     * shows on the next draw, e.g. after setHeading.
     */
    public void setSlowRotate(float heading){
        this.slowRotate = heading;
    }
}
