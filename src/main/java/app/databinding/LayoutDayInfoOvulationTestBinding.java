package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

/**
 * Base binding for the ovulation test day info card. It has the same shape as the cervix card but
 * only two DayInfoSymptomItemBinding panels.
 */
public abstract class LayoutDayInfoOvulationTestBinding extends ViewDataBinding {
    // fields
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final LinearLayout infoLayout;

    public final CardView cardView;

    public final ImageView imageView;

    public final DayInfoSymptomItemBinding firstInfoPanel;

    public final DayInfoSymptomItemBinding secondInfoPanel;

    protected LayoutDayInfoOvulationTestBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout infoLayout,
            CardView cardView, ImageView imageView, DayInfoSymptomItemBinding firstInfoPanel, DayInfoSymptomItemBinding secondInfoPanel) {
        // The two-panel layout has no thirdInfoPanel, so code shared with the cervix card must not
        // assume three panels.
        super(bindingComponent, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.firstInfoPanel = firstInfoPanel;
        this.secondInfoPanel = secondInfoPanel;
    }

    /**
     * Inflates {@link LayoutDayInfoOvulationTestBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return new {@link LayoutDayInfoOvulationTestBinding}
     */
    public static LayoutDayInfoOvulationTestBinding inflate(LayoutInflater inflater) {
        // This overload has neither parent nor component; it delegates with a null component.
        DataBindingUtil.getDefaultComponent();
        // It resolves to the (inflater, Object) overload, so the result is always detached.
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link LayoutDayInfoOvulationTestBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param parent the {@link ViewGroup} parent
     * @param attachToParent whether to attach the root to the parent
     *
     * @return new {@link LayoutDayInfoOvulationTestBinding}
     */
    public static LayoutDayInfoOvulationTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The default component is fetched but discarded; the null component is what gets passed.
        DataBindingUtil.getDefaultComponent();
        // Delegates with the caller's parent and attach choice kept.
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates {@link LayoutDayInfoOvulationTestBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutDayInfoOvulationTestBinding}
     */
    public static LayoutDayInfoOvulationTestBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // The layout is inflated detached: there is no parent and attach is false.
        return (LayoutDayInfoOvulationTestBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_day_info_ovulation_test, null, false, bindingComponent);
    }

    /**
     * Inflates {@link LayoutDayInfoOvulationTestBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param parent the {@link ViewGroup} parent
     * @param attachToParent whether to attach the root to the parent
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutDayInfoOvulationTestBinding}
     */
    public static LayoutDayInfoOvulationTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the root is added to parent during inflation.
        return (LayoutDayInfoOvulationTestBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_day_info_ovulation_test, parent, attachToParent, bindingComponent);
    }
}
