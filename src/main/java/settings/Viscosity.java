package settings;

/** How fast the bubble follows the tilt: the share of the remaining distance it moves each frame. */
public enum Viscosity {
    LOW(0.5f), MEDIUM(0.25f), HIGH(0.1f);

    private final float coefficient;

    Viscosity(float coefficient) {
        this.coefficient = coefficient;
    }

    public float getCoefficient() {
        return coefficient;
    }
}
