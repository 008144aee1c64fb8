package drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.fragment.app.FragmentActivity;

import com.alrelio.brinorix.baseutil.EventBusManager;
import com.brinorix.level.LevelFragment;
import com.brinorix.level.view.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.data.Orientation;
import app.data.OrientationData;

/** The spirit level follows the orientation events that the sensor service posts on the bus. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    @Test
    public void bubbleMovesToTheHigherSide() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LevelFragment fragment = new LevelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LevelView view = (LevelView) fragment.getView();
        LevelThread thread = ReflectionHelpers.getField(view, "levelThread");
        assertTrue("drawing started when the level became visible", thread.isAlive());
        view.onWindowFocusChanged(false); // frames are stepped by hand below

        // lying flat, right edge 10° down: the bubble goes left
        EventBusManager.getInstance().getEventBus().post(new OrientationData(Orientation.LANDING, 0, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 40; i++) thread.step();
        assertEquals(-10f, thread.angleX, 0.01f);
        assertEquals(-10f / LevelThread.MAX_ANGLE, thread.bubbleX, 0.01f);
        assertEquals(0f, thread.bubbleY, 0.01f);

        // standing on the bottom edge, turned 5° so that the right side is higher: the tube's bubble goes right
        double up = Math.toRadians(5);
        float pitch = (float) Math.toDegrees(Math.asin(-Math.cos(up))), roll = -90f;
        EventBusManager.getInstance().getEventBus().post(new OrientationData(Orientation.TOP, pitch, roll, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 40; i++) thread.step();
        assertEquals(5f, thread.angleX, 0.01f);
        assertEquals(5f / LevelThread.MAX_ANGLE, thread.bubbleX, 0.01f);

        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(view.getHolder());
    }
}
