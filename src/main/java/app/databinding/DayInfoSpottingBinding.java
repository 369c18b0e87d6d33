/*
 * Gives typed access to the views of layout_day_info_spotting, including nine nested
 * DayInfoSymptomItemBinding rows and four ImageViews, and inflates that layout through four static
 * factories. inflate and inflateWithParent add DataBindingUtil's default component and delegate to
 * inflateDetached and inflateWithComponent. Both of those call ViewDataBinding.inflateInternal:
 * inflateDetached with a null parent and attachToRoot false, inflateWithComponent with the
 * caller's parent and flag. Every field is final and set once by the protected constructor, after
 * ViewDataBinding has stored the component, root and local field count.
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
 * Base binding for the spotting card; the many DayInfoSymptomItemBinding rows are distinguished only by their
 * constructor position.
 */
abstract public class DayInfoSpottingBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView spottingIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView addIcon;
    /**
     * The first row parameter, placed before the layouts and cardView; the other eight rows follow
     * indicatorIcon, so adding a parameter between them shifts everything after it.
     */
    @NonNull
    public final DayInfoSymptomItemBinding colorRow;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * This is the fourth ImageView parameter, after spottingIcon, closeIcon and addIcon, so icon
     * order matters as much as row order.
     */
    @NonNull
    public final ImageView indicatorIcon;
    /**
     * Starts a run of eight consecutive DayInfoSymptomItemBinding parameters, indicatorRow through
     * reminderRow, that are matched to fields only by position.
     */
    @NonNull
    public final DayInfoSymptomItemBinding indicatorRow;
    @NonNull
    public final DayInfoSymptomItemBinding flowRow;
    @NonNull
    public final DayInfoSymptomItemBinding durationRow;
    @NonNull
    public final DayInfoSymptomItemBinding intensityRow;
    @NonNull
    public final DayInfoSymptomItemBinding symptomRow;
    @NonNull
    public final DayInfoSymptomItemBinding noteRow;
    @NonNull
    public final DayInfoSymptomItemBinding photoRow;
    @NonNull
    public final DayInfoSymptomItemBinding reminderRow;

    /**
     * Nine DayInfoSymptomItemBinding arguments share a type, so swapping any two compiles and silently rebinds
     * rows to the wrong fields.
     */
    protected DayInfoSpottingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView spottingIcon
        , ImageView closeIcon
        , ImageView addIcon
        , DayInfoSymptomItemBinding colorRow
        , LinearLayout contentLayout
        , CardView cardView
        , LinearLayout footerLayout
        , ImageView indicatorIcon
        , DayInfoSymptomItemBinding indicatorRow
        , DayInfoSymptomItemBinding flowRow
        , DayInfoSymptomItemBinding durationRow
        , DayInfoSymptomItemBinding intensityRow
        , DayInfoSymptomItemBinding symptomRow
        , DayInfoSymptomItemBinding noteRow
        , DayInfoSymptomItemBinding photoRow
        , DayInfoSymptomItemBinding reminderRow
        ) {
        // Fields are final, so these assignments are the only place a row can be bound; a
        // misordered argument stays wrong for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.spottingIcon = spottingIcon;
        this.closeIcon = closeIcon;
        this.addIcon = addIcon;
        this.colorRow = colorRow;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
        this.indicatorIcon = indicatorIcon;
        this.indicatorRow = indicatorRow;
        this.flowRow = flowRow;
        this.durationRow = durationRow;
        this.intensityRow = intensityRow;
        this.symptomRow = symptomRow;
        this.noteRow = noteRow;
        this.photoRow = photoRow;
        this.reminderRow = reminderRow;
    }

    @NonNull
    public static DayInfoSpottingBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through inflateDetached, so this overload always returns a root without a parent.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoSpottingBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout params without adding the view;
        // with true, the inflater also adds it to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoSpottingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The single factory that passes a caller-chosen parent and attach flag to
        // inflateInternal.
        return (DayInfoSpottingBinding)ViewDataBinding.<DayInfoSpottingBinding>inflateInternal(inflater, R.layout.layout_day_info_spotting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DayInfoSpottingBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflateWithComponent with a null root and attachToRoot false.
        return (DayInfoSpottingBinding)ViewDataBinding.<DayInfoSpottingBinding>inflateInternal(inflater, R.layout.layout_day_info_spotting, null, false, bindingComponent);
    }
}
