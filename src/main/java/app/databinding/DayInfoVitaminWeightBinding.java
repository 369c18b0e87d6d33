/*
 * Abstract binding for the layout_day_info_vitamin_weight card. It exposes five icons, a header
 * layout, a divider, the card with its content layout, two DayInfoSymptomItemBinding rows and an
 * EditText for weight. Static inflate overloads create it through ViewDataBinding.inflateInternal
 * with this layout id.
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

public abstract class DayInfoVitaminWeightBinding extends ViewDataBinding {

    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final LinearLayout headerLayout;
    public final ImageView iconThree;
    public final ImageView iconFour;
    /**
     * Declared as plain View, so only View methods apply without a cast.
     */
    public final View dividerView;
    public final LinearLayout contentLayout;
    public final CardView cardView;
    public final ImageView iconFive;
    public final DayInfoSymptomItemBinding itemOne;
    public final DayInfoSymptomItemBinding itemTwo;
    /**
     * The EditText holds the entered weight text, and this binding keeps no copy of it.
     */
    public final EditText weightInput;

    /**
     * The twelve arguments follow the field order. Misplacing two of the five ImageView arguments
     * compiles but binds the wrong icons.
     */
    protected DayInfoVitaminWeightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconOne
        , ImageView iconTwo, LinearLayout headerLayout, ImageView iconThree
        , ImageView iconFour, View dividerView, LinearLayout contentLayout
        , CardView cardView, ImageView iconFive, DayInfoSymptomItemBinding itemOne
        , DayInfoSymptomItemBinding itemTwo, EditText weightInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.headerLayout = headerLayout;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconFive = iconFive;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.weightInput = weightInput;
    }

    /**
     * The two-argument call resolves to the Object overload, giving a null component and no
     * parent.
     */
    public static DayInfoVitaminWeightBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Passes root and attachToRoot through and uses a null component.
     */
    public static DayInfoVitaminWeightBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view stays
     * detached.
     */
    public static DayInfoVitaminWeightBinding inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DayInfoVitaminWeightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_vitamin_weight, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses root null and attachToRoot false, so the caller must add the returned root view itself.
     */
    public static DayInfoVitaminWeightBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (DayInfoVitaminWeightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_vitamin_weight, null, false, bindingComponent);
    }
}
