/*
 * Abstract binding for the layout_day_info_cervical_mucus card. It exposes four icons, a CardView,
 * its content layout and five nested DayInfoSymptomItemBinding rows. Its four static inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id.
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

import com.tormezo.paula.R;

public abstract class DayInfoCervicalMucusBinding extends ViewDataBinding {

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    /**
     * The itemOne to itemFive fields are bindings of included rows, not views; each row's views
     * are reached through its own binding's fields.
     */
    public final DayInfoSymptomItemBinding itemOne;
    public final ImageView iconFour;
    public final DayInfoSymptomItemBinding itemTwo;
    public final DayInfoSymptomItemBinding itemThree;
    public final DayInfoSymptomItemBinding itemFour;
    public final DayInfoSymptomItemBinding itemFive;

    /**
     * The parameters interleave icons, card and items, with iconFour placed between itemOne and
     * itemTwo. A subclass must follow this order exactly, because misplaced arguments of the same
     * type still compile.
     */
    protected DayInfoCervicalMucusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconOne
        , ImageView iconTwo, ImageView iconThree, LinearLayout contentLayout
        , CardView cardView, DayInfoSymptomItemBinding itemOne, ImageView iconFour
        , DayInfoSymptomItemBinding itemTwo, DayInfoSymptomItemBinding itemThree, DayInfoSymptomItemBinding itemFour
        , DayInfoSymptomItemBinding itemFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.itemOne = itemOne;
        this.iconFour = iconFour;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
    }

    /**
     * Resolves to the two-argument Object overload, so the view is inflated with a null component
     * and no parent.
     */
    public static DayInfoCervicalMucusBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Passes root and attachToRoot through unchanged and supplies a null component.
     */
    public static DayInfoCervicalMucusBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * If attachToRoot is true, the inflated view is added to root. If it is false, root only
     * provides layout parameters, and a null root leaves the view unparented.
     */
    public static DayInfoCervicalMucusBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DayInfoCervicalMucusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_cervical_mucus, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    public static DayInfoCervicalMucusBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (DayInfoCervicalMucusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_cervical_mucus, null, false, bindingComponent);
    }
}
