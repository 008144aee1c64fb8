/*
 * Runs as an Android service that owns the compass's location and sensor pipeline. onCreate links
 * the location and sensor controller singletons to each other, starts location requests, registers
 * the available sensors on the sensor controller's handler and subscribes to the event bus;
 * onDestroy undoes these steps and releases both controllers. Event handlers forward bus events to
 * the controllers: location and compass updates refresh the location on the main thread, while
 * background handlers re-request location or push a chosen altitude. The background handlers and
 * the teardown block share this object's monitor.
 */
package com.brinorix.supercompass.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alrelio.brinorix.baseutil.AltitudeRefreshEvent;
import com.alrelio.brinorix.baseutil.BusProvider;
import com.alrelio.brinorix.baseutil.PrivacyManager;
import com.alrelio.brinorix.baseutil.ServiceBindEvent;
import com.alrelio.brinorix.baseutil.SettingsManager;

import java.util.Objects;

import appdata.AppDataProvider;
import appdata.BngEvent;
import appdata.CompassUpdateEvent;
import appdata.LocationData;
import appdata.LocationRequestEvent;
import appdata.LocationStateEvent;
import appdata.LocationUpdateEvent;
import appdata.SensorErrorEvent;
import appdata.SettingsChangeEvent;
import appdata.SpeedUpdateEvent;

import appstate.LoginState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompassRotationService extends Service {
    private LocationController locationController = null;
    private SensorController sensorController = null;

    @Override
    public IBinder onBind(Intent intent) {
        PrivacyManager.getInstance().logInfo("servicelifecycle", "onBind->" + getClass().getSimpleName() + "->" + intent.toString());
        // Each bind gets a fresh LocalBinder, which has no methods, so a client learns only that
        // the connection succeeded.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrivacyManager.getInstance().logInfo("servicelifecycle", "onCreate->" + getClass().getSimpleName());

        if (null == locationController) {
            locationController = LocationController.getInstance();
        }
        if (null == sensorController) {
            sensorController = SensorController.getInstance();
        }
        // The two controllers hold references to each other, so both links are set before any
        // request or listener can use them.
        locationController.setSensorController(sensorController);
        sensorController.setLocationController(locationController);
        // Throws NullPointerException and aborts creation if the login state singleton is
        // unavailable.
        Objects.requireNonNull(LoginState.getInstance());
        // The saved flag is copied onto the controller before it is applied, so later code that
        // reads useConsistGps sees the stored preference.
        locationController.useConsistGps = SettingsManager.getInstance().getBoolean("SHOULDUSECONSISTGPS");
        locationController.applyConsistGps(this, locationController.useConsistGps);
        try {
            locationController.requestSpeedLocation(LocationController.getInstance().speedLocationListener);
        } catch (Exception e) {
            // A failure here is rethrown unchecked, which aborts onCreate, so nothing after this
            // point runs, including sensor and bus registration.
            throw new RuntimeException(e);
        }
        // Only one heading source is registered: the orientation sensor when present, otherwise
        // the rotation vector sensor.
        if (SettingsManager.getInstance().hasOrientationSensor()) {
            // Sampling period 3 is SensorManager.SENSOR_DELAY_NORMAL and 5 * 1000 is a maximum
            // report latency of 5000 microseconds, the same for every sensor below; events arrive
            // on the sensor controller's handler, and the returned success flag is only logged.
            boolean rotationpal = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getOrientationListener(), SettingsManager.getInstance().getOrientationSensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 方向传感器:::" + rotationpal);
        } else if (SettingsManager.getInstance().hasRotationVectorSensor()) {
            boolean riportation = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getRotationVectorListener(), SettingsManager.getInstance().getRotationVectorSensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 旋转矢量传感器:::" + riportation);
        }
        if (SettingsManager.getInstance().hasGravitySensor()) {
            boolean gpal = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getGravityListener(), SettingsManager.getInstance().getGravitySensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 重力传感器:::" + gpal);
        }
        if (SettingsManager.getInstance().hasAccelerometerSensor()) {
            boolean aPal = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getAccelerometerListener(), SettingsManager.getInstance().getAccelerometerSensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 加速度传感器:::" + aPal);
        }
        if (SettingsManager.getInstance().hasMagneticSensor()) {
            boolean mpal = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getMagneticListener(), SettingsManager.getInstance().getMagneticSensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 磁场传感器:::" + mpal);
        }
        if (SettingsManager.getInstance().hasPressureSensor()) {
            boolean ppal = SettingsManager.getInstance().getSensorManager().registerListener(sensorController.getPressureListener(), SettingsManager.getInstance().getPressureSensor(), 3, 5 * 1000, sensorController.getHandler());
            PrivacyManager.getInstance().logError("CheckSensor", "注册监听 气压传感器:::" + ppal);
        }
        // Subscribing only after the controllers are set up means the main-thread handlers, which
        // use locationController without a null check, cannot run before it exists.
        registerEventBus();
        try {
            // Initialization errors are only printed, so the service stays up even if the location
            // client fails to start.
            locationController.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When a cached location exists, the sensor controller gets it and its altitude before any
        // new fix arrives; with no cached data this step is skipped.
        LocationData locationData = AppDataProvider.getInstance().getLocationData();
        if (!Objects.isNull(locationData)) {
            sensorController.setLocationData(locationData);
            sensorController.updateAltitude(locationData.getAltitude(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrivacyManager.getInstance().logInfo("servicelifecycle", "CompassRotationService onDestroy->" + getClass().getSimpleName());
        // Each teardown call sits in its own try block, so one failure does not skip the cleanup
        // that follows.
        try {
            locationController.destroyLocationClient();
            PrivacyManager.getInstance().logInfo("servicelifecycle", "destroy LocationClient");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            locationController.destroySpeedLocationClient();
            PrivacyManager.getInstance().logInfo("servicelifecycle", "destroy Speed LocationClient");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unsubscribing before the controllers are nulled keeps new events from reaching handlers
        // once the fields are cleared.
        unregisterEventBus();
        try {
            // All six listeners are removed, whichever were registered in onCreate, and any
            // exception is ignored.
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getGravityListener());
        } catch (Exception e) {
        }
        try {
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getMagneticListener());
        } catch (Exception e) {
        }
        try {
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getAccelerometerListener());
        } catch (Exception e) {
        }
        try {
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getOrientationListener());
        } catch (Exception e) {
        }
        try {
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getRotationVectorListener());
        } catch (Exception e) {
        }
        try {
            SettingsManager.getInstance().getSensorManager().unregisterListener(sensorController.getPressureListener());
        } catch (Exception e) {
        }
        // Holding this object's monitor keeps the synchronized background handlers from running
        // mid-teardown; once the fields are null, those handlers return early.
        synchronized (this) {
            sensorController.stop();
            locationController.stop();
            if (null != locationController) {
                locationController.release();
                locationController = null;
            }
            if (null != sensorController) {
                sensorController.release();
                sensorController = null;
            }
        }
    }

    public class LocalBinder extends Binder {
    }

    /**
     * The isRegistered check avoids EventBus rejecting a second registration of the same
     * subscriber.
     */
    private void registerEventBus() {
        if (!BusProvider.getInstance().getEventBus().isRegistered(this)) {
            BusProvider.getInstance().getEventBus().register(this);
        }
    }

    /**
     * Skips unregistering when not subscribed, so a repeated call has no effect.
     */
    private void unregisterEventBus() {
        if (BusProvider.getInstance().getEventBus().isRegistered(this)) {
            BusProvider.getInstance().getEventBus().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationUpdateEvent locationUpdateEvent) {
        locationController.locationUpdate = locationUpdateEvent;
        locationController.updateLocation(locationController.location);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompassUpdateEvent compassUpdateEvent) {
        locationController.compassUpdate = compassUpdateEvent;
        locationController.updateLocation(locationController.location);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBng(SpeedUpdateEvent bngEvent) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEventBackgroundThread(AltitudeRefreshEvent bngEvent) {
        if (null == locationController || null == sensorController) {
            return;
        }
        // -999 marks that no altitude value is available
        double d;
        // Source priority is the pressure altitude when the device has a pressure sensor,
        // otherwise the GPS altitude, otherwise the last known altitude. For example, with no
        // pressure sensor, no GPS altitude and a last altitude of 48.5, d becomes 48.5 and is
        // pushed to the sensor controller.
        if (!SettingsManager.getInstance().hasPressureSensor()) {
            if (Objects.isNull(locationController.gpsAltitude)) {
                if (!Objects.isNull(locationController.lastAltitude)) {
                    d = locationController.lastAltitude;
                } else {
                    d = -999;
                }
            } else {
                if (!Objects.isNull(locationController.gpsAltitude)) {
                    d = locationController.gpsAltitude;
                } else {
                    d = -999;
                }
            }
        } else {
            // With a pressure sensor present, GPS values are never consulted, so a missing
            // pressure reading yields no update even when a GPS altitude exists.
            if (!Objects.isNull(locationController.pressureAltitude)) {
                d = locationController.pressureAltitude;
            } else {
                d = -999;
            }
        }
        // The -999 case is dropped, so the sensor controller keeps its previous altitude.
        if (-999 != d) {
            sensorController.updateAltitude(d, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationRequestEvent ev) {
        locationController.updateLocation(locationController.location);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SensorErrorEvent ev) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEventMainThread(LocationStateEvent ev) {
        if (null == locationController) {
            return;
        }
        // When location is enabled, both the main and speed requests are restarted and any failure
        // propagates unchecked; when it is disabled, only the main request is re-issued, with a
        // null listener.
        if (ev.isEnabled()) {
            try {
                locationController.requestLocation(locationController.locationListener, 200);
                locationController.requestSpeedLocation(LocationController.getInstance().speedLocationListener);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        } else {
            locationController.requestLocation(null, 200);

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onEventBng(BngEvent bngEvent) {
        if (null == locationController) {
            return;
        }
        try {
            locationController.requestLocation(locationController.locationListener, 100);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            locationController.requestSpeedLocation(LocationController.getInstance().speedLocationListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventIfBind(ServiceBindEvent bngEvent) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsChangeEvent ev) {
        // Applies the event's value directly, without reading the saved setting as onCreate does.
        locationController.applyConsistGps(this, ev.getValue());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PrivacyManager.getInstance().logInfo("servicelifecycle", "onUnBind->" + getClass().getSimpleName() + "->" + intent.toString());
        // The base Service returns false here, so onRebind is not called for later binds.
        return super.onUnbind(intent);
    }
}
