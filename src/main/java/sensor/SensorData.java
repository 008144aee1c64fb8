/*
 * Holds one set of dial readings as mutable floats plus a pointer-mode flag. copyFrom and value
 * equality let a renderer keep a snapshot and tell whether the next reading differs from it.
 */
package sensor;

import java.util.Objects;

/** Readings a dial renderer draws: heading rotation, shown heading, altitude (m) and magnetic strength (µT). */
public class SensorData {
    /**
     * All four fields start at 0 until a setter runs; displayDirection has no getter here and is
     * only written, copied and compared.
     */
    private float latestDirection, displayDirection, altitude, magneticField;
    /**
     * No setter exists, so this changes only through copyFrom; a fresh object reports true.
     */
    private boolean normalPointer = true;

    public float getAzimuth() {
        return latestDirection;
    }

    public void setLatestDirection(float latestDirection) {
        this.latestDirection = latestDirection;
    }

    public void setDisplayDirection(float displayDirection) {
        this.displayDirection = displayDirection;
    }

    public float getAltitude() {
        return altitude;
    }

    /** Altitude in metres, as WeatherInfo carries it under windSpeed. */
    public void setWindSpeed(float altitude) {
        this.altitude = altitude;
    }

    public float getMagneticField() {
        return magneticField;
    }

    public void setMagneticField(float magneticField) {
        this.magneticField = magneticField;
    }

    public boolean isNormalPointer() {
        return normalPointer;
    }

    /**
     * Copies all five fields, pointer mode included, so afterwards this equals o unless a value is
     * NaN.
     */
    public void copyFrom(SensorData o) {
        latestDirection = o.latestDirection;
        displayDirection = o.displayDirection;
        altitude = o.altitude;
        magneticField = o.magneticField;
        normalPointer = o.normalPointer;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SensorData)) return false;
        SensorData s = (SensorData) o;
        // Exact float comparison: 30.0 and 30.000002 count as different, so any change in a
        // reading breaks equality.
        return latestDirection == s.latestDirection && displayDirection == s.displayDirection && altitude == s.altitude
                && magneticField == s.magneticField && normalPointer == s.normalPointer;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latestDirection, displayDirection, altitude, magneticField, normalPointer);
    }
}
