/*
 * Holds the icon and seven text views of a cycle info item, plus a highlighted flag. The views are
 * final and assigned once in the constructor, while mHighlighted is a mutable protected field that
 * subclasses set through the abstract setHighlighted.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CycleInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView valueText3;
    @NonNull
    public final TextView valueText4;
    @NonNull
    public final TextView valueText5;
    @NonNull
    public final TextView valueText6;
    @NonNull
    public final TextView valueText7;

    /**
     * Defaults to false until a subclass's setHighlighted stores a value.
     */
    protected boolean mHighlighted;

    protected CycleInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView valueText1, TextView valueText2, ImageView icon, TextView valueText3,
        TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7) {
        // _localFieldCount is passed to ViewDataBinding unchanged; the view arguments are stored
        // without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.icon = icon;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
    }
    public abstract void setHighlighted(boolean highlighted);
}
