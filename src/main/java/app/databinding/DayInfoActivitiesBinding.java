/*
 * Holds typed references to the views of a day-info activities card: a CardView, a LinearLayout
 * container, four ImageView icons and four nested DayInfoSymptomItemBinding rows. A concrete
 * subclass fills the public final fields through the protected constructor, and callers then read
 * them directly. The static inflate overloads build an instance from layout_day_info_activities.
 * The four-argument form does the work through ViewDataBinding.inflateInternal, and the shorter
 * forms only fill in defaults and delegate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DayInfoActivitiesBinding extends ViewDataBinding {
    public final CardView card;
    public final LinearLayout container;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    /**
     * Each row is a full nested binding, so a row's title, value and icons are reached through it
     * rather than as fields of this class.
     */
    public final DayInfoSymptomItemBinding itemFour;
    public final DayInfoSymptomItemBinding itemOne;
    public final DayInfoSymptomItemBinding itemThree;
    public final DayInfoSymptomItemBinding itemTwo;

    /**
     * Icons one to three come first, then container and card, then icon four and the items, which
     * is not the field order. A subclass must pass views in exactly this order, or the fields
     * point at the wrong views.
     */
    protected DayInfoActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconOne2, ImageView iconTwo2, ImageView iconThree2, LinearLayout container2, CardView card2, ImageView iconFour2, DayInfoSymptomItemBinding itemOne2, DayInfoSymptomItemBinding itemTwo2, DayInfoSymptomItemBinding itemThree2, DayInfoSymptomItemBinding itemFour2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne2;
        this.iconTwo = iconTwo2;
        this.iconThree = iconThree2;
        this.container = container2;
        this.card = card2;
        this.iconFour = iconFour2;
        this.itemOne = itemOne2;
        this.itemTwo = itemTwo2;
        this.itemThree = itemThree2;
        this.itemFour = itemFour2;
    }

    /**
     * Passes a null component and then uses no parent with attachToRoot false, so the returned
     * root is not added to any ViewGroup.
     */
    public static DayInfoActivitiesBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DayInfoActivitiesBinding inflate(LayoutInflater inflater, Object component) {
        return (DayInfoActivitiesBinding) ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_activities, null, false, component);
    }

    public static DayInfoActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast assumes inflateInternal returns a binding of this type for this layout id.
     */
    public static DayInfoActivitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DayInfoActivitiesBinding) ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_activities, root, attachToRoot, component);
    }
}
