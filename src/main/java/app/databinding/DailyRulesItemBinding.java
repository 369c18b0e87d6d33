/*
 * Binds a list-item layout whose single container holds eight included symptom rows. Every view is
 * given a slot in a static table, the constructor turns the inflated tree into a 17-entry array,
 * passes the views and row bindings to the superclass and registers the eight rows as its
 * children. The item has no variables of its own, so invalidating, checking for pending work and
 * running bindings set or read a local flag and otherwise only fan out to the rows.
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

public class DailyRulesItemBinding extends DayInfoMedicationBinding  {

    /**
     * The includes table is sized 17, the same count given to mapBindings, so slot indices stay
     * consistent between the two.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1, kept as rulesLayout, wraps eight includes of the symptom-row layout, placed in
        // slots 2 through 9.
        includedLayouts.setIncludes(1,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom,
                    com.tormezo.paula.R.layout.item_day_info_symptom});
        // Id-tagged views follow in slots 10 to 16; together with root at 0 and the container at
        // 1, indices 0 to 16 are each assigned once.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tormezo.paula.R.id.cardView, 10);
        viewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 11);
        viewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 12);
        viewsWithIds.put(com.tormezo.paula.R.id.layoutDailyRules, 13);
        viewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 14);
        viewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 15);
        viewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 16);
    }
    // views
    private final FrameLayout rootLayout;
    private final LinearLayout rulesLayout;

    /**
     * mapBindings resolves the whole tree in a single traversal, filling the 17-slot array the
     * private constructor reads from.
     */
    public DailyRulesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds));
    }
    private DailyRulesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot index, not in slot order; each cast must agree with the
        // type at that slot or inflation fails with ClassCastException.
        super(bindingComponent, root, 8
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (DayInfoSymptomItemBinding) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (LinearLayout) bindings[11]
            , (CardView) bindings[10]
            , (ImageView) bindings[14]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (LinearLayout) bindings[13]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[2]
            );
        // Each of the eight rows is attached as a contained binding so its rebind requests go
        // through this item; a row left out would still be invalidated and executed below but
        // would not have this item as its parent.
        this.setContainedBinding(dosageRow);
        this.setContainedBinding(timeRow);
        this.setContainedBinding(reminderRow);
        this.setContainedBinding(notesRow);
        this.setContainedBinding(extraRow);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the marker tag once mapBindings has located the view leaves the view with no
        // tag set.
        this.rootLayout.setTag(null);
        this.rulesLayout = (LinearLayout) bindings[1];
        this.rulesLayout.setTag(null);
        this.setContainedBinding(footerRowOne);
        this.setContainedBinding(footerRowTwo);
        this.setContainedBinding(footerRowThree);
        // The binding is stored on its root view for later lookup, then invalidateAll queues the
        // first bind for the item and every row.
        setRootTag(root);
        invalidateAll();
    }



    /**
     * Holds whether this item itself needs a pass: -1 at construction, 0x100 after invalidateAll,
     * 0 once executeBindings runs.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // Locking keeps a flag set from another thread from being lost against the clear in
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        // Rows are invalidated one by one before the single requestRebind call, so one scheduled
        // pass covers the item and all eight rows.
        footerRowThree.invalidateAll();
        notesRow.invalidateAll();
        reminderRow.invalidateAll();
        extraRow.invalidateAll();
        footerRowOne.invalidateAll();
        timeRow.invalidateAll();
        footerRowTwo.invalidateAll();
        dosageRow.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding's flag or any one row reports pending work, and
        // false only when all eight rows and the item are clean.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerRowThree.hasPendingBindings()) {
            return true;
        }
        if (notesRow.hasPendingBindings()) {
            return true;
        }
        if (reminderRow.hasPendingBindings()) {
            return true;
        }
        if (extraRow.hasPendingBindings()) {
            return true;
        }
        if (footerRowOne.hasPendingBindings()) {
            return true;
        }
        if (timeRow.hasPendingBindings()) {
            return true;
        }
        if (footerRowTwo.hasPendingBindings()) {
            return true;
        }
        if (dosageRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        // After the flag is reset, each row's bindings run in sequence; executeBindingsOn skips
        // any row with nothing pending.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(footerRowThree);
        ViewDataBinding.executeBindingsOn(notesRow);
        ViewDataBinding.executeBindingsOn(reminderRow);
        ViewDataBinding.executeBindingsOn(extraRow);
        ViewDataBinding.executeBindingsOn(footerRowOne);
        ViewDataBinding.executeBindingsOn(timeRow);
        ViewDataBinding.executeBindingsOn(footerRowTwo);
        ViewDataBinding.executeBindingsOn(dosageRow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Since this layout declares no variables, every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
