/*
 * Exposes the views of the hygiene products day info card and the static factories that inflate
 * layout_day_info_hygiene_products. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and its generic result is returned as this abstract type. The
 * four nested item bindings are final fields, so callers can fill each row directly once inflation
 * returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

/**
 * Holds the views of the day info hygiene products card, with four DayInfoSymptomItemBinding slots.
 */
public abstract class DayInfoHygieneProductsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconTop;
    @NonNull
    public final ImageView iconMiddle;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconCard;
    @NonNull
    public final DayInfoSymptomItemBinding itemOne;
    @NonNull
    public final DayInfoSymptomItemBinding itemTwo;
    @NonNull
    public final DayInfoSymptomItemBinding itemThree;
    @NonNull
    public final DayInfoSymptomItemBinding itemFour;

    /**
     * Each reference is stored once from the subclass arguments, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected DayInfoHygieneProductsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconTop, ImageView iconMiddle, ImageView iconBottom,
        LinearLayout itemContainer, CardView cardView, ImageView iconCard, DayInfoSymptomItemBinding itemOne,
        DayInfoSymptomItemBinding itemTwo, DayInfoSymptomItemBinding itemThree, DayInfoSymptomItemBinding itemFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTop = iconTop;
        this.iconMiddle = iconMiddle;
        this.iconBottom = iconBottom;
        this.itemContainer = itemContainer;
        this.cardView = cardView;
        this.iconCard = iconCard;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }
    /**
     * inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, so the layout is
     * inflated with a null component, no parent and no attachment.
     */
    @NonNull
    public static DayInfoHygieneProductsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Passes a null component on. With attachToRoot true the view is added to root; with a root
     * but false, root only supplies layout params.
     */
    @NonNull
    public static DayInfoHygieneProductsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DayInfoHygieneProductsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument goes straight to inflateInternal together with the caller's
        // parent and attach flag.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, root, attachToRoot, component);
    }
    @NonNull
    public static DayInfoHygieneProductsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always inflates detached, with no parent, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_hygiene_products, null, false, component);
    }
}
