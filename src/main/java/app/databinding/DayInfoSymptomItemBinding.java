/*
 * Exposes the views of one symptom row: a LinearLayout container with title and value TextViews,
 * icon, status and action ImageViews, and a divider. The row can be inflated on its own from
 * item_day_info_symptom, and it also appears as the nested row type inside
 * DayInfoActivitiesBinding. Only parent-less inflate overloads exist here, so a caller that wants
 * the row inside a ViewGroup must add the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoSymptomItemBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final LinearLayout container;
    public final View divider;
    public final ImageView iconView;
    public final ImageView statusIcon;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Expected order is icon, divider, status, action, container, title, value. Both TextViews
     * share a type, so swapping them would compile and show each text in the other's place.
     */
    protected DayInfoSymptomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView2, View divider2, ImageView statusIcon2, ImageView actionIcon2, LinearLayout container2, TextView titleText2, TextView valueText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView2;
        this.divider = divider2;
        this.statusIcon = statusIcon2;
        this.actionIcon = actionIcon2;
        this.container = container2;
        this.titleText = titleText2;
        this.valueText = valueText2;
    }

    public static DayInfoSymptomItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DayInfoSymptomItemBinding inflate(LayoutInflater inflater, Object component) {
        return (DayInfoSymptomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_day_info_symptom, null, false, component);
    }
}
