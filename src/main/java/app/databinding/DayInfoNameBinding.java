/*
 * Gives typed access to a name-of-day card: a CardView and a LinearLayout container holding an
 * EditText name field, start, end and clear ImageViews, and a divider View. A concrete subclass
 * fills the public final fields through the protected constructor. The static inflate overloads
 * build an instance from layout_day_info_name_of_day. The short forms pass a null component, and
 * the one-argument form also uses no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoNameBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView clearIcon;
    public final LinearLayout container;
    public final View divider;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final EditText nameInput;

    /**
     * Arguments arrive icons first and the EditText last, unlike the field order. Passing them in
     * another order assigns views to the wrong fields, and it still compiles wherever the types
     * agree.
     */
    protected DayInfoNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconStart2, ImageView iconEnd2, View divider2, LinearLayout container2, CardView card2, ImageView clearIcon2, EditText nameInput2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart2;
        this.iconEnd = iconEnd2;
        this.divider = divider2;
        this.container = container2;
        this.card = card2;
        this.clearIcon = clearIcon2;
        this.nameInput = nameInput2;
    }

    public static DayInfoNameBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The layout id appears here and in the four-argument overload. Both must name the same
     * resource, or the two inflate paths return different layouts.
     */
    public static DayInfoNameBinding inflate(LayoutInflater inflater, Object component) {
        return (DayInfoNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_name_of_day, null, false, component);
    }

    public static DayInfoNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With attachToRoot true the inflated view is added to root. The cast relies on
     * inflateInternal returning this binding type for this layout.
     */
    public static DayInfoNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DayInfoNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_name_of_day, root, attachToRoot, component);
    }
}
