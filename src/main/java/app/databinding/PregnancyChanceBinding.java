/*
 * Exposes the four text views of the pregnancy chance panel: a title, a value, a description and a
 * note. It also inflates layout_cycle_view_pregnancy_chance. Both inflate forms end in
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false, so the caller places the
 * returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class PregnancyChanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView chanceTitle;
    @NonNull
    public final TextView chanceValue;
    @NonNull
    public final TextView chanceDescription;
    @NonNull
    public final TextView chanceNote;

    /**
     * The views are stored once from the subclass, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected PregnancyChanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chanceTitle, TextView chanceValue, TextView chanceDescription,
        TextView chanceNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chanceTitle = chanceTitle;
        this.chanceValue = chanceValue;
        this.chanceDescription = chanceDescription;
        this.chanceNote = chanceNote;
    }
    @NonNull
    public static PregnancyChanceBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null matches the (LayoutInflater, Object) overload, so the layout inflates with a
        // null component.
        return inflate(inflater, null);
    }
    @NonNull
    public static PregnancyChanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cycle_view_pregnancy_chance, null, false, component);
    }
}
