/*
 * Abstract binding for layout_cal_added_day_body_signals. It keeps final references to three
 * signal frames, two signal labels, an icon, two dividers and the containing layouts, and offers
 * two static inflate overloads. The one-argument overload forwards to the two-argument one with a
 * null binding component. That overload asks ViewDataBinding.inflateInternal for the layout with
 * no parent and attachToParent false, then casts the result to this type.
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

import com.tormezo.paula.R;

public abstract class LayoutCalAddedDayBodySignalsBinding extends ViewDataBinding {
    // fields
    public final FrameLayout firstSignalFrame;

    public final TextView firstSignalText;

    public final FrameLayout secondSignalFrame;

    public final TextView secondSignalText;

    public final FrameLayout thirdSignalFrame;

    public final LinearLayout signalsLayout;

    public final ImageView signalIcon;

    public final LinearLayout detailsLayout;

    public final View dividerTop;

    public final LinearLayout footerLayout;

    public final View dividerBottom;

    public final FrameLayout containerFrame;

    /**
     * Only two TextViews are passed, for the first and second frames; the third frame has no text
     * reference in this class.
     */
    protected LayoutCalAddedDayBodySignalsBinding(Object bindingComponent, View view, int localFieldCount,
            FrameLayout firstSignalFrame, TextView firstSignalText, FrameLayout secondSignalFrame,
            TextView secondSignalText, FrameLayout thirdSignalFrame, LinearLayout signalsLayout,
            ImageView signalIcon, LinearLayout detailsLayout, View dividerTop, LinearLayout footerLayout,
            View dividerBottom, FrameLayout containerFrame) {
        super(bindingComponent, view, localFieldCount);
        this.firstSignalFrame = firstSignalFrame;
        this.firstSignalText = firstSignalText;
        this.secondSignalFrame = secondSignalFrame;
        this.secondSignalText = secondSignalText;
        this.thirdSignalFrame = thirdSignalFrame;
        this.signalsLayout = signalsLayout;
        this.signalIcon = signalIcon;
        this.detailsLayout = detailsLayout;
        this.dividerTop = dividerTop;
        this.footerLayout = footerLayout;
        this.dividerBottom = dividerBottom;
        this.containerFrame = containerFrame;
    }

    /**
     * Inflates {@link LayoutCalAddedDayBodySignalsBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return new {@link LayoutCalAddedDayBodySignalsBinding}
     */
    public static LayoutCalAddedDayBodySignalsBinding inflate(LayoutInflater inflater) {
        // The returned component is discarded, and the overload below receives null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link LayoutCalAddedDayBodySignalsBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutCalAddedDayBodySignalsBinding}
     */
    public static LayoutCalAddedDayBodySignalsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the root gets no parent layout params and is not attached, so the caller
        // must add it to a hierarchy. The cast holds only if the binding created for this layout
        // id is this type or a subclass of it.
        return (LayoutCalAddedDayBodySignalsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_cal_added_day_body_signals, null, false, bindingComponent);
    }

}
