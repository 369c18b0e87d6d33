/*
 * Connects an inflated layout to its view fields: a LinearLayout root holding a content
 * LinearLayout that includes the symptom item layout six times, plus seven views found by ID,
 * among them a bottom margin view. The public constructor has mapBindings fill a fifteen-slot
 * array. The private constructor casts the slots into the superclass fields, registers all six
 * includes as contained, and requests a full refresh. invalidateAll, hasPendingBindings and
 * executeBindings each handle this object's lock-guarded dirty flags first and then visit the six
 * included bindings in one fixed order. Nothing is bound from variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoPMovementsBindingImpl extends DayInfoPMovementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 is the root, 1 the content layout, 2 to 7 the six includes, and 8 to 14
        // the ID-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // All six includes share parent slot 1 and the same layout, and each gets its own binding
        // in slots 2 through 7.
        sIncludes.setIncludes(1
            , new String[] {"item_day_info_symptom","item_day_info_symptom","item_day_info_symptom","item_day_info_symptom","item_day_info_symptom","item_day_info_symptom"}
            , new int[] {2,3,4,5,6,7}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 9);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 10);
        sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 11);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 12);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 13);
        sViewsWithIds.put(com.tormezo.paula.R.id.bottomMarginView, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DayInfoPMovementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, so it can run inside the this(...) call; 15 must exceed the
        // highest slot index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DayInfoPMovementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the local field count. Item arguments arrive out of slot order:
        // item5 comes from slot 4, item6 from slot 7 and item1 from slot 2, as the casts below
        // show.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[7]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[6]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
        );
        // Each include is registered as contained, so its rebinds go through this binding. The
        // order of these calls relative to the rootLayout assignment has no effect.
        setContainedBinding(this.item5);
        setContainedBinding(this.item1);
        setContainedBinding(this.item3);
        setContainedBinding(this.item6);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.item2);
        setContainedBinding(this.item4);
        setRootTag(root);
        // Requested only after every field is set, so the first pass never sees a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // One past the count 6 given to super gives 1 << 6 = 0x40 as the full-refresh
                    // bit.
                    mDirtyFlags = 0x40L;
        }
        // Invalidation runs item2, item4, item5, item6, item3, then item1, which is the same order
        // executeBindings uses.
        item2.invalidateAll();
        item4.invalidateAll();
        item5.invalidateAll();
        item6.invalidateAll();
        item3.invalidateAll();
        item1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source with work, starting with own flags and then following
        // the same item order as below.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the flags cleared under one lock, so an invalidateAll
            // racing with this pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pending work inside this pass.
        executeBindingsOn(item2);
        executeBindingsOn(item4);
        executeBindingsOn(item5);
        executeBindingsOn(item6);
        executeBindingsOn(item3);
        executeBindingsOn(item1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every call returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because nothing here is observed.
        return false;
    }
}
