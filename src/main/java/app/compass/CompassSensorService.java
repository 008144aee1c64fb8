/*
 * Registers an OrientationTracker's listeners with the system SensorManager for each sensor that
 * CompassSettings reports available, with all events delivered on the tracker's own handler. It
 * also subscribes to the event bus for altitude progress and location fixes. The orientation
 * sensor is preferred as the heading source, and the rotation vector sensor is used only when it
 * is missing. start calls stop first, so a restart unregisters the old listeners and stops the old
 * handler thread before a new tracker is made. The bus handlers read the field once into a local,
 * so a concurrent stop cannot null it between the check and the use.
 */
package app.compass;

import android.hardware.SensorManager;

import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import app.data.BngEvent;
import app.data.LocationInfo;
import app.data.ProgressEvent;
import app.data.StateHolder;
import app.data.WeatherInfo;

import org.greenrobot.eventbus.Subscribe;

public class CompassSensorService {
    private OrientationTracker sensors = null;

    private void registerBus() {
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this);
        }
    }

    private void unregisterBus() {
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this);
        }
    }

    public synchronized void start() {
        stop();
        Logger.getInstance().notice("servicelifecycle", "onCreate->" + getClass().getSimpleName());
        sensors = new OrientationTracker();
        // Only one heading source is ever registered: orientation if it is available, otherwise
        // rotation vector, otherwise neither.
        if (CompassSettings.getInstance().getOrientationAvailable()) {
            // This uses normal sampling with a 5000 microsecond maximum report latency, so events
            // may be batched up to 5 ms. The boolean result is only logged; a false result does
            // not stop start.
            boolean registered = CompassSettings.getInstance().getSensorManager().registerListener(sensors.getOrientationListener(), CompassSettings.getInstance().getOrientationSensor(), SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "方向传感器:::" + registered);
        } else if (CompassSettings.getInstance().getRotationVectorAvailable()) {
            boolean registered = CompassSettings.getInstance().getSensorManager().registerListener(sensors.getRotationListener(), CompassSettings.getInstance().getRotationVectorSensor(), SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "旋转矢量传感器:::" + registered);

        }
        // Gravity, accelerometer, magnetic and pressure are checked independently, so any mix of
        // them can run beside the heading source.
        if (CompassSettings.getInstance().getGravityAvailable()) {
            boolean registered = CompassSettings.getInstance().getSensorManager().registerListener(sensors.getGravityListener(), CompassSettings.getInstance().getGravitySensor(), SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "重力传感器:::" + registered);
        }

        if (CompassSettings.getInstance().getAccelerometerAvailable()) {
            boolean registered = CompassSettings.getInstance().getSensorManager().registerListener(sensors.getAccListener(), CompassSettings.getInstance().getAccelerometerSensor(), SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "加速度传感器:::" + registered);
        }

        if (CompassSettings.getInstance().getMagneticAvailable()) {
            boolean registered = CompassSettings.getInstance().getSensorManager().registerListener(sensors.getMagListener(), CompassSettings.getInstance().getMagneticSensor(), SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "磁场传感器:::" + registered);
        }
        if(CompassSettings.getInstance().getPressureAvailable()){
            boolean registered =  CompassSettings.getInstance().getSensorManager().registerListener(sensors.getPressureListener(),  CompassSettings.getInstance().getPressureSensor(),SensorManager.SENSOR_DELAY_NORMAL, 5000, sensors.getHandler());
            Logger.getInstance().info("CheckSensor", "气压传感器:::" + registered);
        }
        // Bus registration comes after every listener is in place and the tracker field is set.
        registerBus();
        WeatherInfo wi = StateHolder.getInstance().getInfo();
        // If StateHolder already holds weather info, the tracker is seeded from it before any
        // ProgressEvent arrives; with no info, it waits for events.
        if (!Objects.isNull(wi)) {
            sensors.setAltitudeData(wi);
            sensors.updateAltitude(wi.getWindSpeed(),false);
        }
    }

    public synchronized void stop() {
        Logger.getInstance().notice("servicelifecycle", "CompassRotationService onDestroy->" + getClass().getSimpleName());
        unregisterBus();
        if (!Objects.isNull(sensors)) {
            // Each listener is unregistered in its own try block, so one failure does not skip the
            // rest. All six are removed whether or not start registered them.
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getGravityListener());
            } catch (Exception ignored) {
            }
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getMagListener());
            } catch (Exception ignored) {
            }
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getAccListener());
            } catch (Exception ignored) {
            }
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getOrientationListener());
            } catch (Exception ignored) {
            }
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getRotationListener());
            } catch (Exception ignored) {
            }
            try {
                CompassSettings.getInstance().getSensorManager().unregisterListener(sensors.getPressureListener());
            } catch (Exception ignored) {
            }
            // The handler thread is stopped only after every listener is removed, so no new sensor
            // events are posted to it.
            sensors.stopHandlerThread();
            sensors = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(ProgressEvent data) {
        // The local copy keeps the null check and the call on the same tracker, even if stop runs
        // on another thread.
        OrientationTracker tracker = sensors;
        if (!Objects.isNull(tracker)) {
            tracker.updateAltitude(data.getProgress(),false);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(LocationInfo data) {
        // The fix gives the tracker its place for the declination.
        OrientationTracker tracker = sensors;
        // Only a non-null location with error code 0 replaces the tracker's location, so a failed
        // fix keeps the last good one.
        if (!Objects.isNull(tracker) && !Objects.isNull(data.getAmapLocation()) && data.getAmapLocation().getErrorCode() == 0) {
            tracker.location = data.getAmapLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBng(BngEvent data) {
        throw null;
    }
}
