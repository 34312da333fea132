/*
 * Moves a point along a path keyframe. Each frame returns the position found at the progress
 * fraction of the path's measured length. A keyframe without a path returns its start value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointAnimator extends KeyframeAnimator {
    public final float[] coords;
    public PathFrame lastTarget;
    public final PathMeasure pathMeasure;
    public final PointF point;

    public PathPointAnimator(ArrayList list) {
        super(list);
        this.point = new PointF();
        this.coords = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object interpolateValue(AnimationKeyframe keyframe, float keyframeProgress) {
        PathFrame pathKeyframe = (PathFrame) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        PathFrame previous = this.lastTarget;
        PathMeasure pathMeasure = this.pathMeasure;
        // The path is re-measured only when a different keyframe arrives; passing false keeps the
        // path open rather than closing it.
        if (previous != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastTarget = pathKeyframe;
        }
        // Example: a path 200 long at progress 0.25 gives a distance of 50.
        float length = pathMeasure.getLength() * keyframeProgress;
        float[] position = this.coords;
        pathMeasure.getPosTan(length, position, null);
        // The same PointF is overwritten on every call, so callers must copy it to keep a value.
        PointF result = this.point;
        result.set(position[0], position[1]);
        return result;
    }
}
