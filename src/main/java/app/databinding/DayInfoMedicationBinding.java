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
 * Base binding for the medication card; many rows share the SignalView type, so their constructor
 * order is the only guard against mix-ups.
 */
abstract public class DayInfoMedicationBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView medicationIcon;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final SignalView dosageRow;
    @NonNull
    public final SignalView timeRow;
    @NonNull
    public final SignalView reminderRow;
    @NonNull
    public final SignalView notesRow;
    @NonNull
    public final LinearLayout rowsLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final SignalView extraRow;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final SignalView footerRowOne;
    @NonNull
    public final SignalView footerRowTwo;
    @NonNull
    public final SignalView footerRowThree;

    /**
     * Seven SignalView arguments appear in a fixed order; a subclass passing them differently
     * would bind each row to the wrong view without any error.
     */
    protected DayInfoMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView medicationIcon
        , ImageView addIcon
        , ImageView deleteIcon
        , SignalView dosageRow
        , SignalView timeRow
        , SignalView reminderRow
        , SignalView notesRow
        , LinearLayout rowsLayout
        , CardView cardView
        , ImageView expandIcon
        , SignalView extraRow
        , LinearLayout footerLayout
        , SignalView footerRowOne
        , SignalView footerRowTwo
        , SignalView footerRowThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medicationIcon = medicationIcon;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.dosageRow = dosageRow;
        this.timeRow = timeRow;
        this.reminderRow = reminderRow;
        this.notesRow = notesRow;
        this.rowsLayout = rowsLayout;
        this.cardView = cardView;
        this.expandIcon = expandIcon;
        this.extraRow = extraRow;
        this.footerLayout = footerLayout;
        this.footerRowOne = footerRowOne;
        this.footerRowTwo = footerRowTwo;
        this.footerRowThree = footerRowThree;
    }

    @NonNull
    public static DayInfoMedicationBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument inflate goes through inflateDetached, so the result has no parent and
        // is not attached.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoMedicationBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike inflate, this form lets the caller choose a parent and whether to attach to it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoMedicationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root but attachToRoot false, the root supplies layout params without the
        // view being added.
        return (DayInfoMedicationBinding)ViewDataBinding.<DayInfoMedicationBinding>inflateInternal(inflater, R.layout.layout_day_info_medication, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DayInfoMedicationBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same layout as inflateWithComponent, but always with no parent and never attached.
        return (DayInfoMedicationBinding)ViewDataBinding.<DayInfoMedicationBinding>inflateInternal(inflater, R.layout.layout_day_info_medication, null, false, bindingComponent);
    }
}
