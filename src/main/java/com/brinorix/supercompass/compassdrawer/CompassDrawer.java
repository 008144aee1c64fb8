/*
 * Draws a compass dial onto an Android Canvas. rebuild turns design sizes into pixels through
 * scale, sets up the paints from the theme colors, and records the fixed shapes into Picture
 * objects; draw replays those pictures on every frame. The center disc and crosshair shift with
 * the tilt from setOrientation. The static picture is drawn unrotated, and the rotating picture is
 * turned by azimuth about the center. Size, landscape, mode and theme changes reach the recorded
 * shapes only through rebuild, so setSize must run before setTheme or setModeAndRebuild.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Vibrator;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.alrelio.brinorix.baseutil.ThreadManager;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.data.Orientation;
import app.data.OrientationData;

public class CompassDrawer {
    private Context context;
    public static int MODE_COMPACT = 1;
    public static int MODE_FULL = 2;

    /**
     * Read only by rebuild and drawRotatingLayer: it picks the label radius and whether the four
     * dots are recorded, so a change needs a rebuild to show.
     */
    private int mode = MODE_COMPACT;

    private boolean landscape;

    private int viewWidth;
    private int viewHeight;

    private int foregroundColor;
    private int centerFillColor;
    private int accentColor;
    private float crossSize;
    private float centerRadius;
    private float tickLength;
    private float tickInnerRadius;
    private float labelRadius;
    private float arrowOffset;
    private float dotOffset;
    private float dotRadius;
    private float pointerLength;
    private float pointerOffset;
    private float degreeRadius;
    private float crosshairLength;
    private float tiltScale;

    private Paint centerFillPaint = new Paint();
    private Paint minorTickPaint = new Paint();
    private Paint majorTickPaint = new Paint();
    private Paint centerCrossPaint = new Paint();
    private Path crosshairPath = new Path();
    private Paint crosshairPaint = new Paint();

    private Paint accentPaint = new Paint();

    private Paint cardinalTextPaint = new Paint();
    private Paint degreeTextPaint = new Paint();
    private Paint northPointerPaint = new Paint();
    private Paint arrowPaint = new Paint();

    /**
     * Each picture is recorded by rebuild at the center and size current at that time, and
     * replayed unchanged until the next rebuild.
     */
    private Picture arrowPicture;
    private Picture centerCrossPicture;
    private Picture dotPicture;
    private Picture minorTickPicture;
    private Picture northPointerPicture;
    private Picture majorTickPicture;
    private Picture rotatingPicture;
    private Picture staticPicture;

    private Point center = new Point();

    /**
     * Starts with zero tilt, so the crosshair and center disc sit exactly at the center until
     * setOrientation supplies real data.
     */
    private OrientationData orientation = new OrientationData(Orientation.LANDING, 0.0F, 0.0F, 0.0F);
    protected float azimuth;
    protected float lastAzimuth = -1;
    /**
     * Becomes true only through enableVibration, and nothing in this class sets it back to false.
     */
    private boolean settled;
    private Vibrator vibrator;

    public CompassDrawer(Context context){
        this.context = context;
        vibrator =(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void drawCenterCross(Canvas canvas) {
        canvas.drawPicture(centerCrossPicture);
    }

    /**
     * The path is cleared and rebuilt on every frame because its position follows the tilt. Each
     * tilt axis moves the crosshair by tiltScale per 90 degrees: a tiltX of 45 shifts it left by
     * tiltScale / 2, and a tiltY of -90 shifts it up by the full tiltScale. Tilt is not clamped,
     * so values past 90 push it further out.
     */
    private void drawCrosshair(Canvas canvas) {
        crosshairPath.reset();

        crosshairPath.moveTo(
                center.x - crosshairLength / 2 - tiltScale * orientation.getTiltX() / 90,
                center.y + tiltScale * orientation.getTiltY() / 90);
        crosshairPath.lineTo(
                center.x + crosshairLength / 2 - tiltScale * orientation.getTiltX() / 90,
                center.y + tiltScale * orientation.getTiltY() / 90);

        // The vertical stroke uses the same tilt offset as the horizontal one, so the two arms
        // always cross at the shifted center.
        crosshairPath.moveTo(
                center.x - tiltScale * orientation.getTiltX() / 90,
                center.y - crosshairLength / 2 + tiltScale * orientation.getTiltY() / 90);
        crosshairPath.lineTo(
                center.x - tiltScale * orientation.getTiltX() / 90,
                center.y + crosshairLength / 2 + tiltScale * orientation.getTiltY() / 90);

        canvas.drawPath(crosshairPath, crosshairPaint);
    }

    /**
     * Draws the twelve labels 0 to 330 every frame, instead of recording them, so the text stays
     * upright while its position turns with the dial.
     */
    private void drawDegreeLabels(Canvas canvas) {
        Paint.FontMetrics fm = degreeTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from y moves the
        // baseline down until the glyphs are centered on the computed point.
        float fontOffset = (fm.ascent + fm.descent) / 2;
        float deg = 0;
        for (int i = 0; i < 12; i++) {
            // sin(180 - a) = sin(a) and cos(180 - a) = -cos(a), so each label sits clockwise from
            // the top by azimuth + deg. With an azimuth of 90, the "0" label lands at (center.x +
            // degreeRadius, center.y), on the right.
            canvas.drawText(String.format("%s", (int)deg),
                    (float)center.x + (float) (degreeRadius* Math.sin(Math.toRadians(180 - azimuth - deg))),
                    (float)center.y + (float)(degreeRadius * Math.cos(Math.toRadians(180 - azimuth - deg)) - fontOffset),
                    degreeTextPaint);
            deg += 30;
        }
    }

    private void drawDots(Canvas canvas) {
        canvas.drawPicture(dotPicture);
    }

    /**
     * Angles here count clockwise from the +x axis because canvas y grows downward, so -90 +
     * azimuth is the top of the dial turned clockwise by azimuth. This keeps each label in step
     * with the rotated tick layer.
     */
    private void drawCardinalLabels(Canvas canvas) {
        Paint.FontMetrics fm = cardinalTextPaint.getFontMetrics();
        float fontOffset = (fm.ascent + fm.descent) / 2;
        canvas.drawText("北",
                (float)(center.x + labelRadius * Math.cos(Math.toRadians(-90 + azimuth))),
                (float)(center.y + labelRadius * Math.sin(Math.toRadians(-90 + azimuth)) - fontOffset),
                cardinalTextPaint);
        canvas.drawText("东",
                (float)(center.x + labelRadius * Math.cos(Math.toRadians(azimuth))),
                (float)(center.y + labelRadius * Math.sin(Math.toRadians(azimuth)) - fontOffset),
                cardinalTextPaint);
        canvas.drawText("南",
                (float)(center.x + labelRadius * Math.cos(Math.toRadians(90 + azimuth))),
                (float)(center.y + labelRadius * Math.sin(Math.toRadians(90 + azimuth)) - fontOffset),
                cardinalTextPaint);
        canvas.drawText("西",
                (float)(center.x + labelRadius * Math.cos(Math.toRadians(180 + azimuth))),
                (float)(center.y + labelRadius * Math.sin(Math.toRadians(180 + azimuth)) - fontOffset),
                cardinalTextPaint);
    }

    /**
     * Recorded once into staticPicture, and draw replays it without rotation.
     */
    private void drawStaticLayer(Canvas canvas) {
        drawNorthPointer(canvas);
        drawCenterCross(canvas);
    }

    /**
     * Uses the same tilt offset as drawCrosshair, so the disc moves together with the crosshair.
     */
    private void drawCenterCircle(Canvas canvas) {
        canvas.drawCircle(center.x - tiltScale * orientation.getTiltX() / 90,
                center.y + tiltScale * orientation.getTiltY() / 90,
                centerRadius, centerFillPaint);
    }

    private void drawArrow(Canvas canvas) {
        canvas.drawPicture(arrowPicture);
    }

    private void drawTicks(Canvas canvas) {
        canvas.drawPicture(minorTickPicture);
        canvas.drawPicture(majorTickPicture);
    }

    private void drawNorthPointer(Canvas canvas) {
        canvas.drawPicture(northPointerPicture);
    }

    private void onAzimuthChanged(float azimuth) {

    }

    // Vibration is only enabled one second after the first azimuth update.
    private void updateVibration(float azimuth) {
        // Before settled is set, each call posts one more delayed enableVibration. After that, it
        // compares the integer 30-degree sectors of this.azimuth (already set by setAzimuth) and
        // lastAzimuth: 65 gives 2 and 59 gives 1, so the phone vibrates for 20 ms.
        try {
            if (!settled) {
                ThreadManager.getInstance().postDelayedToMainThread(this::enableVibration, 1000);
            } else {
                if (Math.abs((int) (this.azimuth / 30) -
                        (int) (lastAzimuth / 30)) >= 1){
                    vibrator.vibrate(20);
                }
            }
        }catch (NullPointerException e){

        }
    }

    private void enableVibration(){
        this.settled = true;
    }

    /**
     * Recorded into rotatingPicture, with the dots added only in MODE_FULL. Changing mode without
     * a rebuild leaves the old recording in place.
     */
    public void drawRotatingLayer(Canvas canvas) {
        drawTicks(canvas);
        drawArrow(canvas);
        if (this.mode == MODE_FULL) {
            drawDots(canvas);
        }
    }

    /**
     * Order sets the stacking: the disc and crosshair go underneath, then the fixed pointer and
     * cross, then the rotated dial, and the labels go on top.
     */
    public void draw(Canvas canvas){
        drawCenterCircle(canvas);
        drawCrosshair(canvas);
        canvas.drawPicture(staticPicture);
        canvas.save();
        // Android rotates clockwise for positive degrees around the given pivot. save and restore
        // keep that rotation away from the label drawing that follows.
        canvas.rotate(azimuth, center.x, center.y);
        canvas.drawPicture(rotatingPicture);
        canvas.restore();
        drawDegreeLabels(canvas);
        drawCardinalLabels(canvas);
    }

    /**
     * Returns the live Point held by this drawer, which setSize changes in place.
     */
    public Point getCenter() {
        return center;
    }

    /**
     * Integer division puts the center at the lower pixel for odd sizes: a width of 1081 gives
     * center.x 540.
     */
    public void setSize(int width, int height){
        this.viewWidth = width;
        this.viewHeight = height;
        center.x = width / 2;
        center.y = height / 2;
    }

    /**
     * Must run after setSize and after the theme colors are set, because every picture is recorded
     * at the current center into a viewWidth by viewHeight canvas, and the paints copy the current
     * colors.
     */
    public void rebuild(){
        centerRadius = scale(100);
        tickInnerRadius = scale(290);
        tickLength = scale(60);
        crossSize = scale(320);
        crosshairLength = scale(60);
        tiltScale = scale(70);
        // Compact mode places the cardinal labels further out (235 instead of 200 design points).
        labelRadius = mode == MODE_COMPACT ? scale(235) : scale(200);
        dotOffset = scale(257);
        dotRadius = scale(15);
        degreeRadius = scale(440);
        pointerOffset = scale(290);
        pointerLength = scale(180);
        arrowOffset = scale(365);
        
        centerFillPaint.reset();
        centerFillPaint.setStyle(Paint.Style.FILL);
        centerFillPaint.setColor(centerFillColor);
        centerFillPaint.setAntiAlias(true);

        accentPaint.reset();
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(accentColor);
        accentPaint.setAntiAlias(true);

        arrowPaint.reset();
        arrowPaint.setStyle(Style.FILL);
        arrowPaint.setColor(Color.RED);
        arrowPaint.setAntiAlias(true);

        minorTickPaint.reset();
        minorTickPaint.setStyle(Style.STROKE);
        minorTickPaint.setStrokeWidth(scale(1));
        minorTickPaint.setColor(foregroundColor);
        minorTickPaint.setAntiAlias(true);

        majorTickPaint.reset();
        majorTickPaint.setStyle(Style.STROKE);
        majorTickPaint.setStrokeWidth(scale(5));
        majorTickPaint.setColor(foregroundColor);
        majorTickPaint.setAntiAlias(true);

        centerCrossPaint.reset();
        centerCrossPaint.setStyle(Style.STROKE);
        centerCrossPaint.setStrokeWidth(scale(1));
        centerCrossPaint.setColor(foregroundColor);
        centerCrossPaint.setAntiAlias(true);

        crosshairPaint.reset();
        crosshairPaint.setStyle(Style.STROKE);
        crosshairPaint.setStrokeWidth(scale(1));
        crosshairPaint.setColor(foregroundColor);
        crosshairPaint.setAntiAlias(true);

        northPointerPaint.reset();
        northPointerPaint.setStyle(Style.STROKE);
        northPointerPaint.setStrokeWidth(scale(10));
        northPointerPaint.setColor(foregroundColor);
        northPointerPaint.setAntiAlias(true);

        cardinalTextPaint.reset();
        cardinalTextPaint.setTypeface(Typeface.DEFAULT);
        cardinalTextPaint.setTextSize(scale(53));
        cardinalTextPaint.setTextAlign(Align.CENTER);
        cardinalTextPaint.setColor(foregroundColor);

        degreeTextPaint.reset();
        degreeTextPaint.setTypeface(Typeface.DEFAULT);
        degreeTextPaint.setTextSize(scale(45));
        degreeTextPaint.setTextAlign(Align.CENTER);
        degreeTextPaint.setColor(foregroundColor);

        // Four accent dots on the axes, dotOffset from the center. They turn with the dial because
        // they are replayed inside the rotating picture.
        dotPicture = new Picture();
        Canvas dotCanvas = dotPicture.beginRecording(viewWidth, viewHeight);
        dotCanvas.drawCircle(center.x + dotOffset, center.y, dotRadius, accentPaint);
        dotCanvas.drawCircle(center.x - dotOffset, center.y, dotRadius, accentPaint);
        dotCanvas.drawCircle(center.x, center.y + dotOffset, dotRadius, accentPaint);
        dotCanvas.drawCircle(center.x, center.y - dotOffset, dotRadius, accentPaint);
        dotPicture.endRecording();

        // Loop angles count clockwise from the +x axis. Every even degree that is not a multiple
        // of 30 gets a thin tick, which makes 180 - 12 = 168 ticks running from tickInnerRadius
        // outward by tickLength.
        Path minorTickPath = new Path();
        for (int i = 0; i < 360; i++) { //every 2 degree
            if (i % 30 != 0 && i % 2 == 0) {
                float radians = (float)Math.toRadians(i);
                float cos = (float)Math.cos(radians);
                float sin = (float)Math.sin(radians);
                minorTickPath.moveTo(
                        center.x + tickInnerRadius * cos,
                        center.y + tickInnerRadius * sin);
                minorTickPath.lineTo(
                        center.x + (tickInnerRadius + tickLength) * cos,
                        center.y + (tickInnerRadius + tickLength) * sin);
            }
        }

        minorTickPicture = new Picture();
        Canvas minorTickCanvas = minorTickPicture.beginRecording(viewWidth, viewHeight);
        minorTickCanvas.drawPath(minorTickPath, minorTickPaint);
        minorTickPicture.endRecording();

        Path majorTickPath = new Path();
        // Twelve thicker ticks at the multiples of 30, using the same radii as the minor ticks so
        // both sets line up.
        for (int i = 0; i < 360; i++) { //every 30 degree
            if (i % 30 == 0) {
                float radians = (float)Math.toRadians(i);
                float cos = (float)Math.cos(radians);
                float sin = (float)Math.sin(radians);
                majorTickPath.moveTo(
                        center.x + tickInnerRadius * cos,
                        center.y + tickInnerRadius * sin);
                majorTickPath.lineTo(
                        center.x + (tickInnerRadius + tickLength) * cos,
                        center.y + (tickInnerRadius + tickLength) * sin);
            }
        }

        majorTickPicture = new Picture();
        Canvas majorTickCanvas = majorTickPicture.beginRecording(viewWidth, viewHeight);
        majorTickCanvas.drawPath(majorTickPath, majorTickPaint);
        majorTickPicture.endRecording();

        // A fixed cross of crossSize through the exact center. Unlike the crosshair, it does not
        // follow the tilt.
        Path centerCrossPath = new Path();
        centerCrossPath.moveTo(center.x - crossSize / 2, center.y);
        centerCrossPath.lineTo(center.x + crossSize / 2, center.y);
        centerCrossPath.moveTo(center.x, center.y - crossSize / 2);
        centerCrossPath.lineTo(center.x, center.y + crossSize / 2);

        centerCrossPicture = new Picture();
        Canvas centerCrossCanvas = centerCrossPicture.beginRecording(viewWidth, viewHeight);
        centerCrossCanvas.drawPath(centerCrossPath, centerCrossPaint);
        centerCrossPicture.endRecording();

        // A vertical stroke above the center, from pointerOffset out to pointerOffset +
        // pointerLength. It sits in the static layer, so it always points to the top of the view.
        Path northPointerPath = new Path();

        northPointerPath.moveTo(center.x, center.y - pointerOffset);
        northPointerPath.lineTo(center.x, center.y - pointerOffset - pointerLength);

        northPointerPicture = new Picture();
        Canvas northPointerCanvas = northPointerPicture.beginRecording(viewWidth, viewHeight);
        northPointerCanvas.drawPath(northPointerPath, northPointerPaint);
        northPointerPicture.endRecording();

        // A closed red triangle with a base 2 * scale(20) wide at arrowOffset above the center and
        // its tip scale(45) further out. It turns with the dial, and its red color does not change
        // with the theme.
        Path arrowPath = new Path();
        arrowPath.moveTo(center.x - scale(20), center.y - arrowOffset);
        arrowPath.lineTo(center.x + scale(20), center.y - arrowOffset);
        arrowPath.lineTo(center.x, center.y - arrowOffset - scale(45));
        arrowPath.lineTo(center.x - scale(20), center.y - arrowOffset);

        arrowPicture = new Picture();
        Canvas arrowCanvas = arrowPicture.beginRecording(viewWidth, viewHeight);
        arrowCanvas.drawPath(arrowPath, arrowPaint);
        arrowPicture.endRecording();

        staticPicture = new Picture();
        Canvas staticCanvas = staticPicture.beginRecording(viewWidth, viewHeight);
        drawStaticLayer(staticCanvas);
        staticPicture.endRecording();

        rotatingPicture = new Picture();
        Canvas rotatingCanvas = rotatingPicture.beginRecording(viewWidth, viewHeight);
        drawRotatingLayer(rotatingCanvas);
        rotatingPicture.endRecording();

    }

    /**
     * Stores only. Callers need rebuild, or setModeAndRebuild, before the change appears.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    public void setModeAndRebuild(int mode){
        this.mode = mode;
        rebuild();
    }

    /**
     * The new value must be stored before updateVibration runs, because that method reads the
     * field rather than its parameter.
     */
    public void setAzimuth(float azimuth){
        this.azimuth = azimuth;
        onAzimuthChanged(azimuth);
        updateVibration(azimuth);
    }

    public void setOrientation(OrientationData orientation){
        this.orientation = orientation;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    // Converts design points to pixels, slightly smaller in landscape.
    protected int scale(int source) {
        // The pixel value is truncated to int before the integer multiply and divide. A 540 px
        // result gives 540 * 960 / 1080 = 480 in landscape.
        if (landscape)
            return (int)((float)AutoSizeUtils.pt2px(NewsApplication.instance, source)) * 960 / 1080;
        // Portrait uses a 1040 / 1080 ratio, so the same 540 px becomes 520. setLandscape affects
        // sizes only at the next rebuild.
        return (int)((float)AutoSizeUtils.pt2px(NewsApplication.instance, source)) * 1040 / 1080;
    }

    public void setTheme(ThemeUpdateListener.UiThemeType type) {

        // WHITE, GOLD and GREEN get black strokes on a light gray disc. GOLD uses the orange
        // accent, and the other two use orange03.
        if (type == ThemeUpdateListener.UiThemeType.WHITE || type == ThemeUpdateListener.UiThemeType.GOLD || type == ThemeUpdateListener.UiThemeType.GREEN) {
            foregroundColor = Color.BLACK;
            if (type == ThemeUpdateListener.UiThemeType.GOLD) {
                accentColor = context.getColor(com.alrelio.brinorix.baseutil.R.color.orange);
            } else {
                accentColor = context.getColor(com.alrelio.brinorix.baseutil.R.color.orange03);
            }
            centerFillColor = Color.LTGRAY;
        } else {
            // Every other theme gets white strokes and the orange accent. Only BLUE keeps the
            // light gray disc, and the rest use dark gray.
            foregroundColor = Color.WHITE;
            if (type == ThemeUpdateListener.UiThemeType.BLUE) {
                centerFillColor = Color.LTGRAY;
            } else {
                centerFillColor = Color.DKGRAY;
            }
            accentColor = context.getColor(com.alrelio.brinorix.baseutil.R.color.orange);
        }
        // The paints copy the colors only inside rebuild, so without this call the new theme would
        // not appear.
        rebuild();
    }

}
