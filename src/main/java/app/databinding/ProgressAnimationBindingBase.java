/*
 * Declares the Lottie animation view, container and progress text of the progress animation
 * layout, stored once as final fields from the subclass arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressAnimationBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView progressText;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the views are stored without
     * checks.
     */
    protected ProgressAnimationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, LinearLayout container, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.container = container;
        this.progressText = progressText;
    }
}
