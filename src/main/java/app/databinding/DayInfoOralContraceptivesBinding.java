/*
 * Abstract binding for the layout_day_info_oral_contraceptives card. It holds four icons, the
 * CardView and its content layout, four DayInfoSymptomItemBinding rows and one
 * DayInfoRemindersBinding summary. Its static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with this layout id.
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

public abstract class DayInfoOralContraceptivesBinding extends ViewDataBinding {

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final ImageView iconFour;
    public final DayInfoSymptomItemBinding itemOne;
    public final DayInfoSymptomItemBinding itemTwo;
    public final DayInfoSymptomItemBinding itemThree;
    /**
     * This is a DayInfoRemindersBinding, not a symptom row, so its fields differ from those of the
     * item bindings around it.
     */
    public final DayInfoRemindersBinding summaryItem;
    public final DayInfoSymptomItemBinding itemFour;

    /**
     * In the parameter list, iconFour comes before itemOne and summaryItem comes before itemFour.
     * This order differs from the other day-info bindings, so it must be matched exactly.
     */
    protected DayInfoOralContraceptivesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconOne
        , ImageView iconTwo, ImageView iconThree, LinearLayout contentLayout
        , CardView cardView, ImageView iconFour, DayInfoSymptomItemBinding itemOne
        , DayInfoSymptomItemBinding itemTwo, DayInfoSymptomItemBinding itemThree, DayInfoRemindersBinding summaryItem
        , DayInfoSymptomItemBinding itemFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconFour = iconFour;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.summaryItem = summaryItem;
        this.itemFour = itemFour;
    }

    /**
     * Delegates to the two-argument Object overload with a null component, so the result has no
     * parent.
     */
    public static DayInfoOralContraceptivesBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Keeps the caller's root and attachToRoot and passes a null component.
     */
    public static DayInfoOralContraceptivesBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast assumes this layout's generated binding class is DayInfoOralContraceptivesBinding;
     * any other class would throw ClassCastException.
     */
    public static DayInfoOralContraceptivesBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DayInfoOralContraceptivesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_oral_contraceptives, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with root null and attachToRoot false, so the caller must attach the returned root
     * view.
     */
    public static DayInfoOralContraceptivesBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (DayInfoOralContraceptivesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_oral_contraceptives, null, false, bindingComponent);
    }
}
