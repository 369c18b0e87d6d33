/*
 * Holds the views of a note card: a card, an EditText for the note, five icons and three linear
 * layouts. Four static inflate overloads create it from layout_day_info_note, with or without a
 * parent and binding component. The constructor only stores the views that a subclass has located.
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

public abstract class DayInfoNoteBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EditText noteInput;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;

    /**
     * The parameter order differs from the field order: cardView comes fifth and noteInput last,
     * so a subclass must pass the views in this order.
     */
    protected DayInfoNoteBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout layoutFirst, CardView cardView, ImageView
            iconFourth, ImageView iconFifth, LinearLayout layoutSecond, LinearLayout layoutThird, EditText noteInput) {
        super(bindingComponent, view, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutFirst = layoutFirst;
        this.cardView = cardView;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.noteInput = noteInput;
    }

    /**
     * Delegates with a null binding component and no parent.
     */
    public static DayInfoNoteBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * If attachToParent is true, the root is added to parent. Otherwise parent only supplies
     * LayoutParams.
     */
    public static DayInfoNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static DayInfoNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (DayInfoNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_note, parent, attachToParent, bindingComponent);
    }

    /**
     * Passing no parent means the root's layout_ attributes get no parent LayoutParams until the
     * view is added somewhere.
     */
    public static DayInfoNoteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DayInfoNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_note, null, false, bindingComponent);
    }
}
