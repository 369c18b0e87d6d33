/*
 * Exposes the views of the pregnancy test day info card, which has two nested item rows, and
 * factories that inflate layout_day_info_pregnancy_test. The two no-component overloads pass null
 * as the component to their fuller counterparts, and every path ends in
 * ViewDataBinding.inflateInternal with this layout id. The fields are final and set once by a
 * subclass constructor.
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
 * Holds the views of the day info pregnancy test card, with two DayInfoSymptomItemBinding slots.
 */
public abstract class DayInfoPregnancyTestBinding extends ViewDataBinding {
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

    /**
     * The arguments are stored without checks, and _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected DayInfoPregnancyTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconTop, ImageView iconMiddle, ImageView iconBottom,
        LinearLayout itemContainer, CardView cardView, ImageView iconCard, DayInfoSymptomItemBinding itemOne,
        DayInfoSymptomItemBinding itemTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTop = iconTop;
        this.iconMiddle = iconMiddle;
        this.iconBottom = iconBottom;
        this.itemContainer = itemContainer;
        this.cardView = cardView;
        this.iconCard = iconCard;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
    }
    /**
     * The null here selects the (LayoutInflater, Object) overload, so this form yields a view with
     * no parent that is not attached.
     */
    @NonNull
    public static DayInfoPregnancyTestBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Passes null as the component and forwards the caller's parent and attach flag unchanged.
     */
    @NonNull
    public static DayInfoPregnancyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DayInfoPregnancyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view becomes a child of root; otherwise root, if
        // given, only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pregnancy_test, root, attachToRoot, component);
    }
    @NonNull
    public static DayInfoPregnancyTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root must be
        // added to a container by the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pregnancy_test, null, false, component);
    }
}
