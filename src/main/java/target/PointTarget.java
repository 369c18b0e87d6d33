package target;

import android.app.Activity;
import android.graphics.PointF;

/**
 * A fixed point, already in window coordinates.
 */
public class PointTarget implements Target {

    private final PointF point;

    public PointTarget(PointF point) {
        this.point = point;
    }

    @Override
    public PointF getPoint(Activity activity) {
        return point;
    }
}
