/*
 * Holds the views of a symptom card: a card, a title, four icons and two linear layouts. Four
 * static inflate overloads create it from layout_day_info_symptom, choosing between a parent or
 * none and a binding component or null. The constructor only stores the views that a subclass
 * passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoSymptomBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final TextView titleText;

    /**
     * cardView comes fifth and titleText last in the parameters, which differs from the field
     * order; a subclass must follow the parameter order.
     */
    protected DayInfoSymptomBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout layoutFirst, CardView cardView, ImageView
            iconFourth, LinearLayout layoutSecond, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutFirst = layoutFirst;
        this.cardView = cardView;
        this.iconFourth = iconFourth;
        this.layoutSecond = layoutSecond;
        this.titleText = titleText;
    }

    /**
     * Delegates with a null binding component and no parent.
     */
    public static DayInfoSymptomBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * If attachToParent is true, the root is added to parent. Otherwise parent only supplies
     * LayoutParams.
     */
    public static DayInfoSymptomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static DayInfoSymptomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (DayInfoSymptomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_symptom, parent, attachToParent, bindingComponent);
    }

    /**
     * With no parent, the root's layout_ attributes get no parent LayoutParams until the view is
     * added to a container.
     */
    public static DayInfoSymptomBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DayInfoSymptomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_symptom, null, false, bindingComponent);
    }
}
