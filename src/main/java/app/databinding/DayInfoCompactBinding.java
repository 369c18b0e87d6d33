/*
 * Builds a day-info card whose content layout hosts four included item_day_info_symptom layouts,
 * each with its own DayInfoSymptomItemBinding. The card holds no variables of its own; it links
 * the four child bindings to itself and forwards each lifecycle step to them. invalidateAll marks
 * its own flag and invalidates each child. hasPendingBindings is true if its own flags or any
 * child's are pending. executeBindings clears its flags and then runs each child's pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoCompactBinding extends DayInfoSexBinding  {

    /**
     * 12 slots. Slot 1, the content layout, is the parent of the four includes, which occupy slots
     * 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The three arrays line up by position: the first layout name, slot 2 and the first layout
        // resource belong together, and so on up to slot 5.
        includes.setIncludes(1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[] {2, 3, 4, 5}, new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
        // Plain views take slots 6 to 11, after the included bindings.
        viewIdMap.put(com.tormezo.paula.R.id.cardView, 6);
        viewIdMap.put(com.tormezo.paula.R.id.cardRootLayout, 7);
        viewIdMap.put(com.tormezo.paula.R.id.actionInfo, 8);
        viewIdMap.put(com.tormezo.paula.R.id.dragImageView, 9);
        viewIdMap.put(com.tormezo.paula.R.id.actionAdd, 10);
        viewIdMap.put(com.tormezo.paula.R.id.actionRemove, 11);
    }
    // views
    private final android.widget.FrameLayout frameRootLayout;
    private final android.widget.LinearLayout contentLayout;

    public DayInfoCompactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    private DayInfoCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
            );
        // Links each included binding to this one, so a rebind requested by a child is carried out
        // through this binding's pass.
        setContainedBinding(itemSex4);
        setContainedBinding(itemSex3);
        // Slot 0 is the root FrameLayout and slot 1 the LinearLayout holding the includes; both
        // tags are cleared once the references are kept.
        this.frameRootLayout = (android.widget.FrameLayout) bindings[0];
        this.frameRootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(itemSex1);
        setContainedBinding(itemSex2);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks its own flags under the lock first, then each child in turn, and returns at the first
     * pending one. Check order changes only which child is asked first, not the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemSex2.hasPendingBindings()) {
            return true;
        }
        if (itemSex1.hasPendingBindings()) {
            return true;
        }
        if (itemSex4.hasPendingBindings()) {
            return true;
        }
        if (itemSex3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets its own bit before invalidating the four children, then schedules a single rebind for
     * the whole card.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        itemSex2.invalidateAll();
        itemSex1.invalidateAll();
        itemSex4.invalidateAll();
        itemSex3.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This binding has nothing of its own to apply, so the pass clears its flags and runs each
     * child's pending work as part of the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(itemSex2);
        ViewDataBinding.executeBindingsOn(itemSex1);
        ViewDataBinding.executeBindingsOn(itemSex4);
        ViewDataBinding.executeBindingsOn(itemSex3);
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
