/*
 * Holds typed references to the two TextViews and the ViewPager of the layout
 * LayoutResources.fragmentPager, each final and set once by the protected constructor that
 * TextPagerBindingImpl calls. The static inflate overloads create an instance. The three-argument
 * form forwards with a null binding component, and the four-argument form inflates through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TextPagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView explanationTop;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ViewPager slider;

    protected TextPagerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount, TextView explanationTop, TextView hint,
                               ViewPager slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explanationTop = explanationTop;
        this.hint = hint;
        this.slider = slider;
    }

    @NonNull
    public static TextPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TextPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding produced for this layout resource is not a
        // TextPagerBinding.
        return (TextPagerBinding) inflateInternal(inflater, com.tormezo.pregnancytracker.LayoutResources.fragmentPager,
                root, attachToRoot, bindingComponent);
    }
}
