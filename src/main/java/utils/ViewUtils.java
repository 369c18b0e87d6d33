/*
 * Static view helpers: one converts dp to pixels through the view's context, the other finds a
 * parent's first direct child of a given class.
 */
package utils;

import android.view.View;
import android.view.ViewGroup;

import app.common.DisplayUtils;

public class ViewUtils {

    public static int dpToPx(View view, float dp) {
        return DisplayUtils.dpToPx(view.getContext(), dp);
    }

    /**
     * The first direct child of the given type, or null.
     */
    public static <T extends View> T findChildOfType(ViewGroup parent, Class<T> type) {
        // Only direct children are checked, in index order, so nested views are not searched; an
        // instance of a subclass of the type also matches.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }
}
