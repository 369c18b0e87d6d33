/*
 * Holds the icon, label, value, unit text and container of one cycle-info item, and stores them as
 * final fields at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CycleInfoBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView unitText;
    public final FrameLayout containerLayout;

    /**
     * containerLayout comes before unitText in the parameters, the reverse of the field order.
     */
    protected CycleInfoBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconView, TextView labelText, TextView valueText, FrameLayout containerLayout, TextView
            unitText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.containerLayout = containerLayout;
        this.unitText = unitText;
    }
}
