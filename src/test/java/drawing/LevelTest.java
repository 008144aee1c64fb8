package drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.brinorix.level.view.LevelView;
import com.brinorix.supercompass.activities.LevelActivity;
import com.brinorix.supercompass.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.compass.Feed;

/** From the tools tab: the spirit level follows the device's tilt through its sensor service. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private static final float G = 9.81f;

    /** The device held so that gravity reads (x, y, z); frames of the level run meanwhile. */
    private static void hold(double x, double y, double z) {
        Feed.sensor(Sensor.TYPE_ACCELEROMETER, 3, (float) x, (float) y, (float) z);
        Feed.sensor(Sensor.TYPE_MAGNETIC_FIELD, 3, -20f, 0f, -40f);
        Feed.settle(1200);
    }

    @Test
    public void bubbleMovesToTheHigherSide() {
        Feed.device(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        AppDriver app = AppDriver.start("", "");
        for (String s : "click:posBtn;wait:3000;click:action_nav_tools;click:toLevel".split(";")) app.step(s);
        assertTrue(app.current() instanceof LevelActivity);
        LevelView view = (LevelView) ((ViewGroup) app.view("fragment")).getChildAt(0);
        LevelThread thread = ReflectionHelpers.getField(view, "levelThread");
        assertTrue("drawing started when the level became visible", thread.isAlive());

        // lying flat, right edge 10° down: the bubble goes left
        double a = Math.toRadians(10);
        hold(-G * Math.sin(a), 0, G * Math.cos(a));
        synchronized (thread) {
            assertEquals(-10f, thread.angleX, 0.1f);
            assertEquals(-10f / LevelThread.MAX_ANGLE, thread.bubbleX, 0.01f);
            assertEquals(0f, thread.bubbleY, 0.01f);
        }

        // stood up on the bottom edge, then turned 5° so that the right side is higher: the tube's bubble goes right
        hold(0, G * Math.sin(Math.toRadians(60)), G * Math.cos(Math.toRadians(60)));
        a = Math.toRadians(5);
        hold(G * Math.sin(a), G * Math.cos(a), 0);
        synchronized (thread) {
            assertEquals(5f, thread.angleX, 0.1f);
            assertEquals(5f / LevelThread.MAX_ANGLE, thread.bubbleX, 0.01f);
        }

        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(view.getHolder());
    }
}
