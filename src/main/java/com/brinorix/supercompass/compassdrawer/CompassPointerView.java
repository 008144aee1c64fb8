/*
 * Draws a compass dial: ticks, degree numbers, Chinese direction labels, an outer ring, a needle
 * line and a pointer bitmap, all placed by rotating points about the view centre with pointX and
 * pointY. In one mode the dial turns by the current rotation while the needle and bitmap stay
 * upright; in the other the dial stays fixed and the needle and bitmap turn. Styled attributes
 * supply the colours and division count, and a snapshot of them lets setIsBlackLine switch to a
 * dim palette and back. onMeasure must run before drawing, because it sets the square geometry,
 * sizes, paints, text bounds and scaled bitmap that onDraw reads. setRotate feeds in new headings
 * and asks for a redraw only past a threshold.
 */
package com.brinorix.supercompass.compassdrawer;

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

import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.alrelio.brinorix.baseutil.Logger;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.R;
import config.AppConfig;

public class CompassPointerView extends View {

    private final int startOffset = 0;
    private int divisionCount = 24;
    /**
     * Minor ticks run inward from the rim by the view width times this ratio, e.g. 44 px in a 968
     * px view.
     */
    private final double minorTickRatio = 1.0 / 22.0;
    /**
     * Major ticks are longer, at width over 17, e.g. 57 px in a 969 px view.
     */
    private final double majorTickRatio = 1.0 / 17.0;
    private Paint crossLinePaint;
    /**
     * Read at each draw; the setter does not invalidate, so a change shows at the next redraw.
     */
    private boolean showCrossLine=false;
    /**
     * When true, drawDial turns the tick ring by the rotation and keeps the needle and bitmap
     * upright; when false it does the reverse.
     */
    private boolean dialRotates = false;
    public void setIfShowCrossLine(boolean ifShowCrossLine) {
        this.showCrossLine = ifShowCrossLine;
    }
    /**
     * Redraws at once because this mode decides which parts of drawDial rotate.
     */
    public void setRotateDial(boolean value) {

        this.dialRotates = value;
        postInvalidate();
    }

    /**
     * Defaults are restored first in both branches, so switching back from dim undoes every
     * override; the dim branch then recolours six colours but leaves the needle at its default.
     * Paints are rebuilt because they copy colours when created; text bounds are not remeasured
     * because the sizes stay the same.
     */
    public void setIsBlackLine(boolean blackBackground) {

        if (blackBackground) {
            restoreDefaultColors();
            int color =NewsApplication.instance.getResources().getColor(R.color.dim);
            labelColor = color;
            degreeTextColor = color;
            majorTickColor = color;
            primaryColor = color;
            cardinalTextColor = color;
            interCardinalTextColor = color;
        } else {
            restoreDefaultColors();
        }
        
        initPaints();
        postInvalidate();
        
    }
    private Paint minorTickPaint;
    private int primaryColor;
    private int defaultPrimaryColor;

    public boolean isDialRotates() {
        return dialRotates;
    }

    private int defaultDegreeTextColor;
    private int defaultLabelColor;
    private int defaultNeedleColor;
    private int defaultMajorTickColor;
    private int defaultDivisionCount;
    private int defaultCardinalTextColor;
    private int defaultInterCardinalTextColor;
    private Paint majorTickPaint;

    // Colors
    private int degreeTextColor;
    private int labelColor;
    private int needleColor;
    private int majorTickColor;

    private int cardinalTextColor;
    private int interCardinalTextColor;

    private int degreeTextSize;
    private int labelTextSize;
    private int cardinalOffset;
    private int interCardinalOffset;
    private int needleTailOffset;
    private int cardinalTextSize;
    private int interCardinalTextSize;
    
    private Paint dialPaint;
    private Paint needlePaint;
    private Paint degreeTextPaint;
    private Paint debugPointPaint;
    private Paint cardinalTextPaint;
    private Paint interCardinalTextPaint;
    private Paint labelPaint;
    private Paint secondaryLabelPaint;
    private int degreeTextOffset;

    private float degreeTextWidth = 0;
    private float degreeTextHeight = 0;
    private float cardinalTextWidth = 0;
    private float cardinalTextHeight = 0;
    private float interCardinalTextWidth = 0;
    private float interCardinalTextHeight = 0;

    private boolean showDebugPoints;
    private int viewHeight;
    private int viewWidth;
    /**
     * Used as an x coordinate on the horizontal midline, so the rim point sits this far from the
     * left edge and its distance from the centre is viewWidth / 2 minus this value.
     */
    private int baseRadius;
    private final Paint bitmapPaint = new Paint();

    /**
     * Last heading passed to setRotate; lastRotation holds the heading at the last redraw request,
     * which setRotate uses to skip small steps.
     */
    private float rotation = 0;
    private float lastRotation = 0;

    public CompassPointerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public CompassPointerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Rotates (baseX, baseY) about the view centre by bearing degrees and returns the new x.
     * Positive bearings turn counterclockwise on screen: in a 600 px square, (100, 300) at bearing
     * 90 maps to (300, 500), the bottom of the circle.
     */
    private float pointX(float bearing, float baseX, float baseY) {
        return (float) ((baseX - viewWidth / 2) * Math.cos(bearing * (Math.PI / 180))
                + (baseY - viewHeight / 2) * Math.sin(bearing * (Math.PI / 180))) + viewWidth / 2;
    }

    /**
     * Uses the same integer-halved centre as pointX, so the two coordinates always describe the
     * same rotated point.
     */
    private float pointY(float bearing, float baseX, float baseY) {
        return (float) ((baseY - viewHeight / 2) * Math.cos(bearing * (Math.PI / 180))
                - (baseX - viewWidth / 2) * Math.sin(bearing * (Math.PI / 180))) + viewHeight / 2;
    }
    /**
     * Reads colours, the division count (default 60) and the debug flag from the CompassView
     * styleable by index, then snapshots them as defaults so restoreDefaultColors can undo
     * setIsBlackLine. The TypedArray is recycled only after every read.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {

    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
    a.getInt(2, 120);
    labelColor = a.getColor(0, Color.parseColor("#ffffff"));
    degreeTextColor = a.getInt(3, Color.parseColor("#00ffff"));
    needleColor = a.getInt(7, Color.parseColor("#ffffee"));
    majorTickColor = a.getInt(5, Color.parseColor("#ffffee"));
    primaryColor = a.getInt(6, Color.parseColor("#00cccc"));
    cardinalTextColor = a.getInt(8, Color.parseColor("#00cccc"));
    interCardinalTextColor = a.getInt(9,Color.parseColor("#616161"));
    divisionCount = a.getInt(2, 60);
    showDebugPoints = a.getBoolean(4, false);

    defaultLabelColor = labelColor;
    defaultDegreeTextColor = degreeTextColor;
    defaultMajorTickColor = majorTickColor;
    defaultPrimaryColor = primaryColor;
    defaultCardinalTextColor = cardinalTextColor;
    defaultInterCardinalTextColor = interCardinalTextColor;
    defaultNeedleColor=needleColor;
    defaultDivisionCount = divisionCount;

    a.recycle();
}

    /**
     * Creates new paints from the current colour and size fields; the text sizes come from
     * computeDimensions and are still 0 before the first measure. debugPointPaint is created only
     * when showDebugPoints is set, which is also the only case in which the draw code uses it. The
     * pointer bitmap is decoded only while pointerBitmap is null, so the scaled copy made in
     * onMeasure is kept.
     */
    private void initPaints() {
        this.minorTickPaint = new Paint();
        minorTickPaint.setColor(primaryColor);
        minorTickPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,2f));
        minorTickPaint.setAntiAlias(true);

        this.crossLinePaint = new Paint();
        crossLinePaint.setColor(Color.parseColor("#60ff0000"));
        crossLinePaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,2f));
        crossLinePaint.setAntiAlias(true);

        this.majorTickPaint = new Paint();
        majorTickPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,3f));
        majorTickPaint.setColor(majorTickColor);
        majorTickPaint.setAntiAlias(true);

        this.needlePaint = new Paint();
        needlePaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,4f));
        needlePaint.setColor(needleColor);
        needlePaint.setAntiAlias(true);

        this.dialPaint = new Paint();
        dialPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,6f));
        dialPaint.setColor(primaryColor);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setAntiAlias(true);

        this.degreeTextPaint = new Paint();
        degreeTextPaint.setColor(degreeTextColor);
        degreeTextPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,4f));
        degreeTextPaint.setTextSize(degreeTextSize);
        degreeTextPaint.setAntiAlias(true);

        if (showDebugPoints) {
            this.debugPointPaint = new Paint();
            debugPointPaint.setColor(Color.parseColor("#ff0000"));
            debugPointPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,8f));
            debugPointPaint.setAntiAlias(true);
        }

        this.cardinalTextPaint = new Paint();
        cardinalTextPaint.setColor(cardinalTextColor);
        cardinalTextPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,5f));
        cardinalTextPaint.setTextSize(cardinalTextSize);
        cardinalTextPaint.setAntiAlias(true);

        this.interCardinalTextPaint = new Paint();
        interCardinalTextPaint.setColor(interCardinalTextColor);
        interCardinalTextPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,4f));
        interCardinalTextPaint.setTextSize(interCardinalTextSize);
        interCardinalTextPaint.setAntiAlias(true);

        this.labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,4f));
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);

        this.secondaryLabelPaint = new Paint();
        secondaryLabelPaint.setColor(labelColor);
        secondaryLabelPaint.setStrokeWidth(DisplayUtils.getInstance().dpToPx(NewsApplication.instance,2f));
        // Integer math gives 22/28 of the label size, e.g. a 66 px label gives 51 px.
        secondaryLabelPaint.setTextSize(labelTextSize * 22 / 28);
        secondaryLabelPaint.setAntiAlias(true);
        if (pointerBitmap == null){
            pointerBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(),
                    R.mipmap.thepointer);
        }
    }

    /**
     * Draws the ticks, degree text and labels first, then the outer circle, needle line and
     * pointer bitmap, then the optional cross lines, so each later item paints on top.
     */
    private void drawDial(Canvas canvas, float rotation) {
        float offset = isDialRotates() ? rotation : 0;
        // Integer division happens before the float cast: 60 divisions give 6°, 24 give 15° and 7
        // give 51°. A count of 0 throws ArithmeticException, and counts above 360 give 0° steps.
        float degree = (float) (360 / divisionCount);

        // Set once to 33 dp; computeDimensions and the needle use the same 33 dp, so the ring, the
        // ticks and the needle share one rim.
        if (baseRadius == 0)
            baseRadius = (int)DisplayUtils.getInstance().dpToPx(NewsApplication.instance,33f);
        for (int index = 0; index < divisionCount; index++) {
            float i = degree * index;
            // theta 0 is the left end of the horizontal midline, because the base point is
            // (baseRadius, viewHeight / 2). Subtracting offset turns the ring clockwise by the
            // rotation, and adding 360 keeps the result non-negative for offsets up to 360.
            float theta = (i - offset + 360) % 360;
            float x1 = pointX(theta, baseRadius, viewHeight / 2);
            float y1 = pointY(theta, baseRadius, viewHeight / 2);

            // Maps the angle to a compass bearing with north at the top: i 0 on the left is 270
            // (west), i 90 at the bottom is 180 (south), i 180 is 90 (east) and i 270 at the top
            // is 0 (north). The cast applies to 630 - i before the modulo.
            int position = (int) (630 - i) % 360;

            // Draw minor tick
            if (i % 30 != 0) {
                // A larger base x lies nearer the centre, so the tick runs from the rim inward.
                float x2 = pointX(theta, (float) (baseRadius + viewWidth * minorTickRatio), viewHeight / 2);
                float y2 = pointY(theta, (float) (baseRadius + viewWidth * minorTickRatio), viewHeight / 2);
                canvas.drawLine(x1, y1, x2, y2, minorTickPaint);
            }

            // Draw major tick with degree text (every 30°)
            if (i % 30 == 0) {
                float x2 = pointX(theta, baseRadius, viewHeight / 2);
                float y2 = pointY(theta, baseRadius, viewHeight / 2);
                float x3 = pointX(theta, (float) (baseRadius + viewWidth * majorTickRatio), viewHeight / 2);
                float y3 = pointY(theta, (float) (baseRadius + viewWidth * majorTickRatio), viewHeight / 2);
                canvas.drawLine(x2, y2, x3, y3, majorTickPaint);

                // Degree text sits degreeTextOffset outside the rim; subtracting half the measured
                // width and adding half the height centres the text on that point.
                float xt = pointX(theta, baseRadius - degreeTextOffset, viewHeight / 2) - (float) degreeTextWidth / 2;
                float yt = pointY(theta, baseRadius - degreeTextOffset, viewHeight / 2) + (float) degreeTextHeight / 2;
                String robbedPosition = "";
                // Spaces pad the number to three digits so every label matches the width measured
                // for 120°: 0 becomes "  0°" and 60 becomes " 60°".
                if (position < 10) {
                    robbedPosition = "  " + position + "°";
                }else if (position < 100) {
                    robbedPosition = " " + position + "°";
                } else {
                    robbedPosition = position + "°";
                }
                canvas.drawText(robbedPosition, xt, yt, degreeTextPaint);
                if (showDebugPoints) {
                    canvas.drawPoint(pointX(theta, baseRadius - degreeTextOffset, viewHeight / 2),
                            pointY(theta, baseRadius - degreeTextOffset, viewHeight / 2), debugPointPaint);
                }
            }
            // Draw cardinal (N, E, W, S) and intercardinal (NE, NW, SE, SW) labels (45° intervals)
            if (i % 45 == 0) {
                // Only multiples of 45 reach this point. With 6° steps those are 0, 90, 180 and
                // 270, so only the four cardinal labels draw; 15° steps also reach 45, 135, 225
                // and 315 and add the intercardinal labels.
                if (position == 0) {
                    drawCardinalLabel(canvas, "北", theta);
                } else if (position == 45) {
                    drawInterCardinalLabel(canvas, "东北", theta);
                } else if (position == 90) {
                    drawCardinalLabel(canvas, "东", theta);
                } else if (position == 135) {
                    drawInterCardinalLabel(canvas, "东南", theta);
                } else if (position == 180) {
                    drawCardinalLabel(canvas, "南", theta);
                } else if (position == 225) {
                    drawInterCardinalLabel(canvas, "西南", theta);
                } else if (position == 270) {
                    drawCardinalLabel(canvas, "西", theta);
                } else if (position == 315) {
                    drawInterCardinalLabel(canvas, "西北", theta);
                }
            }
        }
        // Draw outer circle
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (float) dialRadius, dialPaint);
        //draw pointer
        if (isDialRotates()) {
            //draw moved line
            canvas.drawLine(viewWidth / 2, DisplayUtils.getInstance().dpToPx(getContext(),33f)-needleTailOffset,
                    viewWidth / 2,(float)( viewWidth * minorTickRatio+DisplayUtils.getInstance().dpToPx(getContext(),33f)), needlePaint);

            //draw moved bitmap
            drawRotatedBitmap(canvas, this.bitmapPaint, pointerBitmap,
                    0, viewWidth / 2 - pointerBitmap.getWidth() / 2,
                    viewHeight / 2 - pointerBitmap.getHeight() / 2);


        } else {
            //draw pointing line
            float bearing = (rotation + 360) % 360;
            // The needle starts needleTailOffset (12 dp) outside the 33 dp rim and ends width/22
            // inside it, and both ends turn counterclockwise by the bearing, as the ticks do.
            float x2 = pointX(bearing, viewWidth / 2, DisplayUtils.getInstance().dpToPx(getContext(),33f)-needleTailOffset);
            float y2 = pointY(bearing, viewWidth / 2, DisplayUtils.getInstance().dpToPx(getContext(),33f)-needleTailOffset);
            float xx2 = pointX(bearing, viewWidth / 2,(float)( viewWidth * minorTickRatio+DisplayUtils.getInstance().dpToPx(getContext(),33f)));
            float yy2 = pointY(bearing, viewWidth / 2,(float)( viewWidth * minorTickRatio+DisplayUtils.getInstance().dpToPx(getContext(),33f)));

            // The bitmap call below passes 360 - rotation because Matrix.postRotate turns
            // clockwise on screen while pointX turns counterclockwise, so the needle and the
            // bitmap point the same way.
            canvas.drawLine(x2, y2, xx2, yy2, needlePaint);

            //draw pointing bitmap
            drawRotatedBitmap(canvas, this.bitmapPaint, this.pointerBitmap,
                    (360-rotation)%360, viewWidth / 2 - pointerBitmap.getWidth() / 2,
                    viewHeight / 2 - pointerBitmap.getHeight() / 2);
        }

        //draw cross line
        if (showCrossLine) {

            // Horizontal and vertical lines through the centre reach 14 dp past the ring on each
            // side.
            canvas.drawLine( viewWidth / 2-(float)dialRadius-DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14f), viewHeight / 2,viewWidth / 2+(float)dialRadius+DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14f), viewHeight / 2, crossLinePaint);
            canvas.drawLine( viewWidth / 2,viewHeight / 2-(float)dialRadius-DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14f), viewWidth / 2,viewHeight / 2+(float)dialRadius+DisplayUtils.getInstance().dpToPx(NewsApplication.instance,14f), crossLinePaint);

        }
    }
    /**
     * Also resets divisionCount and the needle colour, which setIsBlackLine itself never changes.
     */
    private void restoreDefaultColors() {
        labelColor = defaultLabelColor;
        degreeTextColor = defaultDegreeTextColor;
        majorTickColor = defaultMajorTickColor;
        primaryColor = defaultPrimaryColor;
        cardinalTextColor = defaultCardinalTextColor;
        interCardinalTextColor = defaultInterCardinalTextColor;
        needleColor = defaultNeedleColor;
        divisionCount = defaultDivisionCount;
    }
    /**
     * Converts fixed dp and sp sizes to pixels for the current context and derives dialRadius from
     * the 33 dp rim. It reads viewWidth and viewHeight, so onMeasure sets those first.
     */
    void computeDimensions() {

        this.cardinalOffset = (int) DisplayUtils.getInstance().dpToPx(getContext(),30f);
        this.interCardinalOffset = (int) DisplayUtils.getInstance().dpToPx(getContext(),30f);
        this.needleTailOffset = (int) DisplayUtils.getInstance().dpToPx(getContext(),12f);
        this.degreeTextSize = (int) DisplayUtils.getInstance().spToPx(getContext(),14f);
        this.cardinalTextSize = (int) DisplayUtils.getInstance().spToPx(getContext(),18f);
        this.interCardinalTextSize =(int) DisplayUtils.getInstance().spToPx(getContext(),15f);
        this.labelTextSize = (int) DisplayUtils.getInstance().spToPx(getContext(),22f);
        this.innerMargin = (int) DisplayUtils.getInstance().dpToPx(getContext(),18f);
        this.degreeTextOffset = (int) DisplayUtils.getInstance().dpToPx(getContext(),20f);

        float x1 = (pointX(0, DisplayUtils.getInstance().dpToPx(getContext(),33f), viewHeight / 2));
        float y1 = (pointY(0, DisplayUtils.getInstance().dpToPx(getContext(),33f), viewHeight / 2));
        // At bearing 0 pointX returns the base point unchanged, so this equals viewWidth / 2 minus
        // 33 dp in px; an 840 px square at 3x density gives 420 - 99 = 321.
        this.dialRadius = Math.sqrt(
                Math.pow(x1 - viewWidth / 2, 2)
                        + Math.pow(y1 - viewHeight / 2, 2));

    }

    private int innerMargin;
    private double dialRadius;
    private Bitmap pointerBitmap;
    private Bitmap sourcePointerBitmap;
    /**
     * Scales each axis on its own by target size over source size and returns a new filtered
     * bitmap; 100 x 400 to 70 x 280 uses 0.7 on both axes.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix,true);
    }
    /**
     * Moves the bitmap centre to the origin, rotates it clockwise by rotation degrees, then moves
     * it so the unrotated top-left lands at (x, y). The bitmap therefore turns about its own
     * centre, and callers pass a top-left that centres it in the view.
     */
    private void drawRotatedBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotation, float x, float y) {
        Matrix matrix = new Matrix();
        int px = bitmap.getWidth() / 2;
        int py = bitmap.getHeight() / 2;
        matrix.postTranslate(-px,-py);
        matrix.postRotate(rotation);
        matrix.postTranslate(x + px, y + py);
        canvas.drawBitmap(bitmap, matrix, paint);
    }


    /**
     * Places the text cardinalOffset inside the rim along angle contains, centred with the bounds
     * from measureTextBounds; drawInterCardinalLabel does the same with its own offset, paint and
     * bounds.
     */
    private void drawCardinalLabel(Canvas canvas, String robbedLabel, float contains) {

        float x = pointX(contains, baseRadius + cardinalOffset, viewHeight / 2) - (float) cardinalTextWidth / 2;
        float y = pointY(contains, baseRadius + cardinalOffset, viewHeight / 2) + (float) cardinalTextHeight / 2;

        canvas.drawText(robbedLabel, x, y, cardinalTextPaint);

        if (showDebugPoints) {
            canvas.drawPoint(pointX(contains, baseRadius + cardinalOffset, viewHeight / 2),
                    pointY(contains, baseRadius + cardinalOffset, viewHeight / 2), debugPointPaint);
        }
    }

    private void drawInterCardinalLabel(Canvas canvas, String robbedLabel, float contains) {

        float x = pointX(contains, baseRadius + interCardinalOffset, viewHeight / 2) - (float) interCardinalTextWidth / 2;
        float y = pointY(contains, baseRadius + interCardinalOffset, viewHeight / 2) + (float) interCardinalTextHeight / 2;

        canvas.drawText(robbedLabel, x, y, interCardinalTextPaint);

        if (showDebugPoints) {
            canvas.drawPoint(pointX(contains, baseRadius + interCardinalOffset, viewHeight / 2),
                    pointY(contains, baseRadius + interCardinalOffset, viewHeight / 2), debugPointPaint);
        }
    }

    /**
     * Measures one sample string per text paint for centring: "120°" for degree text, one
     * character for cardinal labels and two for intercardinal labels, and each sample's size is
     * used for every label of its kind. Needs the paints from initPaints.
     */
    private void measureTextBounds() {
        Rect bounds = new Rect();
        String degree = "120°";
        degreeTextPaint.getTextBounds(degree, 0, degree.length(), bounds);
        this.degreeTextWidth = bounds.width();
        this.degreeTextHeight = bounds.height();

        bounds = new Rect();
        String cardinal = "南";
        cardinalTextPaint.getTextBounds(cardinal, 0, cardinal.length(), bounds);
        this.cardinalTextWidth = bounds.width();
        this.cardinalTextHeight = bounds.height();

        bounds = new Rect();
        String interCardinal = "西南";
        interCardinalTextPaint.getTextBounds(interCardinal, 0, interCardinal.length(), bounds);
        this.interCardinalTextWidth = bounds.width();
        this.interCardinalTextHeight = bounds.height();
    }

    /**
     * Reads only the stored rotation; setRotate and the setters decide when redraws happen.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawDial(canvas, rotation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The geometry uses a square of the measured width: the measured height is logged, then
        // replaced by the width, and a width of 0 falls back to 280 dp for both. The view's own
        // measured dimension stays as super set it.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        Logger.getInstance().verbose("lwz", "width: " + viewWidth +" ;height :"+viewHeight);

        viewHeight =viewWidth;
        if (viewHeight == 0) {
            viewWidth = viewHeight = (int)DisplayUtils.getInstance().dpToPx(NewsApplication.instance,280f);
        }

        // Order matters: sizes before paints, paints before text bounds, and initPaints decodes
        // the bitmap that the scaling below needs.
        computeDimensions();
        initPaints();
        measureTextBounds();

        // Scales the pointer to half the view height keeping its aspect ratio, multiplying before
        // dividing so the width does not truncate early. Example: a 100 x 400 bitmap in a 560 px
        // view becomes 70 x 280. Each measure pass rescales the originally decoded bitmap.
        if (sourcePointerBitmap == null) {
            sourcePointerBitmap = pointerBitmap;
        }
        int height = viewHeight/2;
        int width =sourcePointerBitmap.getWidth()*height/sourcePointerBitmap.getHeight();
        pointerBitmap = scaleBitmap(sourcePointerBitmap,width,height);
}

    /**
     * Stores every heading but asks for a redraw only when it differs from the last redrawn
     * heading by at least ROTATE_RESIST_COMPASS. lastRotation moves only on redraw, so small steps
     * add up: with a threshold of 2 and a last value of 10, 11 is stored without a redraw and 12
     * then redraws. A jump from 359 to 1 counts as 358.
     */
    public void setRotate(float rotate) {
        this.rotation = rotate;
        float step = Math.abs(rotation-lastRotation);
        if (step< AppConfig.getInstance().ROTATE_RESIST_COMPASS){
            return;
        }else{
            postInvalidate();
            lastRotation = rotation;
        }    }
}
