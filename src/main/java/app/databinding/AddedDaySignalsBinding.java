/*
 * Holds the views of a panel with an icon, a title, a description, three linear layouts, a small
 * button, a container and a divider. The static inflate methods create it from
 * layout_added_day_body_signals. The protected constructor only stores the views that a subclass
 * has located.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.paula.R;

public abstract class AddedDaySignalsBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final NRoundSidedButtonSmall smallButton;
    public final FrameLayout containerLayout;
    public final TextView descriptionText;
    public final View dividerView;

    /**
     * The parameter order differs from the field order: the small button comes second and the
     * title fifth, so a subclass must pass the views in this parameter order.
     */
    protected AddedDaySignalsBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, NRoundSidedButtonSmall smallButton, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView
                                             titleText, LinearLayout layoutThird, View dividerView, FrameLayout containerLayout, TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.smallButton = smallButton;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.titleText = titleText;
        this.layoutThird = layoutThird;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.descriptionText = descriptionText;
    }

    /**
     * Delegates with a null binding component.
     */
    public static AddedDaySignalsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AddedDaySignalsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes get no
        // parent LayoutParams until the view is added to a container.
        return (AddedDaySignalsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_added_day_body_signals, null, false, bindingComponent);
    }
}
