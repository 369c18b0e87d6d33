package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Stands in for io.codetail CircularReveal's ViewAnimationUtils, which no registry serves; hands
 * on to Android's own android.view.ViewAnimationUtils.
 */
public class ViewAnimationUtils {

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // Requires API 21, unlike codetail's backport.
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
