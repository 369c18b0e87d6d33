package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the day header views: a left icon, the day text and a right-side cluster.
 */
public abstract class DayInfoHeaderBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView iconRightFirst;
    public final ImageView nextRightIcon;
    public final TextView dayText;
    public final LinearLayout layoutRight;
    public final TextView textRight;

    /**
     * dayText comes second in the parameters, so subclasses must match this order, not the field
     * order.
     */
    protected DayInfoHeaderBinding2(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView dayText, ImageView iconRightFirst, ImageView nextRightIcon, LinearLayout
                                            layoutRight, TextView textRight) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.dayText = dayText;
        this.iconRightFirst = iconRightFirst;
        this.nextRightIcon = nextRightIcon;
        this.layoutRight = layoutRight;
        this.textRight = textRight;
    }
}
