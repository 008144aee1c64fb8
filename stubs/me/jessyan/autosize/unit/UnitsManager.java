// Stand-in for AndroidAutoSize: which units are adapted, and the design size (in sub-units) they scale to.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private float designWidth;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean support) {
        return this;
    }

    public UnitsManager setSupportSP(boolean support) {
        return this;
    }

    public UnitsManager setDesignSize(float width, float height) {
        designWidth = width;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }

    public float getDesignWidth() {
        return designWidth;
    }

    public Subunits getSupportSubunits() {
        return subunits;
    }
}
