/*
 * Device orientations, each with an axis sign, a rotation in degrees and a label, plus a test of
 * whether yaw, pitch and roll readings fit that orientation within a tolerance.
 */
package app.data;

public enum Orientation {
    LANDING(1, 0,"LANDING"), TOP(1, 0,"Top"), RIGHT(1, 90,"Right"), BOTTOM(-1, 180,"Bottom"), LEFT(-1, -90,"Left");
    private int axisSign;
    private int rotation;
    private String label;

    Orientation(int axisSign, int rotation,String label) {
        this.axisSign = axisSign;
        this.rotation = rotation;
        this.label = label;
    }

    public int getAxisSign() {
        return axisSign;
    }

    public int getRotation() {
        return rotation;
    }
    /**
     * TOP and BOTTOM test roll only. LEFT and RIGHT accept yaw near 0 or near ±180, e.g. tolerance
     * 10 accepts yaw 175 and rejects yaw 90. LANDING needs that yaw rule and also pitch within
     * ±tolerance.
     */
    public boolean isWithinTolerance(float yaw, float pitch, float roll, float tolerance) {
        switch (this) {
            case TOP:
            case BOTTOM:
                return roll <= tolerance && roll >= -tolerance;
            case LEFT:
            case RIGHT:
                return (Math.abs(yaw) <= tolerance || (Math.abs(yaw) >= 180 - tolerance));
            case LANDING:
                return pitch <=tolerance && pitch >=-tolerance && (Math.abs(yaw) <= tolerance || (Math.abs(yaw) >= 180 - tolerance));
            default:
                return false;
        }
    }
}
