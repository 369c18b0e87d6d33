/*
 * Binds an animation view, a LinearLayout and a message TextView from dialog_progress into final
 * fields, and inflates that layout. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the caller's parent and attach flag. The shorter overload adds DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.paula.R;

abstract public class ProgressDialogBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView messageView;

    protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , LinearLayout rootLayout
        , TextView messageView
        ) {
        // The component, root and field count go to ViewDataBinding first, then the three fields
        // are assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; call the four-argument form to
        // supply another.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflater adds the view to root; with false, root only
        // supplies layout params, and a null root gives none.
        return (ProgressDialogBinding)ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, bindingComponent);
    }
}
