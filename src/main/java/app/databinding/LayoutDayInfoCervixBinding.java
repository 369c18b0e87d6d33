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
 * Base binding for the cervix day info card. It has three icons and three DayInfoSymptomItemBinding panels.
 */
public abstract class LayoutDayInfoCervixBinding extends ViewDataBinding {
    // fields
    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final LinearLayout infoLayout;

    public final CardView cardView;

    public final ImageView imageView;

    public final DayInfoSymptomItemBinding firstInfoPanel;

    public final DayInfoSymptomItemBinding secondInfoPanel;

    public final DayInfoSymptomItemBinding thirdInfoPanel;

    protected LayoutDayInfoCervixBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout infoLayout,
            CardView cardView, ImageView imageView, DayInfoSymptomItemBinding firstInfoPanel, DayInfoSymptomItemBinding secondInfoPanel,
            DayInfoSymptomItemBinding thirdInfoPanel) {
        // The panel fields use DayInfoSymptomItemBinding from this package. A layout change that alters their
        // type must update this constructor and the subclass casts together.
        super(bindingComponent, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.firstInfoPanel = firstInfoPanel;
        this.secondInfoPanel = secondInfoPanel;
        this.thirdInfoPanel = thirdInfoPanel;
    }

    /**
     * Inflates {@link LayoutDayInfoCervixBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return new {@link LayoutDayInfoCervixBinding}
     */
    public static LayoutDayInfoCervixBinding inflate(LayoutInflater inflater) {
        // This overload has neither parent nor component; it delegates with a null component.
        DataBindingUtil.getDefaultComponent();
        // It resolves to the (inflater, Object) overload, so the result is never attached to a
        // parent.
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link LayoutDayInfoCervixBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param parent the {@link ViewGroup} parent
     * @param attachToParent whether to attach the root to the parent
     *
     * @return new {@link LayoutDayInfoCervixBinding}
     */
    public static LayoutDayInfoCervixBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The default component is fetched but discarded; the null component is what gets passed.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form, which keeps the caller's parent and attach choice.
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflates {@link LayoutDayInfoCervixBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutDayInfoCervixBinding}
     */
    public static LayoutDayInfoCervixBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // The layout is inflated detached: there is no parent and attach is false.
        return (LayoutDayInfoCervixBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_day_info_cervix, null, false, bindingComponent);
    }

    /**
     * Inflates {@link LayoutDayInfoCervixBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param parent the {@link ViewGroup} parent
     * @param attachToParent whether to attach the root to the parent
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutDayInfoCervixBinding}
     */
    public static LayoutDayInfoCervixBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the inflated root is added to parent immediately.
        return (LayoutDayInfoCervixBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_day_info_cervix, parent, attachToParent, bindingComponent);
    }

}
