package target;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

/**
 * The centre of a view; read when the overlay is shown, after the view is laid out.
 */
public class ViewTarget implements Target {

    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    @Override
    public PointF getPoint(Activity activity) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new PointF(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
    }
}
