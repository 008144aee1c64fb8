/*
 * Mutable set of drawing parameters: radius, alpha and angle as floats, plus four margins and four
 * limits as ints. Each setter stores its value unchanged, with no range check.
 */
package app.data;

public class ViewConfig {
    /**
     * Float parameters start at 0, margins at 3 and limits at -2 until a setter changes them.
     */
    private float radius = 0.0f;
    private float alpha = 0.0f;
    private float angle = 0.0f;
    private int topMargin = 3;
    private int bottomMargin = 3;
    private int leftMargin = 3;
    private int rightMargin = 3;
    private int topLimit = -2;
    private int bottomLimit = -2;
    private int leftLimit = -2;
    private int rightLimit = -2;

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getTopLimit() {
        return topLimit;
    }

    public int getBottomLimit() {
        return bottomLimit;
    }

    /**
     * Every field is a primitive, so Object.clone yields a fully independent copy. Because it is
     * protected, only code in this package or in subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getLeftLimit() {
        return leftLimit;
    }

    public int getRightLimit() {
        return rightLimit;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public float getRadius() {
        return radius;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }

    public void setBottomLimit(int bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    public void setLeftLimit(int leftLimit) {
        this.leftLimit = leftLimit;
    }

    public void setRightLimit(int rightLimit) {
        this.rightLimit = rightLimit;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
