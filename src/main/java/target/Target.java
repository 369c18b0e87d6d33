package target;

import android.app.Activity;
import android.graphics.PointF;

/**
 * The point an overlay highlights, in window coordinates.
 */
public interface Target {

    PointF getPoint(Activity activity);
}
