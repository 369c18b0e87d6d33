/*
 * Builds an illness card whose content layout hosts seven included item_day_info_symptom layouts,
 * each bound by a DayInfoSymptomItemBinding. The card itself binds no values; it links all seven
 * child bindings and relays invalidation, pending checks and binding passes to them. Its own flag
 * word only records that a pass is due. A change in any child makes hasPendingBindings true for
 * the whole card, and a pass here runs every child's pass too.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoIllnessBindingImpl extends DayInfoIllnessBinding  {

    /**
     * 15 slots: the root in slot 0, the content layout in slot 1, seven includes in slots 2 to 8
     * and six plain views in slots 9 to 14.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The name, slot and layout arrays line up by position. For example, the third entry of
        // each is the include at slot 4, inside the content layout in slot 1.
        includes.setIncludes(1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        // Plain views are mapped after the includes, from slot 9 on.
        viewIdMap.put(com.tormezo.paula.R.id.cardView, 9);
        viewIdMap.put(com.tormezo.paula.R.id.cardRootLayout, 10);
        viewIdMap.put(com.tormezo.paula.R.id.actionInfo, 11);
        viewIdMap.put(com.tormezo.paula.R.id.dragImageView, 12);
        viewIdMap.put(com.tormezo.paula.R.id.actionAdd, 13);
        viewIdMap.put(com.tormezo.paula.R.id.actionRemove, 14);
    }
    // views
    private final android.widget.FrameLayout frameRootLayout;
    private final android.widget.LinearLayout contentLayout;

    public DayInfoIllnessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private DayInfoIllnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class argument order differs from slot order: includes and plain views are
        // interleaved. A new include must be added both here and in each lifecycle method below.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[7]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
            );
        // Each of the seven included bindings is linked to this one, so child rebinds run through
        // this binding's pass. One of the links comes after the root views are taken, but each
        // child is still linked before invalidateAll runs.
        setContainedBinding(item4);
        setContainedBinding(item2Illness);
        setContainedBinding(item5);
        setContainedBinding(item7);
        setContainedBinding(item1Illness);
        setContainedBinding(item6);
        this.frameRootLayout = (android.widget.FrameLayout) bindings[0];
        this.frameRootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(item3Illness);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Own flags are read under the lock, then the seven children are asked in turn; the first
     * pending one ends the check with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item7.hasPendingBindings()) {
            return true;
        }
        if (item2Illness.hasPendingBindings()) {
            return true;
        }
        if (item1Illness.hasPendingBindings()) {
            return true;
        }
        if (item3Illness.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces own pending bits with 0x80 alone, invalidates all seven children, and then requests
     * one rebind for the card.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        item7.invalidateAll();
        item2Illness.invalidateAll();
        item1Illness.invalidateAll();
        item3Illness.invalidateAll();
        item4.invalidateAll();
        item6.invalidateAll();
        item5.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Own flags are cleared first because nothing of this binding's own is applied. Each child
     * then runs its pending pass inside this one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(item7);
        ViewDataBinding.executeBindingsOn(item2Illness);
        ViewDataBinding.executeBindingsOn(item1Illness);
        ViewDataBinding.executeBindingsOn(item3Illness);
        ViewDataBinding.executeBindingsOn(item4);
        ViewDataBinding.executeBindingsOn(item6);
        ViewDataBinding.executeBindingsOn(item5);
    }

    /**
     * Accepts every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reports every field change as not needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
