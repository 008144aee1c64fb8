/*
 * Turns Android sensor samples into a compass heading, a screen-facing direction, and barometric
 * pressure and altitude, then publishes each result to StateHolder and the event bus. Each
 * listener drops samples that arrive too soon after the last one it handled and passes the rest to
 * an on…Changed method. Angles come from one of three sources: the orientation sensor directly,
 * the rotation vector, or gravity plus magnetometer through the shared rotation matrix.
 * updateOrientation corrects the heading for screen direction and declination before it
 * re-classifies the direction. Pressure samples feed updateAltitude, which also builds the
 * GeomagneticField once a location is set.
 */
package app.compass;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.amap.api.location.AMapLocation;
import com.alrelio.brinorix.basecomponent.tools.PlayVoiceUtil;
import com.alrelio.brinorix.basecomponent.tools.UpdateUITimerObservable;
import com.alrelio.brinorix.baseutil.CompassSettings;
import com.alrelio.brinorix.baseutil.EventBusManager;
import com.alrelio.brinorix.baseutil.Logger;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Objects;

import app.data.Orientation;
import app.data.OrientationData;
import app.data.StateHolder;
import app.data.ViewConfig;
import app.data.WeatherInfo;
import compass.CompassDirection;
import app.util.NumberUtil;

/**
 * 磁场和加速度传感器定位方位逻辑代码
 */
public class OrientationTracker {
    // Minimum interval in milliseconds between handled sensor samples
    final int sampleIntervalMs = 55;

    // Minimum interval in milliseconds between handled pressure samples
    final int pressureIntervalMs = 169;
    /**
     * Latest angles in degrees, overwritten by whichever source produced the newest sample, either
     * the orientation sensor or computeAngles.
     */
    float pitch, roll, azimuth;
    /**
     * Gravity vector for the magnetometer path; filled from the gravity sensor, or from the
     * accelerometer when no gravity sensor is reported. It stays null until one of them delivers,
     * and onMagChanged waits for it.
     */
    float[] gravity;
    /**
     * The rotation matrix is shared by the magnetometer and rotation-vector paths. It has 16
     * entries, a 4x4 layout that both SensorManager matrix calls accept; computeAngles reads it
     * into orientationAngles as radians.
     */
    final float[] rotationMatrix = new float[16], orientationAngles = new float[3];

    /**
     * 地磁探测法，用北斗，gps坐标为基准 ，建立当地磁场，计算磁偏角
     */
    public GeomagneticField geomagneticField = null;
    // Magnetic field intensity
    int magnitude = -1, magX = -1, magY = -1, magZ = -1;
    // Accuracy of the magnetic field sensor, accelerometer, rotation vector and orientation sensor
    int magAccuracy = -100, accAccuracy = -100, rotAccuracy = 3, gyroAccuracy = 3;
    /**
     * Reused across samples: created on the first call to updateDirection, then updated in place
     * and reposted.
     */
    OrientationData lastEvent;
    /**
     * Pressure and altitude record that updateAltitude fills and posts; it is created lazily if
     * setAltitudeData was never called.
     */
    WeatherInfo altitudeData;
    /**
     * 方位角
     */
    float heading = 0;
    /**
     * Heading record that updateHeading creates lazily and then reuses for every post.
     */
    ViewConfig orientationData;
    /**
     * Lazily created by getHandler and set back to null by stopHandlerThread, so the next
     * getHandler call starts a fresh thread.
     */
    private Handler callbackHandler;

    /**
     * 获取回调的handler
     */
    public Handler getHandler() {
        // The first call starts a dedicated HandlerThread; later calls return the same handler
        // until stopHandlerThread clears it.
        if (Objects.isNull(callbackHandler)) {
            HandlerThread handlerThread = new HandlerThread("Sensor callback handler");
            handlerThread.start();
            callbackHandler = new Handler(handlerThread.getLooper());
        }
        return callbackHandler;
    }

    public void stopHandlerThread() {
        if (!Objects.isNull(callbackHandler)) {
            // Pending callbacks are dropped first so that quitSafely does not process them. The
            // field is then nulled so no caller reuses a handler whose looper is ending.
            callbackHandler.removeCallbacksAndMessages(null);
            ((HandlerThread) callbackHandler.getLooper().getThread()).quitSafely();
            callbackHandler=null;
        }
    }

    /**
     * 获取加速度传感器监听器
     */
    public SensorEventListener getAccListener() {
        return accListener;
    }

    /**
     * Throttles accelerometer samples: a sample is handled only when more than sampleIntervalMs
     * has passed since the last handled one. With samples at 0, 20, 40 and 60 ms, the ones at 0
     * and 60 are handled. Skipped samples are logged.
     */
    private final SensorEventListener accListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onAccChanged(event);
            long curTime = System.currentTimeMillis();
            // Logs the gap between handled samples, which shows the effective rate after
            // throttling.
            Logger.getInstance().info("onSensorChanged","Acc Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            // The comparison is strict, so a sample exactly 55 ms after the last handled one is
            // still dropped.
            if (curTime - lastSampleTime > sampleIntervalMs) {
                pendingTask.run();
                // The timestamp advances only for handled samples, so dropped ones never push the
                // next allowed time further out.
                lastSampleTime = curTime;
            } else {
                Logger.getInstance().info("onSensorChanged","Acc JumpFrame Interval:" + (curTime-lastSampleTime)+" :::Thread name: "+Thread.currentThread().getName()+" :::id:"+Thread.currentThread().getId());
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 获取重力仪传感器监听器
     */
    public SensorEventListener getGravityListener() {
        return gravityListener;
    }

    /**
     * Same throttling as the accelerometer listener, applied to the gravity sensor.
     */
    private final SensorEventListener gravityListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onGravityChanged(event);
            long curTime = System.currentTimeMillis();
            Logger.getInstance().info("onSensorChanged","Gvy Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastSampleTime > sampleIntervalMs) {
                pendingTask.run();
                lastSampleTime = curTime;
            } else {
                Logger.getInstance().info("onSensorChanged","Gvy JumpFrame Interval:" + (curTime-lastSampleTime)+" :::Thread name: "+Thread.currentThread().getName()+" :::id:"+Thread.currentThread().getId());
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 获取地磁传感器监听器
     */
    public SensorEventListener getMagListener() {
        return magListener;
    }

    /**
     * Same throttling for the magnetometer; unlike most of the other listeners, it does not log
     * dropped samples.
     */
    private final SensorEventListener magListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onMagChanged(event);
            long curTime = System.currentTimeMillis();
            Logger.getInstance().info("onSensorChanged","Mag Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastSampleTime > sampleIntervalMs) {
                pendingTask.run();
                lastSampleTime = curTime;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 获取方位传感器监听器
     */
    public SensorEventListener getOrientationListener() {
        return orientationListener;
    }

    /**
     * Same throttling for the orientation sensor, whose values already hold azimuth, pitch and
     * roll in degrees.
     */
    private final SensorEventListener orientationListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onOrientationChanged(event);
            long curTime = System.currentTimeMillis();
            Logger.getInstance().info("onSensorChanged","Ori Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastSampleTime > sampleIntervalMs) {
                pendingTask.run();
                lastSampleTime = curTime;
            } else {
                Logger.getInstance().info("onSensorChanged","Ori JumpFrame Interval:" + (curTime-lastSampleTime)+" :::Thread name: "+Thread.currentThread().getName()+" :::id:"+Thread.currentThread().getId());
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 获取气压传感器监听器
     */
    public SensorEventListener getPressureListener() {
        return pressureListener;
    }

    /**
     * Pressure uses the longer pressureIntervalMs of 169 ms, so at most about six pressure samples
     * per second are handled.
     */
    private final SensorEventListener pressureListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onPressureChanged(event);
            long curTime = System.currentTimeMillis();
            Logger.getInstance().info("onSensorChanged","Pre Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastSampleTime > pressureIntervalMs) {
                pendingTask.run();
                lastSampleTime = curTime;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    /**
     * 获取旋转传感器监听器
     */
    public SensorEventListener getRotationListener() {
        return rotationListener;
    }

    /**
     * Same 55 ms throttling for the rotation-vector sensor, feeding onRotationChanged.
     */
    private final SensorEventListener rotationListener = new SensorEventListener() {
        private long lastSampleTime;
        private long lastJumpTime;
        private Runnable pendingTask;

        private void handleEvent(SensorEvent event) {
            onRotationChanged(event);
            long curTime = System.currentTimeMillis();
            Logger.getInstance().info("onSensorChanged","Rv Interval:" + (curTime-lastJumpTime));
            lastJumpTime = curTime;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Objects.isNull(pendingTask)) {
                pendingTask = () -> {
                    handleEvent(event);
                };
            }
            long curTime = System.currentTimeMillis();
            if (curTime - lastSampleTime > sampleIntervalMs) {
                pendingTask.run();
                lastSampleTime = curTime;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    };

    void onAccChanged(SensorEvent event) {
        accAccuracy = event.accuracy;
        // Accelerometer data stands in for gravity only when the settings report no gravity
        // sensor. Otherwise onGravityChanged alone owns the gravity field.
        if (!CompassSettings.getInstance().getGravityAvailable()) {
            // Cloning keeps a private copy, so later changes to the event's array do not alter the
            // stored vector.
            gravity = event.values.clone();
        }
    }

    void onGravityChanged(SensorEvent event) {
        gravity = event.values.clone();
    }

    void onMagChanged(SensorEvent event) {
        float[] g = event.values;

        // Field strength and per-axis absolute values are truncated to ints. For example, values
        // (30, -40, 0) give magnitude 50, magX 30, magY 40 and magZ 0.
        magnitude = (int) Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2]
                * event.values[2]);
        magX = (int) Math.abs(event.values[0]);
        magY = (int) Math.abs(event.values[1]);
        magZ = (int) Math.abs(event.values[2]);
        magAccuracy = event.accuracy;

        // The strength figures above are still updated, but no heading can be computed until a
        // gravity vector has arrived.
        if (gravity == null) {
            return;
        }
        // When an orientation or rotation-vector sensor is available, that sensor supplies the
        // angles. This path only records magnetometer figures, which keeps the two sources from
        // both driving updateOrientation.
        if (CompassSettings.getInstance().getOrientationAvailable() || CompassSettings.getInstance().getRotationVectorAvailable()) {
            return; // use sensor directly
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, g);
        // Express the updated rotation matrix as three orientation angles
        computeAngles();
    }

    void onOrientationChanged(SensorEvent event) {
        gyroAccuracy = event.accuracy;
        // Values are already in degrees, so no conversion like the one in computeAngles is
        // applied.
        azimuth = event.values[0];
        pitch = event.values[1];
        // Roll is negated, so the ±45 roll tests in updateDirection see the opposite sign of the
        // raw sensor value.
        roll = -event.values[2];

        updateOrientation(azimuth, pitch, roll);
    }

    void onPressureChanged(SensorEvent event) {
        float p = event.values[0];
        // The raw reading goes through NumberUtil multiply-by-100 and divide-by-100 at scale 2
        // before it is used.
        pressure = NumberUtil.divide(NumberUtil.multiply(p, 100.0), 100.0, 2);
        // When this setting is off, the value is divided by the hPa-per-mmHg factor, so it is
        // shown in mmHg. For example, 1013.25 becomes about 760.00.
        if (!CompassSettings.getInstance().getUseHunPa()) {
            pressure = pressure / 1.3332237005233765;
        }
        pressureText = pressureFormat.format(pressure);
        // Altitude comes from the raw reading against the standard 1013.25 hPa sea-level pressure,
        // not from the converted display value.
        float altitude = SensorManager.getAltitude(1013.25f, p);
        // Passing true tells updateAltitude that pressure was already set here, so it must not
        // derive pressure from altitude.
        updateAltitude(altitude, true);
    }

    void onRotationChanged(SensorEvent event) {
        rotAccuracy = event.accuracy;

        // Turns the rotation-vector quaternion components into the shared matrix, which is then
        // read the same way as on the magnetometer path.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        computeAngles();
    }

    void updateOrientation(float azimuth, float pitch, float roll) {
        // updateHeading runs before updateDirection, so the screen-direction correction uses the
        // direction found on the previous sample.
        updateHeading(azimuth);
        updateDirection(azimuth, pitch, roll);
    }

    /**
     * 方位
     */
    Orientation direction, lastDirection;
    /**
     * 当前气压
     */
    private double pressure = -1;
    final float unitFactor = (float) 1.3332237005233765;

    private void computeAngles() {
        // getOrientation returns radians. Azimuth and roll range over -π..π, so after conversion
        // the azimuth can be negative, e.g. -170.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        azimuth = (float) Math.toDegrees(orientationAngles[0]);
        pitch = (float) Math.toDegrees(orientationAngles[1]);
        roll = (float) Math.toDegrees(orientationAngles[2]);
        updateOrientation(azimuth, pitch, roll);
    }

    public OrientationTracker() {
        // Starts as LANDING in both fields, so the first updateDirection tests roll before pitch.
        lastDirection = direction = Orientation.LANDING;
    }

    DecimalFormat altitudeFormat = new DecimalFormat("0.00");
    String altitudeText = "\u65e0\u6570\u636e";
    DecimalFormat pressureFormat = new DecimalFormat("0.00");
    private String pressureText = "\u65e0\u6570\u636e";

    /**
     * Barometric formula p = p0·(1 - h/44330)^5.255. For p0 = 1013.25 and h = 1000 m, this gives
     * about 898.8 hPa; h = 0 gives p0.
     */
    private float altitudeToPressure(float altitude0, double altitude) {
        return (float) (altitude0 * Math.pow((1 - altitude / (44330)), 5.255f));
    }

    public void setAltitudeData(WeatherInfo altitudeData) {
        this.altitudeData = altitudeData;
    }

    protected AMapLocation location;

    protected void updateAltitude(double altitude, boolean hasPressure) {
        // When a pressure sensor exists, only calls made from onPressureChanged get through;
        // altitude from other callers is ignored.
        if (CompassSettings.getInstance().getPressureAvailable() && !hasPressure) {
            return;
        }
        // An altitude of exactly 0 is treated as "no value", so nothing is published.
        if (altitude == 0) {
            return;
        }

        // The declination model is built once, from the first altitude that arrives after a
        // location is set. It is not rebuilt if the location or altitude later changes.
        if (location != null && geomagneticField == null) {
            geomagneticField = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                    (float) altitude, new Date().getTime());
        }
        if (Objects.isNull(altitudeData)) {
            altitudeData = new WeatherInfo();
        }

        // Rounds to two decimals: 123.456 gives round(12345.6) = 12346, which becomes 123.46.
        float altc = Math.round(altitude * 100) / (float) 100.0;
        altitudeText = altitudeFormat.format(altc);

        // Given the early return above, this branch runs only when no pressure sensor exists and
        // the altitude came from another caller; pressure is then estimated from altitude.
        if (!CompassSettings.getInstance().getPressureAvailable()
                && !hasPressure) {
            pressure = altitudeToPressure(1013.25f, altc);
            if (!CompassSettings.getInstance().getUseHunPa()) {
                pressure = pressure / 1.3332237005233765;
            }
            pressureText = pressureFormat.format(pressure);
        }

        // The record's fields carry pressure text, pressure value, altitude text and altitude in
        // metres, as the inline notes mark.
        altitudeData.setReportTime(pressureText);//气压
        altitudeData.setPressure(pressure);
        altitudeData.setWindDirection(altitudeText);//海拔，单位m
        altitudeData.setWindSpeed(altc);//海拔，米数

        StateHolder.getInstance().setInfo(altitudeData);
        // The pressure record is posted only when someone subscribes to it; the heading and
        // direction posts below have no such check.
        if (EventBusManager.getInstance().getEventBus().hasSubscriberForEvent(WeatherInfo.class)) {
            EventBusManager.getInstance().getEventBus().post(altitudeData);
        }
    }

    private void updateHeading(float azimuth) {
        heading = azimuth;

        // The heading is turned to match the screen direction: RIGHT adds 90 and LEFT subtracts
        // 90. The result can fall outside 0..360, e.g. LEFT with azimuth 10 gives -80.
        if (direction == Orientation.RIGHT) {
            heading = azimuth + 90;
        } else if (direction == Orientation.LEFT) {
            heading = azimuth - 90;
        }

        // BOTTOM shifts the heading by 180 in whichever direction keeps it nearer the range.
        // Azimuth 30 gives 210, and -170 gives 10.
        if (direction == Orientation.BOTTOM) {
            if (heading >= 180) {
                heading -= 180;
            } else {
                heading += 180;
            }
        }
        if (Objects.isNull(orientationData)) {
            orientationData = new ViewConfig();
        }
        // Radius holds the heading without declination; alpha adds the declination, and angle
        // holds the declination alone. All three use 0 declination until the field exists.
        orientationData.setRadius(heading);


        //地磁偏角同向
        orientationData.setAlpha(heading + (geomagneticField == null ? 0 : geomagneticField.getDeclination()));

        //地磁偏角同向
        orientationData.setAngle((geomagneticField == null ? 0 : geomagneticField.getDeclination()));

        // Margins carry the four accuracy values and limits carry the field strength and per-axis
        // magnitudes. The -100 and -1 starting values remain until the matching sensor reports.
        orientationData.setTopMargin(magAccuracy);

        orientationData.setBottomMargin(accAccuracy);

        orientationData.setLeftMargin(rotAccuracy);

        orientationData.setRightMargin(gyroAccuracy);

        orientationData.setTopLimit(magnitude);

        orientationData.setBottomLimit(magX);

        orientationData.setLeftLimit(magY);

        orientationData.setRightLimit(magZ);

        playDirectionVoice(heading);

        StateHolder.getInstance().setConfig(orientationData);
        EventBusManager.getInstance().getEventBus().post(orientationData);

        // A notice is logged only when the text differs from the last stored message, so repeated
        // identical states are not logged again.
        String state = toString();
        String oldValue = Logger.getInstance().getMessageValue();
        if (!state.equals(oldValue)) {
            Logger.getInstance().notice("FragmemntVisible", state);
            Logger.getInstance().setMessageValue(state);
        }
    }

    private void updateDirection(float azimuth, float pitch, float roll) {
        // Hysteresis: after TOP or BOTTOM, pitch is tested first, otherwise roll is tested first.
        // With pitch -50 and roll 50, a previous TOP stays TOP, while a previous LANDING gives
        // LEFT.
        if (lastDirection == Orientation.TOP || lastDirection == Orientation.BOTTOM) {
            if (pitch < -45) {
                direction = Orientation.TOP;
            } else if (pitch > 45) {
                direction = Orientation.BOTTOM;
            } else if (roll > 45) {
                direction = Orientation.LEFT;
            } else if (roll < -45) {
                direction = Orientation.RIGHT;
            } else {
                // Within ±45 on both axes, the device counts as lying flat.
                direction = Orientation.LANDING;
            }
        } else {
            if (roll > 45) {
                direction = Orientation.LEFT;
            } else if (roll < -45) {
                direction = Orientation.RIGHT;
            } else if (pitch > 45) {
                direction = Orientation.BOTTOM;
            } else if (pitch < -45) {
                direction = Orientation.TOP;
            } else {
                direction = Orientation.LANDING;
            }
        }
        lastDirection = direction;
        if (null == lastEvent) {
            lastEvent = new OrientationData(direction, pitch, roll, azimuth);
        } else {
            lastEvent.update(direction, pitch, roll, azimuth);
        }

        if (direction != null) {
            StateHolder.getInstance().setExtra(lastEvent);
            EventBusManager.getInstance().getEventBus().post(lastEvent);
        }

    }

    /**
     * 方位角语音播报
     * @param heading 头指向角度，北方为0，东方为90°，南方为180°，西方为270°
     */
    public void playDirectionVoice(float heading) {
        // The heading is normalised before classification, since updateHeading can pass values
        // outside 0..360.
        heading= UpdateUITimerObservable.getInstance().normalizeDegree(heading);
        // There are eight 45° sectors centred on the compass points. Cardinal sectors include both
        // 22.5° edges, and diagonal ones exclude them. For example, 22.5 gives BEI, 100 gives DONG
        // and 135 gives DONGNAN.
        if (heading <= 22.5 & heading >= 0) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.BEI);
        } else if (22.5 < heading & heading < 67.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.DONGBEI);
        } else if (heading >= 67.5 & heading <= 112.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.DONG);
        } else if (112.5 < heading & heading < 157.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.DONGNAN);
        } else if (heading >= 157.5 & heading <= 202.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.NAN);
        } else if (202.5 < heading & heading < 247.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.XINAN);
        } else if (heading >= 247.5 & heading <= 292.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.XI);
        } else if (292.5 < heading & heading < 337.5) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.XIBEI);
        } else if (337.5 <= heading & heading <= 360) {
            PlayVoiceUtil.getInstance().setDirection(CompassDirection.BEI);
        }
    }

}
