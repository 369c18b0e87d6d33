/*
 * Holds typed references to the views of one layout, including the binding of an included layout,
 * for code that has an instance of the binding. All fields are final and set once by the protected
 * constructor, which ImageScrollBindingImpl calls with views taken from its mapped array. This
 * class has no inflate methods of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the image-and-scroll layout. errorLayout is the included error layout and is the only
 * nullable field.
 */
public abstract class ImageScrollBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * ImageScrollBindingImpl calls invalidateAll, hasPendingBindings and executeBindingsOn with
     * this field without a null check, so that subclass needs the include to be present.
     */
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;

    protected ImageScrollBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount,
                                 ImageView topImage, ImageView bottomImage, LinearLayout contentLayout,
                                 ImageView iconImage, ErrorLayoutBinding errorLayout,
                                 ScrollView scrollView, TextView titleText, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.errorLayout = errorLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
    }
}
