/*
 * Mutable carrier for three direction values and a ViewConfig. setSample replaces all four at
 * once, and OrientationRenderer.loadSample reads them back through the getters. The config is held
 * by reference, not copied.
 */
package app.data;

public class OrientationSample {

    private float targetDirection;
    private float displayDirection;
    private float latestDirection;
    private ViewConfig config;

    public ViewConfig getConfig() {
        return config;
    }

    public float getDisplayDirection() {
        return displayDirection;
    }

    public float getLatestDirection() {
        return latestDirection;
    }

    public float getTargetDirection() {
        return targetDirection;
    }

    public void setSample(float targetDirection, float displayDirection, float latestDirection, ViewConfig config) {
        this.targetDirection = targetDirection;
        this.displayDirection = displayDirection;
        this.latestDirection = latestDirection;
        this.config = config;
    }
}
