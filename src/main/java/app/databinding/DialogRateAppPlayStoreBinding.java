/*
 * Holds the views of a rating dialog: three icons, two texts and an action layout. The constructor
 * stores them once, after the base ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRateAppPlayStoreBinding extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final TextView leftText;
    public final LinearLayout actionLayout;
    public final TextView textRight;

    /**
     * leftText comes second in the parameters, so subclasses must match this order, not the field
     * order.
     */
    protected DialogRateAppPlayStoreBinding(Object bindingComponent, View view, int localFieldCount, ImageView leftIcon, TextView leftText, ImageView centerIcon, ImageView rightIcon, LinearLayout
                                            actionLayout, TextView textRight) {
        // Each view is stored exactly as passed; none of them is checked for null.
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.actionLayout = actionLayout;
        this.textRight = textRight;
    }
}
