package app.data;

/** The device posture and tilt, posted on the bus with each sensor update. */
public class OrientationData {
    private Orientation orientation;
    private float pitch;
    private float roll;
    private float azimuth;

    public OrientationData(Orientation orientation, float pitch, float roll, float azimuth) {
        update(orientation, pitch, roll, azimuth);
    }

    public void update(Orientation orientation, float pitch, float roll, float azimuth) {
        this.orientation = orientation;
        this.pitch = pitch;
        this.roll = roll;
        this.azimuth = azimuth;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getAzimuth() {
        return azimuth;
    }

    /** Sideways tilt (roll), in degrees. */
    public float getTiltX() {
        return roll;
    }

    /** Forward tilt (pitch), in degrees. */
    public float getTiltY() {
        return pitch;
    }
}
