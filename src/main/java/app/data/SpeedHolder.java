/*
 * Process-wide speed store, created lazily on the first getInstance call; the speed reads 0 until
 * setSpeedMps runs.
 */
package app.data;

public class SpeedHolder {

    private static SpeedHolder instance;
    private float speedKmh;

    public static SpeedHolder getInstance() {
        if (instance == null) {
            instance = new SpeedHolder();
        }
        return instance;
    }

    public float getSpeed() {
        return speedKmh;
    }

    /**
     * Uses the same conversion as LocationInfo.setSpeed: negative input stores -1 and results
     * under 1 km/h store 0. Returns this so calls can chain.
     */
    public SpeedHolder setSpeedMps(float speedMps) {
        if (speedMps < 0) {
            this.speedKmh = -1.0F;
            return this;
        }
        this.speedKmh = speedMps * 3.6F;
        if (this.speedKmh < 1) {
            this.speedKmh = 0;
        }
        return this;
    }
}
