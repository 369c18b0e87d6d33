/*
 * Exposes the views of the small added body signal list item: an icon, a title and subtitle, two
 * containers and two value texts. It also inflates item_added_body_signal_small. The no-component
 * inflate passes null on to the component overload, which calls ViewDataBinding.inflateInternal
 * with no parent and attachToRoot false. The returned item is therefore detached, and a list
 * adapter or other caller must add it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ItemAddedBodySignalSmallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container1;
    @NonNull
    public final LinearLayout container2;
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;

    /**
     * The references are stored once from the subclass, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemAddedBodySignalSmallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText,
        LinearLayout container1, LinearLayout container2, TextView valueText1,
        TextView valueText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container1 = container1;
        this.container2 = container2;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
    }
    @NonNull
    public static ItemAddedBodySignalSmallBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The single null argument matches the (LayoutInflater, Object) overload, giving a null
        // component.
        return inflate(inflater, null);
    }
    @NonNull
    public static ItemAddedBodySignalSmallBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the root's layout params from the XML are not applied until the
        // view is added to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_added_body_signal_small, null, false, component);
    }
}
