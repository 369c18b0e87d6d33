/*
 * Holds a header's title, subtitle and value TextViews and their LinearLayout container, all
 * supplied by a concrete subclass through the protected constructor; nothing here inflates a
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DayInfoHeaderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    protected DayInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, TextView subtitleText2, TextView valueText2, LinearLayout container2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.valueText = valueText2;
        this.container = container2;
    }
}
