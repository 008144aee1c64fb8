package c4;

/** The two ends of a line on a dial: the point on the arc (inner) and the other end (outer). */
public class ArcPoint {
    private double innerX;
    private double innerY;
    private double outerX;
    private double outerY;

    public double getInnerX() {
        return innerX;
    }

    public void setInnerX(double innerX) {
        this.innerX = innerX;
    }

    public double getInnerY() {
        return innerY;
    }

    public void setInnerY(double innerY) {
        this.innerY = innerY;
    }

    public double getOuterX() {
        return outerX;
    }

    public void setOuterX(double outerX) {
        this.outerX = outerX;
    }

    public double getOuterY() {
        return outerY;
    }

    public void setOuterY(double outerY) {
        this.outerY = outerY;
    }
}
