/*
 * Holds the views of a day-info card: icons, texts, two switches, a note input, side layouts and
 * nine nested DayInfoSymptomItemBinding rows. Four static inflate overloads create it from
 * layout_day_info_bbt. The overloads without a component pass null, and the three-argument
 * overload can attach the result to a parent. The constructor only stores what a subclass has
 * located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoBbtBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView iconClose;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout layoutRoot;
    public final TextView labelText;
    public final EditText noteInput;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView titleText;
    public final LinearLayout layoutSideA;
    public final LinearLayout layoutSideB;
    public final Switch switchFirst;
    public final Switch switchSecond;
    /**
     * The rows are bindings of their own rather than views, so each row exposes its own views and
     * binding state through that binding.
     */
    public final DayInfoSymptomItemBinding rowEighth;
    public final DayInfoSymptomItemBinding rowFifth;
    public final DayInfoSymptomItemBinding rowFirst;
    public final DayInfoSymptomItemBinding rowFourth;
    public final DayInfoSymptomItemBinding rowNinth;
    public final DayInfoSymptomItemBinding rowSecond;
    public final DayInfoSymptomItemBinding rowSeventh;
    public final DayInfoSymptomItemBinding rowSixth;
    public final DayInfoSymptomItemBinding rowThird;

    /**
     * The parameter order is mixed and does not follow the field order; for example rowFirst comes
     * seventh and rowNinth last. A subclass must follow this list exactly, because views of the
     * same type in the wrong position would still compile.
     */
    protected DayInfoBbtBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconFirst, ImageView iconSecond, TextView textFirst, TextView textSecond, TextView textThird, ImageView iconThird, DayInfoSymptomItemBinding
            rowFirst, LinearLayout layoutRoot, CardView cardView, TextView titleText, ImageView iconClose, DayInfoSymptomItemBinding rowSecond, DayInfoSymptomItemBinding
                                        rowThird, Switch switchFirst, Switch switchSecond, DayInfoSymptomItemBinding rowFourth, DayInfoSymptomItemBinding rowFifth, LinearLayout
                                        layoutSideA, LinearLayout layoutSideB, DayInfoSymptomItemBinding rowSixth, DayInfoSymptomItemBinding rowSeventh, DayInfoSymptomItemBinding
                                        rowEighth, EditText noteInput, TextView labelText, DayInfoSymptomItemBinding rowNinth) {
        super(bindingComponent, view, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.iconThird = iconThird;
        this.rowFirst = rowFirst;
        this.layoutRoot = layoutRoot;
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconClose = iconClose;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.layoutSideA = layoutSideA;
        this.layoutSideB = layoutSideB;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.noteInput = noteInput;
        this.labelText = labelText;
        this.rowNinth = rowNinth;
    }

    /**
     * Delegates with a null binding component and no parent.
     */
    public static DayInfoBbtBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. When it is false, parent
     * only supplies LayoutParams for the root.
     */
    public static DayInfoBbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * This overload holds the full set of options; the parentless overload below fixes parent to
     * null and attachToParent to false.
     */
    public static DayInfoBbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (DayInfoBbtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_bbt, parent, attachToParent, bindingComponent);
    }

    /**
     * With no parent, the root's layout_ attributes get no parent LayoutParams until the view is
     * added to a container.
     */
    public static DayInfoBbtBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DayInfoBbtBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_bbt, null, false, bindingComponent);
    }
}
