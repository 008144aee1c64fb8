/*
 * Draws a compass face onto a Canvas in layers: a shadow dial Picture that can turn with the
 * azimuth, a fixed Picture of two tick arcs, pointer bitmaps, two badge Pictures, and two live
 * tick arcs for magnetic field and altitude, each labelled with text along the ring. setSize and
 * setTheme call refresh, which recentres and runs initResources to rebuild paints, bitmaps, rects
 * and recorded Pictures from the current size, theme and wideScreen flag. Until that has run, the
 * Pictures and bitmaps are null. draw reads the SensorData returned by getSensorData on every
 * pass. The two live arc paths are cached and rebuilt only when the canvas size or the reading
 * changes.
 */
package com.brinorix.supercompass.compassdrawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.brinorix.supercompass.R;

import java.util.Locale;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.dialog.StringUtils;
import sensor.SensorData;

public class CompassDrawer3 implements ThemeUpdateListener {

    /**
     * Converts a design size in pt to pixels, using a wider reference width on wide screens.
     */
    private float scale(float value) {
        // Scales the pt size by 1080/790 on wide screens and by 1080/750 otherwise, so wide
        // screens get sizes about 5% smaller. Any change to wideScreen affects only values
        // computed in the next initResources.
        return wideScreen ? AutoSizeUtils.pt2px(NewsApplication.instance, value) * 1080 / 790
                : AutoSizeUtils.pt2px(NewsApplication.instance, value) * 1080 / 750;
    }

    /**
     * Stroke paint carrying the red-to-green gradient built in initResources. It draws the
     * magnetic arc, and altTickPaint is copied from it.
     */
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scratchPath = new Path();

    private final SensorData sensorData = new SensorData();
    private final SensorData secondarySensorData = new SensorData();
    private Point center = new Point();
    private Picture dialPicture, staticPicture, altPicture, magPicture;

    private Rect shadowRect, sixAngleRect, pointerRect, altRect, magRect;

    private Bitmap shadowBitmap, altBitmap, magBitmap, sixAngleBitmap, pointerBitmap, pointerMirrorBitmap;
    private float radius, tickLength, degreeRadius, ringRadius, textRadius;
    private String magText, altText;

    /**
     * Magnetic reading used when magTickPath was last built. It is compared with the current
     * reading so the path is rebuilt only on change.
     */
    private float lastMagValue;
    /**
     * Arc lengths in degrees, from 0 to 100, of the magnetic and altitude tick arcs. Zero means
     * the arc is skipped.
     */
    float magSweep = 0;
    float altSweep = 0;

    private int textColor;

    private Context context;
    private final Typeface typeface;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private final Paint tickPaint = new Paint();
    private final Path northTickPath = new Path();
    private final Path magTickPath = new Path();
    /**
     * Starts at -1 so the first draw normally builds the altitude path.
     */
    private float lastAltitude = -1;

    private final Paint altTickPaint = new Paint();
    private final Path altTickPath = new Path();
    private final Path altitudeTickPath = new Path();
    private boolean rotateDial = true;
    private boolean wideScreen;
    private ThemeUpdateListener.UiThemeType theme = UiThemeType.DESIGNDARK;

    /**
     * Values read from integer resources in initResources. scaleDirection is subtracted from the
     * text size; the others are angles in degrees where labels sit on the ring.
     */
    private int scaleDirection = 0;
    private int magValueAngle = 0;
    private int magTextAngle = 0;
    private int altValueAngle = 0;
    private int altTextAngle = 0;

    public CompassDrawer3(Context ctx) {
        this.context = ctx;
        typeface = Typeface.DEFAULT;
    }

    private void drawAltitude(Canvas c) {
        // Rebuilds the path only when the canvas size or altitude differs from the cached values.
        // Altitude is mapped onto at most 100 degrees, reached at 4000 and above.
        if(viewWidth != c.getWidth() || viewHeight != c.getHeight() || lastAltitude != sensorData.getAltitude()) {
            float altp = Math.min(1f, sensorData.getAltitude() / 4000);
            altSweep = altp * 100;
            altitudeTickPath.reset();
            // Places one tick every 2.5 degrees clockwise from 130 degrees, with the limit padded
            // by 1 so the last tick is included. Example: altitude 1000 gives altp 0.25 and a
            // limit of 26, so ticks at i = 0, 2.5, ..., 25, which is 11 ticks.
            for (float i = 0; i <= altp * 100 + 1.0f; i += 2.5f) {
                altitudeTickPath.moveTo(center.x + (float) (radius * Math.cos(Math.toRadians(130f + i))), center.y + (float) (radius * Math.sin(Math.toRadians(130f + i))));
                altitudeTickPath.lineTo(center.x + (float) ((radius + tickLength) * Math.cos(Math.toRadians(130f + i ))), center.y + (float) ((radius + tickLength) * Math.sin(Math.toRadians(130f + i ))));
            }
            lastAltitude = sensorData.getAltitude();
        }

        if(altSweep != 0)c.drawPath(altitudeTickPath, altTickPaint);
        String altText2 = String.format(Locale.SIMPLIFIED_CHINESE, "%d米", (int) sensorData.getAltitude());
        // The value label is moved one degree further per character of its text. The fixed title
        // sits at altTextAngle.
        drawRotatedText(c, altValueAngle + altText2.length(), altText2, textRadius, textPaint);
        drawRotatedText(c, altTextAngle, this.altText, textRadius, textPaint);
    }

    private void drawDial(Canvas c) {
        c.save();
        // When rotateDial is set the dial turns by the azimuth and drawPointer keeps the pointer
        // still. When it is not set, the dial stays still and the pointer turns instead.
        if(rotateDial){
            c.rotate((float) sensorData.getAzimuth(), center.x, center.y);
        }else{
            c.rotate(0, center.x, center.y);
        }
        c.drawPicture(dialPicture);
        c.restore();
    }

    private void drawStaticLayer(Canvas c) {
        c.drawPicture(staticPicture);
    }

    private void drawSideBadges(Canvas c) {
        c.save();
        c.drawPicture(altPicture);
        c.drawPicture(magPicture);
        c.restore();
    }

    private void drawMagnetic(Canvas c) {
        if(viewWidth != c.getWidth() || viewHeight != c.getHeight() || lastMagValue != sensorData.getMagneticField()) {
            // Maps the field onto at most 100 degrees, reached at 160 and above.
            float magp = Math.min(1f, sensorData.getMagneticField() / 160);
            magSweep = (magp*100);
            magTickPath.reset();
            // Ticks run counterclockwise from 410 degrees, which is 50 degrees, so the arc grows
            // back over the static north arc from its far end. Example: a field of 80 gives
            // magSweep 50 and ticks from 410 down to 360, which is 21 ticks.
            for (float i = 0; i <= magSweep; i += 2.5f) {
                magTickPath.moveTo(center.x + (float) (radius * Math.cos(Math.toRadians(410 - i))), center.y + (float) (radius * Math.sin(Math.toRadians(410 - i))));
                magTickPath.lineTo(center.x + (float) ((radius + tickLength) * Math.cos(Math.toRadians(410 - i))), center.y + (float) ((radius + tickLength) * Math.sin(Math.toRadians(410 - i))));
            }
            lastMagValue = sensorData.getMagneticField();
        }

        if(magSweep != 0)c.drawPath(magTickPath, gradientPaint);

        String magText2 = String.format(Locale.SIMPLIFIED_CHINESE, "%d微特 ", (int) sensorData.getMagneticField());
        // Unlike the altitude label, this value label moves back one degree per character, toward
        // the other side of its anchor angle.
        drawRotatedText(c, magValueAngle - magText2.length(), magText2, textRadius, textPaint);
        drawRotatedText(c, magTextAngle, this.magText, textRadius, textPaint);
    }

    /**
     * Places text centred on the point at the given angle on a circle of radius points around
     * center, then rotates it tangent to that circle. Empty text draws nothing.
     */
    private void drawRotatedText(Canvas c, float angle, String text, float points, Paint paint) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        float px = (float) Math.cos(Math.toRadians(angle)) * points;
        float py = (float) Math.sin(Math.toRadians(angle)) * points;
        float tx2 = px + center.x;
        float ty2 = py + center.y;
        c.save();
        c.translate(tx2, ty2);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float b = fm.ascent + fm.descent;
        // Angles between 0 and 184 lie on the lower half, because y grows downward. There the text
        // is turned the other way so it reads upright. Its baseline is shifted by
        // -(ascent+descent) so the glyphs still extend outward from the circle, as they do on the
        // upper half.
        if(angle > 0f && angle < 184.0f){
            c.rotate(angle + 270.0f);
            c.drawText(text, -(paint.measureText(text))/2, -b, paint);
        }else{
            c.rotate(angle + 90.0f);
            c.drawText(text, -(paint.measureText(text))/2, 0, paint);
        }
        c.restore();
    }

    private void drawPointer(Canvas c) {
        try {
            c.save();
            if (rotateDial) {
                c.rotate(0f, center.x, center.y);
            } else {
                // Counter-rotates the pointer by the azimuth when the dial itself stays fixed.
                c.rotate(-(float) sensorData.getAzimuth(), center.x, center.y);
            }
            // SensorData chooses between the normal and the mirrored pointer image.
            if (sensorData.isNormalPointer()) {
                c.drawBitmap(pointerBitmap, null, pointerRect, null);
            } else {
                c.drawBitmap(pointerMirrorBitmap, null, pointerRect, null);
            }
            c.restore();
            // Drawn after restore, so the six-angle overlay is never rotated.
            c.drawBitmap(sixAngleBitmap, null, sixAngleRect, null);
        }catch (NullPointerException npe){}
    }

    /**
     * The order sets the stacking: the dial is at the bottom and the live arcs and their labels
     * are on top.
     */
    protected void draw(Canvas c) {
        drawDial(c);
        drawStaticLayer(c);
        drawPointer(c);
        drawSideBadges(c);
        drawMagnetic(c);
        drawAltitude(c);
    }

    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // Nothing is rebuilt unless both dimensions are non-zero.
        refresh();
    }

    public SensorData getSensorData() {
        return this.sensorData;
    }
    public SensorData getSecondarySensorData() {
        return this.secondarySensorData;
    }

    public void updateCenter(int width, int height) {
        // Integer halves, so odd sizes round down. For example, 1081 x 1921 gives a centre of
        // (540, 960).
        center= new Point(width /2, height /2);
    }

    /**
     * Requires center to be set first, because every rect and path here is placed relative to it.
     */
    public void initResources(){
        Resources res = NewsApplication.instance.getResources();
        scaleDirection = res.getInteger(com.alrelio.brinorix.baseutil.R.integer.scalePTDirection);
        magValueAngle = res.getInteger(com.alrelio.brinorix.baseutil.R.integer.magVal);
        magTextAngle = res.getInteger(com.alrelio.brinorix.baseutil.R.integer.magText);
        altValueAngle = res.getInteger(com.alrelio.brinorix.baseutil.R.integer.alVal);
        altTextAngle = res.getInteger(com.alrelio.brinorix.baseutil.R.integer.alText);
        radius = scale(310);
        tickLength = scale(25);
        degreeRadius = scale(314);
        ringRadius = scale(316);
        textRadius = scale(313);
        if(theme == UiThemeType.WHITE){
            textColor = ContextCompat.getColor(context, R.color.colorNorthTextWhite);
        }else if(theme == UiThemeType.GREEN){
            textColor = ContextCompat.getColor(context, R.color.colorNorthTextGreen);
        }else if(theme == UiThemeType.BLUE){
            textColor = ContextCompat.getColor(context, R.color.colorNorthTextBlue);
        }else if(theme == UiThemeType.GOLD){
            textColor = ContextCompat.getColor(context, R.color.colorYellowTextNight);
        }else{
            textColor = ContextCompat.getColor(context, R.color.colorYellowText);
        }
        // The gradient runs in absolute canvas y from 0 to scale(580), holding red until 30% of
        // that span and then blending to green. Tick colour therefore depends on screen position,
        // not on arc progress.
        LinearGradient lg = new LinearGradient(0, 0, 0, scale(580), new int[]{Color.RED, Color.GREEN}, new float[]{0.3f, 1.0f}, Shader.TileMode.CLAMP);
        gradientPaint.setShader(lg);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setAntiAlias(true);

        gradientPaint.setStrokeWidth(scale(5));
        // The altitude arc gets its own copy of the gradient paint, taken after the stroke
        // settings are applied.
        altTickPaint.set(gradientPaint);
        tickPaint.reset();
        tickPaint.setColor(textColor);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(scale(5));

        textPaint.setColor(textColor);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize(scale(30-scaleDirection));

        shadowBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_shadow);
        sixAngleBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_six_angle);
        pointerBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_pointer);
        pointerMirrorBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_pointer_mirror);
        altBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_alt);
        magBitmap = BitmapFactory.decodeResource(NewsApplication.instance.getResources(), R.drawable.compass_mag);
        magText = context.getString(R.string.textmagfield);
        altText = context.getString(R.string.title_altitude);
        final int sdw = (int) scale(330);
        final int dw = (int) scale(155);
        final int pw = (int) scale(146);
        final int ph = (int) scale(147);
        // The shadow, six-angle and pointer rects are centred on center. The alt badge sits below
        // and left of centre, and the mag badge below and right of it, mirrored.
        shadowRect = new Rect( center.x - sdw, center.y- sdw, center.x + sdw, center.y + sdw);
        sixAngleRect = new Rect( center.x - dw, center.y- dw, center.x + dw, center.y + dw);
        pointerRect = new Rect( center.x - pw, center.y- ph, center.x + pw, center.y + ph);
        altRect = new Rect( center.x - (int) scale(207), center.y+(int)scale(181), center.x-(int) scale(177), center.y+(int)scale(207));
        magRect = new Rect( center.x+(int)scale(177), center.y+(int)scale(181), center.x+(int)scale(207), center.y+(int)scale(207));

        staticPicture = new Picture();
        Canvas canvas = staticPicture.beginRecording(viewWidth, viewHeight);
        northTickPath.reset();
        // The static layer records two fixed 100-degree tick arcs in the text colour: one from 310
        // to 410 degrees across the top, and one from 130 to 230 degrees underneath the live
        // altitude arc.
        for (float i = 0; i <= 100.0f; i += 2.5f) {
            northTickPath.moveTo(center.x + (float) (radius * Math.cos(Math.toRadians(i + 310f))), center.y + (float) (radius * Math.sin(Math.toRadians(i + 310f))));
            northTickPath.lineTo(center.x + (float) ((radius + tickLength) * Math.cos(Math.toRadians(i + 310f))), center.y + (float) ((radius + tickLength) * Math.sin(Math.toRadians(i + 310f))));
        }

        altTickPath.reset();
        for(float i = 0; i<=100; i+=2.5f){
            altTickPath.moveTo(center.x + (float) (radius * Math.cos(Math.toRadians(130f+i))), center.y + (float) (radius * Math.sin(Math.toRadians(130f+i))));
            altTickPath.lineTo(center.x + (float) ((radius + tickLength) * Math.cos(Math.toRadians(130f+i ))), center.y + (float) ((radius + tickLength) * Math.sin(Math.toRadians(130f+i ))));
        }
        canvas.drawPath(northTickPath, tickPaint);
        canvas.drawPath(altTickPath, tickPaint);
        staticPicture.endRecording();

        dialPicture = new Picture();
        canvas = dialPicture.beginRecording(viewWidth, viewHeight);
        // If the shadow bitmap failed to decode, dialPicture is cleared and the method returns
        // before the badge Pictures are rebuilt.
        if(!Objects.isNull(shadowBitmap) && !Objects.isNull(shadowRect)) {
            canvas.drawBitmap(shadowBitmap, null, shadowRect, null);
        }else{
            dialPicture = null;
            return;
        }
        dialPicture.endRecording();

        altPicture = new Picture();
        canvas = altPicture.beginRecording((int) scale(30), (int) scale(30));
        if(!Objects.isNull(altBitmap) && !Objects.isNull(altRect)) {
            canvas.drawBitmap(altBitmap, null, altRect, null);
        }else{
            altPicture = null;
            return;
        }
        altPicture.endRecording();

        magPicture = new Picture();
        canvas = magPicture.beginRecording((int) scale(30), (int) scale(30));
        if(!Objects.isNull(magBitmap) && !Objects.isNull(magRect)) {
            canvas.drawBitmap(magBitmap, null, magRect, null);
        }else{
            magPicture = null;
            return;
        }
        magPicture.endRecording();
    }

    protected void refresh() {
        // A zero width or height leaves every resource as it was, so a theme set before the first
        // setSize only takes effect once a size arrives.
        if(0 != viewWidth && 0 != viewHeight) {
            updateCenter(viewWidth, viewHeight);
            staticPicture = null;
            initResources();
        }
    }

    public void setRotateDial(boolean rotateDial) {
        this.rotateDial = rotateDial;
    }

    public void setWideScreen(boolean wideScreen){
        this.wideScreen = wideScreen;
    }

    public void setTheme(UiThemeType theme) {
        this.theme = theme;
        // Rebuilds immediately so the new text colour is applied to the paints and the static
        // Picture.
        refresh();
    }

    /**
     * The listener callbacks do nothing. Theme changes reach this class only through setTheme.
     */
    @Override
    public void updateUITheme(UiThemeType uiThemeType) {

    }

    @Override
    public void updateCustomUITheme(CustomThemeType customThemeType) {

    }
}
