/*
 * Holds typed references to the views of the layout LayoutResources.fragmentLinks: three
 * LinearLayout columns, six ImageViews and three card LinearLayouts. Every field is final and is
 * set once by the protected constructor, which IconGridBindingImpl calls with views taken from the
 * array that mapBindings fills. The static inflate overloads are how an instance is created. The
 * three-argument form forwards with a null binding component, and the four-argument form inflates
 * the layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout leftMiddleLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final LinearLayout sLayout2Card1;
    @NonNull
    public final LinearLayout sLayout2Card2;
    @NonNull
    public final LinearLayout sLayout2Card3;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view. IconGridBindingImpl passes a count of 0, so no observable fields are
     * tracked.
     */
    protected IconGridBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                              int _localFieldCount,
                              LinearLayout leftLayout, LinearLayout leftMiddleLayout,
                              LinearLayout rightLayout,
                              ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
                              ImageView icon5, ImageView icon6, LinearLayout sLayout2Card1,
                              LinearLayout sLayout2Card2, LinearLayout sLayout2Card3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.leftMiddleLayout = leftMiddleLayout;
        this.rightLayout = rightLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.sLayout2Card1 = sLayout2Card1;
        this.sLayout2Card2 = sLayout2Card2;
        this.sLayout2Card3 = sLayout2Card3;
    }

    @NonNull
    public static IconGridBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes null rather than a component, so inflation runs without a custom
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static IconGridBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for this layout resource is an
        // IconGridBinding; any other binding type here throws ClassCastException.
        return (IconGridBinding) inflateInternal(inflater, com.tormezo.pregnancytracker.LayoutResources.fragmentLinks, root,
                attachToRoot, bindingComponent);
    }
}
