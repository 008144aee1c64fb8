package app.data;

/**
 * loadSample copies the angles and config from a sample; apply() then passes them to the
 * subclass's render.
 */
public abstract class OrientationRenderer {

    private float yaw;
    private float pitch;
    private float roll;
    private ViewConfig config;
    private int type;
    public OrientationRenderer(int type){
        this.type=type;
    }

    public abstract void render( float yaw, float pitch, float roll, ViewConfig config);

    /**
     * If loadSample has not run yet, this renders zero angles and a null config.
     */
    public void apply(){
        render(yaw,pitch,roll,config);
    }

    public void loadSample(OrientationSample sample) {
        this.yaw=sample.getYaw();
        this.pitch=sample.getPitch();
        this.roll=sample.getRoll();
        this.config=sample.getConfig();
    }
}
