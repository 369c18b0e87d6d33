/*
 * Connects one list-item layout to its views: a static table assigns every view a slot, the
 * constructor resolves the inflated tree into a 19-entry array and passes the entries to the
 * superclass, then registers nine included symptom-row bindings as its children. The item binds no
 * variables of its own. Instead, invalidateAll, hasPendingBindings and executeBindings set or read
 * its own flag and then forward to each child row, so all bound content lives in the rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ColorListItemBinding extends DayInfoSpottingBinding  {

    /**
     * Tells mapBindings which slots hold included layouts; its size of 19 must match the array
     * size passed to mapBindings below, so both change together when slots are added.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, the view kept as symptomsLayout, wraps three includes of the same symptom-row
        // layout, and those rows land in slots 3, 4 and 5.
        includedLayouts.setIncludes(1,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {3, 4, 5},
            new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
        // Slot 2, kept as rulesLayout, wraps six more includes in slots 6 to 11, giving nine
        // included rows in total (3 + 6).
        includedLayouts.setIncludes(2,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
        // Views found by resource id take slots 12 to 18, after the included rows, so with root at
        // 0 and the two layouts at 1 and 2 every index from 0 to 18 is used exactly once.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tormezo.paula.R.id.cardView, 12);
        viewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 13);
        viewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 14);
        viewsWithIds.put(com.tormezo.paula.R.id.colorListRootLayout, 15);
        viewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 16);
        viewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 17);
        viewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 18);
    }
    // views
    private final FrameLayout rootLayout;
    private final LinearLayout symptomsLayout;
    private final LinearLayout rulesLayout;

    /**
     * mapBindings walks the inflated tree once and fills the 19-slot array, which the private
     * constructor then unpacks purely by index.
     */
    public ColorListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private ColorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view or binding type actually found at that slot; a mismatched
        // index throws ClassCastException as soon as the item is inflated.
        super(bindingComponent, root, 9
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (LinearLayout) bindings[13]
            , (CardView) bindings[12]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[16]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[10]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (DayInfoSymptomItemBinding) bindings[11]
            , (DayInfoSymptomItemBinding) bindings[7]
            );
        // Registering each included row as a contained binding makes this binding its parent, so
        // rebind requests from a row are routed through the item; all nine rows must be
        // registered, including the three after the layout fields.
        this.setContainedBinding(colorRow);
        this.setContainedBinding(indicatorRow);
        this.setContainedBinding(flowRow);
        this.setContainedBinding(durationRow);
        this.setContainedBinding(intensityRow);
        this.setContainedBinding(symptomRow);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag on these views only marked them for mapBindings; once the slot is resolved it is
        // cleared so the view carries no leftover tag.
        this.rootLayout.setTag(null);
        this.symptomsLayout = (LinearLayout) bindings[1];
        this.symptomsLayout.setTag(null);
        this.rulesLayout = (LinearLayout) bindings[2];
        this.rulesLayout.setTag(null);
        this.setContainedBinding(noteRow);
        this.setContainedBinding(photoRow);
        this.setContainedBinding(reminderRow);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later, and invalidateAll then schedules the first bind of the item and all rows.
        setRootTag(root);
        invalidateAll();
    }



    /**
     * A nonzero value means this binding has a pending pass; it starts at -1, the constructor's
     * invalidateAll sets it to 0x200, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock because invalidation can come from another
        // thread while the bind pass clears it.
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        // Every child row is invalidated too, so a full refresh of the item also refreshes all
        // nine rows before the single requestRebind schedules the pass.
        intensityRow.invalidateAll();
        noteRow.invalidateAll();
        durationRow.invalidateAll();
        colorRow.invalidateAll();
        reminderRow.invalidateAll();
        indicatorRow.invalidateAll();
        flowRow.invalidateAll();
        symptomRow.invalidateAll();
        photoRow.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag first, then each row in turn, returning at the first one with work;
        // the result is false only when this binding and all nine rows are clean.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (intensityRow.hasPendingBindings()) {
            return true;
        }
        if (noteRow.hasPendingBindings()) {
            return true;
        }
        if (durationRow.hasPendingBindings()) {
            return true;
        }
        if (colorRow.hasPendingBindings()) {
            return true;
        }
        if (reminderRow.hasPendingBindings()) {
            return true;
        }
        if (indicatorRow.hasPendingBindings()) {
            return true;
        }
        if (flowRow.hasPendingBindings()) {
            return true;
        }
        if (symptomRow.hasPendingBindings()) {
            return true;
        }
        if (photoRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        // The flag is cleared before the rows run; with no variables of its own, the pass is just
        // executeBindingsOn for each row, which runs that row's bindings only when it reports
        // pending work.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(intensityRow);
        ViewDataBinding.executeBindingsOn(noteRow);
        ViewDataBinding.executeBindingsOn(durationRow);
        ViewDataBinding.executeBindingsOn(colorRow);
        ViewDataBinding.executeBindingsOn(reminderRow);
        ViewDataBinding.executeBindingsOn(indicatorRow);
        ViewDataBinding.executeBindingsOn(flowRow);
        ViewDataBinding.executeBindingsOn(symptomRow);
        ViewDataBinding.executeBindingsOn(photoRow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any id is accepted, nothing is stored and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
