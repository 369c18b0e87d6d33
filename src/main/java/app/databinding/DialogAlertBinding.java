/*
 * Binds the views of dialog_alert, an icon, six TextViews, a Space and two LinearLayouts, into
 * final fields, and inflates that layout. Both static overloads call
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag. The three-argument
 * form fills in DataBindingUtil's default component. The protected constructor forwards component,
 * root and field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

abstract public class DialogAlertBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The positive and negative controls are declared as TextView, so only TextView methods are
     * available on them through this binding.
     */
    @NonNull
    public final TextView positiveButtonView;
    @NonNull
    public final TextView negativeButtonView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView messageDetailView;

    /**
     * Six of the ten view parameters are TextView, so swapping two of them still compiles and
     * binds, say, the title text to messageView with no error.
     */
    protected DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView messageView
        , Space spacer
        , LinearLayout buttonsLayout
        , LinearLayout contentLayout
        , TextView positiveButtonView
        , TextView negativeButtonView
        , TextView subtitleView
        , TextView messageDetailView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.spacer = spacer;
        this.buttonsLayout = buttonsLayout;
        this.contentLayout = contentLayout;
        this.positiveButtonView = positiveButtonView;
        this.negativeButtonView = negativeButtonView;
        this.subtitleView = subtitleView;
        this.messageDetailView = messageDetailView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no parentless overload; passing a null root with attachToRoot false yields a
        // detached view that the caller then hosts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflater adds the view to root, which must then be
        // non-null for the attachment to happen.
        return (DialogAlertBinding)ViewDataBinding.<DialogAlertBinding>inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, bindingComponent);
    }
}
