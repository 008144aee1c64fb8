package app.compass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.HashMap;
import java.util.Map;

import app.data.StateHolder;

/** Test device: sensors, a GPS fix and time, fed the way the platform delivers them. */
public final class Feed {
    private static final Map<Integer, SensorEvent> events = new HashMap<>();

    /** Fresh state, with these sensor types on board and location allowed. */
    public static void device(int... sensorTypes) {
        StateHolder.getInstance().reset();
        events.clear();
        Context app = RuntimeEnvironment.getApplication();
        for (int t : sensorTypes) shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(t));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** One reading; like the platform, each sensor reuses its event object. Waits out the tracker's sampling gap first. */
    public static void sensor(int type, int accuracy, float... values) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(type);
        SensorEvent e = events.computeIfAbsent(type, t -> SensorEventBuilder.newBuilder(sensor, values.clone()).build());
        System.arraycopy(values, 0, e.values, 0, values.length);
        e.accuracy = accuracy;
        sleep(type == Sensor.TYPE_PRESSURE ? 180 : 70);
        shadowOf(sm).sendSensorEventToListeners(e, sensor);
    }

    public static void fix(double lat, double lng, double altitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAltitude(altitude);
        l.setAccuracy(8);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        settle(100);
    }

    /** Lets the bus's background thread and the UI timers run, then what they posted to the main thread. */
    public static void settle(long ms) {
        sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
        sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
