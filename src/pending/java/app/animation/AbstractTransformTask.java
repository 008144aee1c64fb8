/*
 * Base for pooled Runnable tasks that run one point (x, y) through a FlowCollector and hand it to
 * a PointMapper with a View. The fields are protected so a pool can refill a reused instance.
 */
package app.animation;

import android.view.View;

import app.graphics.FlowCollector;
import app.graphics.PointMapper;
import app.graphics.StateFlowMarker;

public abstract class AbstractTransformTask extends StateFlowMarker.PoolItem implements Runnable {

    protected PointMapper mapper;
    protected View view;
    protected float x;
    protected float y;
    /**
     * This is a reused two-slot buffer, so running a task allocates no array.
     */
    protected float[] points = new float[2];
    protected FlowCollector matrix;

    public AbstractTransformTask(PointMapper mapper, float x, float y, FlowCollector matrix,View view) {
        super();
        this.mapper = mapper;
        this.x = x;
        this.y = y;
        this.matrix = matrix;
        this.view = view;
    }
}
