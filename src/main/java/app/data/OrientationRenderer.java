/*
 * Base for renderers. loadSample copies the target, display and latest directions and the
 * ViewConfig out of an OrientationSample, and apply then calls the subclass's render with those
 * stored values. Calling apply before any loadSample passes zeros and a null config.
 */
package app.data;

public abstract class OrientationRenderer {

    private float targetDirection;
    private float displayDirection;
    private float latestDirection;
    private ViewConfig config;
    private int type;
    public OrientationRenderer(int type){
        this.type=type;
    }

    public abstract void render( float targetDirection, float displayDirection, float latestDirection, ViewConfig config);

    public void apply(){
        render(targetDirection,displayDirection,latestDirection,config);
    }

    public void loadSample(OrientationSample sample) {
        this.targetDirection=sample.getTargetDirection();
        this.displayDirection=sample.getDisplayDirection();
        this.latestDirection=sample.getLatestDirection();
        this.config=sample.getConfig();
    }
}
