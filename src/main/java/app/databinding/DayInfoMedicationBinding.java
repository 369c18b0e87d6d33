/*
 * Gives typed access to the views of layout_day_info_medication, including eight nested
 * DayInfoSymptomItemBinding rows, and inflates that layout through four static factories. inflate
 * and inflateWithParent supply DataBindingUtil's default component and delegate to inflateDetached
 * and inflateWithComponent respectively. Both of those call ViewDataBinding.inflateInternal:
 * inflateDetached with a null parent and attachToRoot false, inflateWithComponent with the
 * caller's parent and flag. The constructor records the component, root and local field count in
 * ViewDataBinding before it assigns the fields.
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
 * Base binding for the medication card; many rows share the DayInfoSymptomItemBinding type, so their constructor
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
    /**
     * Like the seven other row fields, this holds a DayInfoSymptomItemBinding object rather than a
     * View. The row's individual views are reached through that object.
     */
    @NonNull
    public final DayInfoSymptomItemBinding dosageRow;
    @NonNull
    public final DayInfoSymptomItemBinding timeRow;
    @NonNull
    public final DayInfoSymptomItemBinding reminderRow;
    @NonNull
    public final DayInfoSymptomItemBinding notesRow;
    @NonNull
    public final LinearLayout rowsLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView expandIcon;
    /**
     * Sits between expandIcon and footerLayout in the constructor, apart from the four rows above,
     * so its position there is easy to misplace when adding parameters.
     */
    @NonNull
    public final DayInfoSymptomItemBinding extraRow;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * The three footer rows are adjacent parameters of one type, so footerRowOne, footerRowTwo and
     * footerRowThree depend entirely on argument position.
     */
    @NonNull
    public final DayInfoSymptomItemBinding footerRowOne;
    @NonNull
    public final DayInfoSymptomItemBinding footerRowTwo;
    @NonNull
    public final DayInfoSymptomItemBinding footerRowThree;

    /**
     * Seven DayInfoSymptomItemBinding arguments appear in a fixed order; a subclass passing them differently
     * would bind each row to the wrong view without any error.
     */
    protected DayInfoMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView medicationIcon
        , ImageView addIcon
        , ImageView deleteIcon
        , DayInfoSymptomItemBinding dosageRow
        , DayInfoSymptomItemBinding timeRow
        , DayInfoSymptomItemBinding reminderRow
        , DayInfoSymptomItemBinding notesRow
        , LinearLayout rowsLayout
        , CardView cardView
        , ImageView expandIcon
        , DayInfoSymptomItemBinding extraRow
        , LinearLayout footerLayout
        , DayInfoSymptomItemBinding footerRowOne
        , DayInfoSymptomItemBinding footerRowTwo
        , DayInfoSymptomItemBinding footerRowThree
        ) {
        // All fields are final, so each is set exactly once here and can never be rebound to
        // another view later.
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
        // Goes through inflateDetached rather than inflateWithComponent, so this overload never
        // receives a parent and always returns an unattached root.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoMedicationBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root supplies layout params but the view is
        // not added. With attachToRoot true, the inflater also adds the view to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DayInfoMedicationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The only factory that forwards a caller-chosen parent and attach flag to
        // inflateInternal.
        return (DayInfoMedicationBinding)ViewDataBinding.<DayInfoMedicationBinding>inflateInternal(inflater, R.layout.layout_day_info_medication, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DayInfoMedicationBinding inflateDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to inflateWithComponent with root null and attachToRoot false; kept as a
        // separate entry point for callers without a parent.
        return (DayInfoMedicationBinding)ViewDataBinding.<DayInfoMedicationBinding>inflateInternal(inflater, R.layout.layout_day_info_medication, null, false, bindingComponent);
    }
}
