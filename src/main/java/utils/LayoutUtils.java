package utils;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs code once views are laid out, so their sizes and positions are final.
 */
public class LayoutUtils {

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * A view already laid out runs the listener at once; otherwise it runs after its next layout
     * pass, once.
     */
    public static void waitForLayout(final View view, final OnReadyListener listener) {
        if (view.isLaidOut() && view.getWidth() > 0) {
            listener.onReady();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onReady();
            }
        });
    }

    /**
     * Runs the listener once, after the last of the views is laid out.
     */
    public static void waitForLayouts(List<View> views, final OnReadyListener listener) {
        final List<View> pending = new ArrayList<>(views);
        if (pending.isEmpty()) {
            listener.onReady();
            return;
        }
        for (final View view : views) {
            waitForLayout(view, () -> {
                pending.remove(view);
                if (pending.isEmpty()) {
                    listener.onReady();
                }
            });
        }
    }
}
