/*
 * Hosts an orientation display on a SurfaceView and hands all rendering to a LevelThread, which it
 * creates lazily, feeds and tears down. The thread is built by whichever of resume() or
 * surfaceCreated() runs first after setLevelFragment() has supplied the fragment, using
 * preferences for angle display, display type, viscosity and economy mode. Sensor readings, taps,
 * window focus and theme changes reach the thread only while it exists, so they are dropped before
 * creation or after surfaceDestroyed(). surfaceDestroyed() pauses, shuts down and forgets the
 * thread, so the next creation call builds a fresh one.
 */
package com.brinorix.level.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alrelio.brinorix.baseutil.NewsApplication;
import com.alrelio.brinorix.baseutil.ThemeUpdateListener;
import com.brinorix.level.LevelFragment;
import com.brinorix.level.R;

import app.data.Orientation;

import settings.DisplayType;
import settings.Viscosity;

import drawing.LevelThread;

public class LevelView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private final Context context;

    /** The drawing thread. */
    private LevelThread levelThread;
    /**
     * Must be set through setLevelFragment() before resume() or surfaceCreated(); while it is null
     * neither method builds a thread.
     */
    LevelFragment levelFragment;

    /**
     * Colour handed to each newly built thread; applyTheme() changes it, but an existing thread
     * only receives the theme, so a changed colour takes effect for the next thread built.
     */
    int backgroundColor = Color.BLACK;

    public LevelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        // register for callbacks to SurfaceHolder.Callback
        // we are implementing the interface
        this.getHolder().addCallback(this);

        setFocusable(true);
        setOnTouchListener(this);
    }

    /*
     * retrieve new data from sensors manager
     */
    public void updateData(Orientation newOrientation, float azimuth, float pitch, float roll)
    {
        // Readings that arrive before the thread exists, or after the surface is destroyed, are
        // discarded rather than buffered.
        if (levelThread != null) {
            levelThread.updateOrientation(newOrientation, azimuth, pitch, roll);
        }
    }
    /*
     * setup and resume the drawing
     */
    public void resume(boolean resumeToPrior)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // create the drawing thread
        if (levelThread == null && levelFragment != null) {
            // valueOf throws IllegalArgumentException if the stored string names no DisplayType or
            // Viscosity constant; the defaults "ANGLE" and "MEDIUM" are used only when the key is
            // absent.
            levelThread = new LevelThread(levelFragment, this.getHolder(), getContext(), new Handler(),
                    prefs.getBoolean("preference_show_angle", true),
                    DisplayType.valueOf(prefs.getString("preference_display_type", "ANGLE")),
                    Viscosity.valueOf(prefs.getString("preference_viscosity", "MEDIUM")),
                    prefs.getBoolean("preference_economy", false));
            levelThread.setBackgroundColor(backgroundColor);
        }
        // start the drawing thread
        if (levelThread != null) {
            // Runs for a thread just built or one kept from earlier; resumeToPrior is passed
            // through unchanged.
            levelThread.resumeDrawing(getContext(), resumeToPrior);
        }
    }

    public void applyTheme(ThemeUpdateListener.UiThemeType theme) {
        if (levelThread != null) {
            levelThread.applyTheme(theme);
        }
        // The thread is themed before backgroundColor changes, and a theme not listed here leaves
        // the previous colour in place. Example: GOLD loads bg_yellow from the base library's
        // resources, while DESIGNDARK, WHITE, GREEN and BLUE all use black.
        if (ThemeUpdateListener.UiThemeType.DESIGNDARK == theme) {
            backgroundColor = Color.BLACK;
        } else if (ThemeUpdateListener.UiThemeType.GRAY == theme) {
            // GRAY reads its colour through NewsApplication.instance, so that static field must
            // already hold the application.
            backgroundColor = NewsApplication.instance.getResources().getColor(R.color.black);
        } else if (ThemeUpdateListener.UiThemeType.GOLD == theme) {
            backgroundColor = NewsApplication.instance.getResources().getColor(com.alrelio.brinorix.baseutil.R.color.bg_yellow);
        } else if (ThemeUpdateListener.UiThemeType.WHITE == theme) {
            backgroundColor = Color.BLACK;
        } else if (ThemeUpdateListener.UiThemeType.GREEN == theme) {
            backgroundColor = Color.BLACK;
        } else if (ThemeUpdateListener.UiThemeType.BLUE == theme) {
            backgroundColor = Color.BLACK;
        }
    }

    /*
     * OnTouchListener implementation
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only the initial press is forwarded, as integer pixel coordinates; moves and releases
        // are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (levelThread != null) {
                levelThread.onTouch((int) event.getX(), (int) event.getY());
            }
        }
        // Returning true claims the whole gesture, so later events of it keep coming to this
        // listener.
        return true;
    }

    /*
     * called when the window focus is changed
     * @see android.view.View#onWindowFocusChanged(boolean)
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        if (levelThread != null) {
            // Losing window focus pauses drawing and regaining it unpauses, without rebuilding the
            // thread.
            levelThread.setPaused(!hasWindowFocus);
        }
    }

    public void setLevelFragment(LevelFragment levelFragment) {
        this.levelFragment = levelFragment;
    }

/*
 * SurfaceView implementation
 */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Size changes arriving while no thread exists are not recorded here.
        if(levelThread != null)
            levelThread.setSurfaceSize(width, height);
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // retrieves user preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // create the drawing thread
        if (levelThread == null && levelFragment != null) {
            // Same construction as in resume(), but with the holder passed in by the callback and
            // followed by levelFragment.setTheme(), which resume() does not call.
            levelThread = new LevelThread(levelFragment, holder, getContext(), new Handler(),
                    prefs.getBoolean("preference_show_angle", true),
                    DisplayType.valueOf(prefs.getString("preference_display_type", "ANGLE")),
                    Viscosity.valueOf(prefs.getString("preference_viscosity", "MEDIUM")),
                    prefs.getBoolean("preference_economy", false));
            levelThread.setBackgroundColor(backgroundColor);
            levelFragment.setTheme();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // stop the drawing thread before the surface goes away
        if(levelThread != null) {
            // Drawing is paused before shutdown(); clearing the field afterwards lets resume() or
            // surfaceCreated() build a new thread.
            levelThread.setPaused(true);
            levelThread.shutdown();
            levelThread = null;
        }
        System.gc();
    }



}
