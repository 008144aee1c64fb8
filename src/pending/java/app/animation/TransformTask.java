/*
 * Hands out TransformTask objects from a shared StateFlowMarker pool. obtain takes one from the
 * pool and overwrites all five of its fields. run puts x and y into the buffer, transforms them
 * with the matrix, and maps them for the view. It then returns the task to the pool, so the caller
 * must not use a task after it has run.
 */
package app.animation;

import android.view.View;

import app.graphics.FlowCollector;
import app.graphics.PointMapper;
import app.graphics.StateFlowMarker;

public class TransformTask extends AbstractTransformTask {
    /**
     * The template instance has null references. newInstance copies the fields of whatever
     * instance it is called on.
     */
    private static StateFlowMarker pool = StateFlowMarker.create(2,new TransformTask(null, 0f, 0f, null,null));

    public TransformTask(PointMapper mapper, float x, float y, FlowCollector matrix, View view) {
        super(mapper, x, y, matrix, view);
    }

    public static TransformTask obtain(PointMapper mapper, float x, float y, FlowCollector matrix, View view) {
        TransformTask tt = (TransformTask) pool.acquire();
        // Every field is reassigned, so nothing is kept from the task's previous use.
        tt.mapper = mapper;tt.x = x;tt.y = y;tt.matrix = matrix;tt.view = view;
        return tt;
    }

    public static void recycle(TransformTask tt) {
        pool.release(tt);
    }

    static {
        pool.setReplenishPercentage(0.5f);
    }

    @Override
    protected StateFlowMarker.PoolItem newInstance() {
        return new TransformTask(mapper, x, y, matrix,view);
    }

    @Override
    public void run() {
        points[0] = x;
        points[1] = y;
        matrix.transform(points);
        mapper.mapPoints(points,view);
        // Recycling comes last, after mapping, so the task is not handed out again while its
        // buffer is still in use.
        recycle(this);
    }
}
