/*
 * Runs its own drawing loop. While drawing is not paused and the fragment is visible, each pass
 * turns the latest pitch and roll into a tilt and bubble position (step) and paints one frame
 * (draw). The UI side feeds it through updateOrientation and setSurfaceSize. These share the
 * thread's lock with step and draw, so a frame never mixes old and new values. Nothing is drawn
 * until resumeDrawing, which also starts the thread the first time; shutdown ends the loop.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;

import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.brinorix.level.LevelFragment;

import app.data.Orientation;
import settings.DisplayType;
import settings.Viscosity;

/**
 * Draws the level on the surface: a round level while the phone lies flat, a tube along the
 * bottom edge while it stands on an edge. The bubble moves toward the higher side and reaches the
 * rim at MAX_ANGLE degrees; a tap switches between degrees and percent.
 */
public class LevelThread extends Thread {
    /**
     * Tilt in degrees that puts the bubble against the rim; any larger tilt is clamped there.
     */
    static final float MAX_ANGLE = 15f;

    private final LevelFragment levelFragment;
    private final SurfaceHolder holder;
    private final Context context;
    private final boolean showAngle;
    private final boolean economy;
    private final Viscosity viscosity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayType displayType;
    /**
     * Volatile because the UI thread sets these flags while the loop reads them.
     */
    private volatile boolean running = true;
    private volatile boolean paused = true;
    /**
     * Zero until setSurfaceSize is called; until then draw paints only the background.
     */
    private int width;
    private int height;
    private int backgroundColor = Color.BLACK;
    private int accentColor = 0xFF53FCF1;
    private Orientation orientation = Orientation.LANDING;
    private float pitch;
    private float roll;
    /** The tilt shown (degrees) and the bubble's offset from the centre, -1..1 of its travel. */
    float angleX, angleY, bubbleX, bubbleY;

    public LevelThread(LevelFragment levelFragment, SurfaceHolder holder, Context context, Handler handler,
                       boolean showAngle, DisplayType displayType, Viscosity viscosity, boolean economy) {
        super("LevelThread");
        this.levelFragment = levelFragment;
        this.holder = holder;
        // The application context outlives the fragment and serves only the preference write in
        // onTouch.
        this.context = context.getApplicationContext();
        this.showAngle = showAngle;
        this.displayType = displayType;
        this.viscosity = viscosity;
        this.economy = economy;
    }

    public synchronized void updateOrientation(Orientation orientation, float azimuth, float pitch, float roll) {
        // A null orientation falls back to the flat, round level.
        this.orientation = orientation == null ? Orientation.LANDING : orientation;
        this.pitch = pitch;
        this.roll = roll;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void applyTheme(ThemeUpdateListener.UiThemeType theme) {
        switch (theme) {
            case GOLD: accentColor = 0xFFE0B040; break;
            case GRAY: accentColor = 0xFFB0B0B0; break;
            case WHITE: accentColor = 0xFFFFFFFF; break;
            case GREEN: accentColor = 0xFF8EE6B8; break;
            case BLUE: accentColor = 0xFF8CC4FF; break;
            default: accentColor = 0xFF53FCF1;
        }
    }

    /** Starts or continues drawing; without resumeToPrior the bubble starts from the centre. */
    public synchronized void resumeDrawing(Context context, boolean resumeToPrior) {
        if (!resumeToPrior) {
            bubbleX = 0;
            bubbleY = 0;
        }
        paused = false;
        // A thread can be started only once, so later resumes just clear paused.
        if (getState() == State.NEW) start();
    }

    public void onTouch(int x, int y) {
        displayType = displayType.next();
        // The new type is saved under preference_display_type so the choice is kept.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("preference_display_type", displayType.name()).apply();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void shutdown() {
        running = false;
        // The interrupt wakes the loop from its sleep, and run then returns at once.
        interrupt();
    }

    @Override
    public void run() {
        while (running) {
            if (!paused && !levelFragment.isInvisible()) {
                step();
                // lockCanvas returns null while the surface is unavailable, and that frame is
                // skipped. unlockCanvasAndPost sits in finally so a failing draw never leaves the
                // canvas locked.
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    try {
                        draw(canvas);
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            try {
                // About 10 frames a second in economy mode and up to 50 otherwise.
                Thread.sleep(economy ? 100 : 20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One frame: the tilt from pitch and roll, and the bubble a step closer to it. */
    synchronized void step() {
        double p = Math.toRadians(pitch), r = Math.toRadians(roll);
        // the "up" direction in the screen's plane: x to the right, y to the top edge
        double ux = -Math.cos(p) * Math.sin(r), uy = -Math.sin(p);
        float targetX = 0, targetY = 0;
        if (orientation == Orientation.LANDING) {
            // Lying flat, each axis's tilt is the arcsine of its component. For the example,
            // angleX is -10°, so the target is -10/15 ≈ -0.67 of the travel.
            angleX = (float) Math.toDegrees(Math.asin(ux));
            angleY = (float) Math.toDegrees(Math.asin(uy));
            targetX = angleX;
            targetY = -angleY;
        } else if (orientation == Orientation.TOP || orientation == Orientation.BOTTOM) {
            // On a top or bottom edge the abs makes the sign of the tilt depend on ux alone,
            // whichever edge the phone stands on.
            angleX = (float) Math.toDegrees(Math.atan2(ux, Math.abs(uy)));
            angleY = 0;
            targetX = angleX;
        } else {
            angleX = (float) Math.toDegrees(Math.atan2(uy, Math.abs(ux)));
            angleY = 0;
            // On a side edge the tilt drives only the vertical offset; it is negated as targetY is
            // in the flat case.
            targetY = -angleX;
        }
        // Each step moves the bubble a fraction k of the remaining gap. With k at 0.5, the example
        // goes from 0 to -0.33 and then to -0.5.
        float k = viscosity.getCoefficient();
        bubbleX += (clamp(targetX / MAX_ANGLE) - bubbleX) * k;
        bubbleY += (clamp(targetY / MAX_ANGLE) - bubbleY) * k;
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }

    private synchronized void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (width == 0 || height == 0) return;
        // Example: a 1000×2000 surface gives radius 400 and bubble 60, so an offset of 1 puts the
        // bubble 340 px from the centre, touching the rim.
        float cx = width / 2f, cy = height / 2f, radius = Math.min(width, height) * 0.4f, bubble = radius * 0.15f;
        paint.setColor(accentColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        if (orientation == Orientation.LANDING) {
            canvas.drawCircle(cx, cy, radius, paint);
            canvas.drawCircle(cx, cy, bubble * 1.3f, paint);
        } else if (orientation == Orientation.TOP || orientation == Orientation.BOTTOM) {
            canvas.drawRoundRect(cx - radius, cy - bubble * 1.3f, cx + radius, cy + bubble * 1.3f, bubble, bubble, paint);
        } else {
            canvas.drawRoundRect(cx - bubble * 1.3f, cy - radius, cx + bubble * 1.3f, cy + radius, bubble, bubble, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + bubbleX * (radius - bubble), cy + bubbleY * (radius - bubble), bubble, paint);
        if (showAngle) {
            // The flat level shows the tilt on both axes; an edge level shows only its one tilt.
            String text = orientation == Orientation.LANDING
                    ? displayType.format(angleX) + "   " + displayType.format(angleY) : displayType.format(angleX);
            paint.setTextSize(radius * 0.2f);
            canvas.drawText(text, cx - paint.measureText(text) / 2, cy + radius + bubble * 3, paint);
        }
    }
}
