package app.data;

public class OrientationSample {

    private float yaw;
    private float pitch;
    private float roll;
    private ViewConfig config;

    public ViewConfig getConfig() {
        return config;
    }

    public float getPitch() {
        return pitch;
    }

    public float getRoll() {
        return roll;
    }

    public float getYaw() {
        return yaw;
    }

    /**
     * Sets the three angles and the config in one call; the config is kept by reference, not
     * copied.
     */
    public void setSample(float yaw, float pitch, float roll, ViewConfig config) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.config = config;
    }
}
