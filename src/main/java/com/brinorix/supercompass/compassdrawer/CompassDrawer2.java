/*
 * Draws a compass face onto an Android Canvas, keeping most of it as pre-recorded Picture objects
 * so each frame mostly replays them. setTheme picks the colours and then calls initialize, which
 * converts pt sizes to pixels, configures the paints and records the ring, fill, tick and pointer
 * pictures around the centre that setSize computed. setSize, and setCompact if used, must
 * therefore run before setTheme or initialize. draw stacks the static dial, the tick layer rotated
 * by rotationAngle, the heading, direction and tilt texts, the fixed pointer and the rotating
 * labels. setRotationAngle also pulses the vibrator when the angle enters a different 30° sector.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Vibrator;

import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.alrelio.brinorix.baseutil.ThreadManager;

import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.data.Orientation;
import app.data.OrientationData;

import direction.DirectionFormatter;

import app.dialog.StringUtils;

public class CompassDrawer2 {

    private final Paint fillPaint = new Paint();
    private final Paint minorTickPaint = new Paint();
    private final Paint majorTickPaint = new Paint();
    private final Paint outerRingPaint = new Paint();
    private final Paint ringPaint = new Paint();
    private final Paint innerRingPaint = new Paint();
    private final Paint tiltTextPaint = new Paint();
    private final Paint degreeTextPaint = new Paint();
    private final Paint mainTextPaint = new Paint();
    private final Paint cardinalTextPaint = new Paint();
    private final Paint tickTextPaint = new Paint();
    private final Paint northTextPaint = new Paint();
    private final Paint pointerPaint = new Paint();
    private final Point center = new Point();
    /**
     * Rotation applied to the tick layer and degree labels; draw shows the heading as 360 minus
     * this value.
     */
    protected float rotationAngle;
    /**
     * 当前手机倾斜度
     */
    private OrientationData orientation = new OrientationData(Orientation.LANDING,0f,0f,0f);
    private Picture dialPicture;
    private Picture ticksPicture;
    /**
     * Compared with rotationAngle by 30° sector in handleVibration; -1 truncates to sector 0
     * there.
     */
    protected float lastRotationAngle = -1f;

    private Picture pointerPicture;
    private Vibrator vibrator;
    private Context context;
    private boolean isCompact;
    private Picture ringPicture;
    private Picture outerCirclePicture;
    private Picture fillPicture;
    private Picture minorTicksPicture;

    private Picture majorTicksPicture;
    private int circleFillColor;
    private int outerRingColor;
    private int ringColor;
    private int scaleColor;
    private int tickColor;
    private int mainTextColor;
    private int tiltTextColor;

    private int northTextColor;
    private int innerRingColor;
    private int width;
    private int height;
    private int degreeTextColor;
    private float minorTickLength;
    private float minorTickRadius;
    private float majorTickLength;
    private float majorTickRadius;
    private float outerRingRadius;
    private float outerRingStrokeWidth;
    private float ringRadius;
    private float ringStrokeWidth;
    private float innerRingRadius;
    private float cardinalTextRadius;
    private float tickTextRadius;
    private float northTextRadius;
    private float pointerOffset;
    private float tiltTextY;
    private float degreeTextY;
    private float fillRadius;
    /**
     * Stays false until the delayed markReady runs, so no vibration happens during roughly the
     * first second of angle updates.
     */
    private boolean isReady;

    public CompassDrawer2(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void onAngleChanged(float rotationAngle) {
    }

    /**
     * Before readiness each call posts another markReady 1000 ms later, and it does not vibrate.
     * Afterwards the angles are split into 30° sectors by truncating division: 65 gives 2 and 25
     * gives 0, a difference of 2, so it vibrates for 20 ms. The cast truncates toward zero, so -29
     * and 29 both land in sector 0.
     */
    private void handleVibration(float newAngle) {
        try {
            if (!isReady) {
                ThreadManager.getInstance().postDelayedToMainThread(() ->
                        markReady(), 1000);
            } else {
                if (Math.abs((int) (rotationAngle / 30f)-(int) (lastRotationAngle / 30f))>=1){
                    vibrator.vibrate(20);
                }
            }
        }catch (NullPointerException e){

        }
    }

    private void markReady() {
        isReady = true;
    }

    /**
     * The fill goes first so the outer circle and the wide ring paint over its edge.
     */
    private void drawDial(Canvas c) {
        drawFill(c);
        drawOuterCircle(c);
        drawRing(c);
    }

    private void drawOuterCircle(Canvas c) {
        c.drawPicture(outerCirclePicture);
    }

    private void drawFill(Canvas c) {
        c.drawPicture(fillPicture);
    }

    private void drawPointer(Canvas c) {
        c.drawPicture(pointerPicture);
    }

    private void drawRing(Canvas c) {
        c.drawPicture(ringPicture);
    }

    private void drawTickMarks(Canvas c) {
        c.drawPicture(minorTicksPicture);
        c.drawPicture(majorTicksPicture);
    }

    /**
     * Converts design pt to px, truncates, then scales by 980/1080 in compact mode or 1020/1080
     * otherwise. Multiplying before dividing keeps integer precision: 500 px becomes 500*980/1080
     * = 453 compact, or 500*1020/1080 = 472 otherwise. isCompact is read only here, so setCompact
     * affects sizes only at the next initialize.
     */
    private int toScreenPx(int pt){
        if (isCompact){
            return ((int)AutoSizeUtils.pt2px(NewsApplication.instance, (float) pt))*980/1080;
        }else{
            return ((int)AutoSizeUtils.pt2px(NewsApplication.instance, pt))*1020/1080;
        }

    }

    /**
     * Twelve labels, one every 30°. Multiples of 90 get cardinal characters, and the 0° one uses
     * the north paint. Adding rotationAngle keeps each label lined up with its major tick in the
     * rotated tick layer.
     */
    private void drawDegreeLabels(Canvas c) {

        for (int i=0;i<360;i+=30){
            if (i % 90 != 0) {
                // 绘制非 0/90/180/270 角的数字角度
                drawRotatedText(c, i + rotationAngle, i +"", tickTextRadius,tickTextPaint);
            }else					    {
                if (i == 0)
                    drawRotatedText(c, i + rotationAngle, "北",northTextRadius, northTextPaint);
                else if (i == 90)
                    drawRotatedText(c, i + rotationAngle, "东",cardinalTextRadius, cardinalTextPaint);
                else if (i == 180)
                    drawRotatedText(c, i + rotationAngle, "南",cardinalTextRadius, cardinalTextPaint);
                else if(i == 270)
                    drawRotatedText(c, i + rotationAngle, "西",cardinalTextRadius, cardinalTextPaint);

            }
        }
    }

    /**
     * Places text on a circle around the centre, with angle measured clockwise from the top.
     * Subtracting 90° moves the trigonometric zero from the right to the top: angle 0 gives (cx,
     * cy - r) and angle 90 gives (cx + r, cy). A negative radius puts text below the centre when
     * angle is 0, and a radius of 0 puts it at the centre. Empty text is skipped.
     */
    private void drawRotatedText(Canvas c, float angle, String text, float textRadius,Paint p){
        if (StringUtils.isEmpty(text))return;
        float cx = center.x;
        float cy = center.y;
        float textX = 0f;
        float textY = 0f;
        double rad;
        rad = Math.toRadians(angle-90f);
        textX = cx + (float) Math.cos(rad) * textRadius;
        textY = cy + (float) Math.sin(rad) * textRadius;
        c.save();
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative, so subtracting (ascent+descent)/2 moves the baseline down and
        // centres the glyphs vertically on the point. The glyphs are drawn upright.
        c.drawText(text,textX,textY-(fm.ascent+ fm.descent)/2,p);
        c.rotate(angle);
        c.restore();
    }


    public void drawTickLayer(Canvas canvas) {
        drawTickMarks(canvas);
    }

    /**
     * Only the tick layer is rotated, about the centre. The pointer is drawn unrotated, so it
     * stays fixed at the top as the heading mark. Labels are drawn last so they sit above the
     * ticks.
     */
    public void draw(Canvas canvas) {
        canvas.drawPicture(dialPicture);
        canvas.save();
        canvas.rotate(rotationAngle,center.x,center.y);
        canvas.drawPicture(ticksPicture);
        canvas.restore();

        // Heading text at the centre: rotationAngle 90 gives round(270) and shows 270°.
        drawRotatedText(canvas,0f,Math.round(360f-rotationAngle)+"°",0F,mainTextPaint);

        // The same 360-minus-angle heading is normalised, then formatted as direction text and
        // drawn degreeTextY below the centre.
        float wd = UpdateUITimerObservable.getInstance().normalizeDegree(360f - rotationAngle);
        String w = String.format(Locale.SIMPLIFIED_CHINESE,"%s", DirectionFormatter.format(wd));
        drawRotatedText(canvas,0f,w,-1f*degreeTextY,degreeTextPaint);
        // Tilt is the larger absolute pitch or roll, truncated: pitch -12.7 with roll 5 shows 12°.
        int d = (int) Math.max(Math.abs(orientation.getPitch()),Math.abs(orientation.getRoll()));
        drawRotatedText(canvas,0f,"斜度 "+d+"°",tiltTextY,tiltTextPaint);
        drawPointer(canvas);
        drawDegreeLabels(canvas);
    }

    public Point getCenter() {
        return center;
    }

    /**
     * The centre uses integer halves, so a width of 1081 gives x 540. The pictures are recorded
     * with these values, so setSize must precede initialize.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        center.x = width/2;
        center.y = height/2;
    }

    /**
     * Every Paint is reset before it is configured, so calling this again from setTheme keeps
     * nothing from the previous theme. Each picture is recorded at width by height around center,
     * which setSize must already have set.
     */
    public void initialize() {
        fillRadius = toScreenPx(242);
        majorTickRadius = toScreenPx(405);
        majorTickLength = toScreenPx(40);
        minorTickRadius = toScreenPx(425);
        minorTickLength = toScreenPx(20);
        ringRadius = toScreenPx(360);
        ringStrokeWidth = toScreenPx(200);
        innerRingRadius = toScreenPx(458);
        tiltTextY = toScreenPx(100);
        degreeTextY = toScreenPx(100);

        // In pt the outer ring stroke spans 239 to 261 around radius 250 and covers the fill edge
        // at 242.
        outerRingRadius = toScreenPx(250);
        outerRingStrokeWidth = toScreenPx(22);

        cardinalTextRadius = toScreenPx(360);
        tickTextRadius = toScreenPx(360);
        northTextRadius = toScreenPx(360);
        pointerOffset = toScreenPx(270);

        fillPaint.reset();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(circleFillColor);
        fillPaint.setAntiAlias(true);

        outerRingPaint.reset();
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStrokeWidth(outerRingStrokeWidth);
        outerRingPaint.setColor(outerRingColor);
        outerRingPaint.setAntiAlias(true);

        pointerPaint.reset();
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.RED);
        pointerPaint.setAntiAlias(true);


        minorTickPaint.reset();
        minorTickPaint.setStyle(Paint.Style.STROKE);
        minorTickPaint.setStrokeWidth(toScreenPx(3));
        minorTickPaint.setColor(tickColor);
        minorTickPaint.setAntiAlias(true);

        majorTickPaint.reset();
        majorTickPaint.setStyle(Paint.Style.STROKE);
        majorTickPaint.setStrokeWidth(toScreenPx(5));
        majorTickPaint.setColor(scaleColor);
        majorTickPaint.setAntiAlias(true);

        ringPaint.reset();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setColor(ringColor);
        ringPaint.setAntiAlias(true);

        innerRingPaint.reset();
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStrokeWidth(toScreenPx(5));
        innerRingPaint.setColor(innerRingColor);
        innerRingPaint.setAntiAlias(true);

        degreeTextPaint.reset();
        degreeTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        degreeTextPaint.setTypeface(Typeface.DEFAULT);
        degreeTextPaint.setStrokeWidth(toScreenPx(2));
        degreeTextPaint.setTextSize(toScreenPx(50));
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
        degreeTextPaint.setColor(degreeTextColor);
        degreeTextPaint.setAntiAlias(true);

        mainTextPaint.reset();
        mainTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mainTextPaint.setTypeface(Typeface .DEFAULT);
        mainTextPaint.setStrokeWidth(toScreenPx(8));
        mainTextPaint.setTextSize(toScreenPx(140));
        mainTextPaint.setTextAlign(Paint.Align.CENTER);
        mainTextPaint.setColor(mainTextColor);
        mainTextPaint.setAntiAlias(true);

        tiltTextPaint.reset();
        tiltTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tiltTextPaint.setTypeface(Typeface .DEFAULT);
        tiltTextPaint.setStrokeWidth(toScreenPx(2));
        tiltTextPaint.setTextSize(toScreenPx(50));
        tiltTextPaint.setTextAlign(Paint.Align.CENTER);
        tiltTextPaint.setColor(tiltTextColor);
        tiltTextPaint.setAntiAlias(true);

        northTextPaint.reset();
        northTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        northTextPaint.setTypeface(Typeface.DEFAULT);
        northTextPaint.setTextSize(toScreenPx(58));
        northTextPaint.setStrokeWidth(toScreenPx(3));
        northTextPaint.setTextAlign(Paint.Align.CENTER);
        northTextPaint.setColor(northTextColor);
        northTextPaint.setAntiAlias(true);

        cardinalTextPaint.reset();
        cardinalTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cardinalTextPaint.setTypeface(Typeface.DEFAULT);
        cardinalTextPaint.setTextSize(toScreenPx(58));
        cardinalTextPaint.setStrokeWidth(toScreenPx(2));
        cardinalTextPaint.setTextAlign(Paint.Align.CENTER);
        cardinalTextPaint.setColor(scaleColor);
        cardinalTextPaint.setAntiAlias(true);

        tickTextPaint.reset();
        tickTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickTextPaint.setTypeface(Typeface.DEFAULT);
        tickTextPaint.setTextSize(toScreenPx(38));
        tickTextPaint.setStrokeWidth(toScreenPx(2));
        tickTextPaint.setTextAlign(Paint.Align.CENTER);
        tickTextPaint.setColor(scaleColor);

        //draw out circle
        outerCirclePicture = new Picture();
        Canvas canvas = outerCirclePicture.beginRecording(width,height);
        canvas.drawArc(center.x-outerRingRadius,center.y-outerRingRadius,center.x+outerRingRadius,center.y+outerRingRadius,0,360,false,outerRingPaint);
        outerCirclePicture.endRecording();


        //draw ticks
        Path minorPath = new Path();
        int i=0;

        // Even angles that are not multiples of 30 give 180 - 12 = 168 minor ticks. Each tick runs
        // outward from minorTickRadius, so in pt it spans 425 to 445.
        for (i=0;i<360;i++){
            if (i%30!=0){
                if (i%2==0){
                    float x,y;
                    float rad = (float)Math.toRadians(i);
                    x = (float)Math.cos(rad);
                    y = (float)Math.sin(rad);
                    minorPath.moveTo(center.x + minorTickRadius*x,center.y + minorTickRadius*y);
                    minorPath.lineTo(center.x + (minorTickRadius+minorTickLength)*x,center.y + (minorTickRadius+minorTickLength)*y);
                }


            }
        }
        minorTicksPicture = new Picture();
        canvas = minorTicksPicture.beginRecording(width,height);
        canvas.drawPath(minorPath,minorTickPaint);
        minorTicksPicture.endRecording();

        Path majorPath = new Path();
        // Major ticks run 405 to 445 in pt, so their outer ends meet the minor ticks' ends, give
        // or take a pixel from separate rounding. Angle 0 here points right, not up, but both tick
        // sets repeat every 30° and 90 is a multiple of 30, so they still line up with the labels.
        for (i=0;i<360;i++){
            if (i%30==0){
                float x,y;
                float rad = (float)Math.toRadians(i);
                x = (float)Math.cos(rad);
                y = (float)Math.sin(rad);
                majorPath.moveTo(center.x + majorTickRadius*x,center.y + majorTickRadius*y);
                majorPath.lineTo(center.x + (majorTickRadius+majorTickLength)*x,center.y + (majorTickRadius+majorTickLength)*y);
            }
        }
        majorTicksPicture = new Picture();
        canvas = majorTicksPicture.beginRecording(width,height);
        canvas.drawPath(majorPath,majorTickPaint);
        majorTicksPicture.endRecording();



        //draw ring and inner ring
        ringPicture = new Picture();
        canvas = ringPicture.beginRecording(width,height);
        // A 200-wide stroke at radius 360 fills a band from 260 to 460 pt behind the ticks and
        // labels. The thin inner ring at 458 lies near its outer edge.
        canvas.drawArc(center.x-ringRadius,center.y-ringRadius,center.x+ringRadius,center.y+ringRadius,0,360,false,ringPaint);
        canvas.drawArc(center.x-innerRingRadius,center.y-innerRingRadius,center.x+innerRingRadius,center.y+innerRingRadius,0,360,false,innerRingPaint);
        ringPicture.endRecording();

        //draw pointer
        Path pointerPath = new Path();

        // A triangle with a 40-wide base pointerOffset above the centre and its apex 45 higher,
        // closed by returning to the first point.
        pointerPath.moveTo(center.x-toScreenPx(20),center.y-pointerOffset);
        pointerPath.lineTo(center.x+toScreenPx(20),center.y-pointerOffset);
        pointerPath.lineTo((float)center.x,(float)center.y-pointerOffset-toScreenPx(45));
        pointerPath.lineTo(center.x-toScreenPx(20),center.y-pointerOffset);


        pointerPicture = new Picture();
        canvas = pointerPicture.beginRecording(this.width,this.height);
        canvas.drawPath(pointerPath,pointerPaint);

        pointerPicture.endRecording();



        //draw compass background
        fillPicture = new Picture();
        canvas = fillPicture.beginRecording(width,height);
        canvas.drawCircle(center.x,center.y,fillRadius,fillPaint);
        fillPicture.endRecording();

        // Nests the three dial pictures, so they must be recorded before this point.
        dialPicture = new Picture();
        canvas = dialPicture.beginRecording(width,height);
        drawDial(canvas);
        dialPicture.endRecording();

        // Groups the minor and major ticks so that draw can rotate them as one picture.
        ticksPicture = new Picture();
        canvas = ticksPicture.beginRecording(width,height);
        drawTickLayer(canvas);
        ticksPicture.endRecording();

    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        onAngleChanged(rotationAngle);
        handleVibration(rotationAngle);
    }

    public void setOrientation(OrientationData orientation) {
        this.orientation = orientation;
    }

    public void setCompact(boolean compact) {
        isCompact = compact;
    }

    /**
     * The white, gold and green themes share one palette and every other theme uses the second
     * one; both draw north in red. The closing initialize re-records all pictures with the new
     * colours.
     */
    public void setTheme(ThemeUpdateListener.UiThemeType type){
        if (type == ThemeUpdateListener.UiThemeType.WHITE
                || type == ThemeUpdateListener.UiThemeType.GOLD
                || type == ThemeUpdateListener.UiThemeType.GREEN) {
            mainTextColor = context.getColor(R.color.green2);
            tiltTextColor = context.getColor(R.color.green4);
            circleFillColor = context.getColor(R.color.green1);
            outerRingColor = context.getColor(R.color.dark1);
            ringColor = context.getColor(R.color.bkg2);
            scaleColor = context.getColor(R.color.gray6);
            tickColor = Color.GRAY;
            degreeTextColor = context.getColor(R.color.green2);
            northTextColor = Color.RED;
            innerRingColor = Color.DKGRAY;
        } else {
            mainTextColor = context.getColor(R.color.gray2);
            tiltTextColor = context.getColor(R.color.green1);
            circleFillColor = context.getColor(R.color.green4);
            outerRingColor = context.getColor(R.color.white2);
            ringColor = context.getColor(R.color.brone);
            scaleColor = context.getColor(R.color.gray6);
            tickColor = context.getColor(R.color.gray1);
            degreeTextColor = context.getColor(R.color.gray2);
            northTextColor = Color.RED;
            innerRingColor = Color.GRAY;
        }
        initialize();
    }
}
