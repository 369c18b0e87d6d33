/*
 * Connects an inflated layout to its view fields: a FrameLayout root holding a LinearLayout that
 * includes the same symptom item layout twice, plus six views found by ID. The public constructor
 * has mapBindings fill a ten-slot array. The private constructor casts each slot into the
 * superclass fields, registers both included bindings as contained, and then calls invalidateAll.
 * After that, invalidateAll, hasPendingBindings and executeBindings each handle this object's
 * dirty flags under its lock and then pass on to the two included bindings. No variable or
 * observed field drives any view here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoContraceptivePatchBindingImpl extends DayInfoContraceptivePatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all: 0 is the root, 1 the content LinearLayout, 2 and 3 the two includes,
        // and 4 to 9 the ID-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit under parent slot 1 and name the same layout, so slots 2 and 3 each
        // get their own binding instance.
        sIncludes.setIncludes(1
            , new String[] {"item_day_info_symptom","item_day_info_symptom"}
            , new int[] {2,3}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 4);
        sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 5);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 6);
        sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 7);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 9);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DayInfoContraceptivePatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before either constructor body, so the array is ready when the private
        // constructor reads it; the count 10 must cover the highest slot index used above, which
        // is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DayInfoContraceptivePatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. The casts follow the superclass parameter order, not
        // slot order, and a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
                , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registering the includes as contained ties their rebinds to this binding.
        setContainedBinding(this.item2);
        setContainedBinding(this.item1);
        setRootTag(root);
        // Called last, once every field is assigned, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // The bit sits one past the local field count of 2 passed to super, so 1 << 2
                    // = 0x4 marks a full refresh. It replaces the all-ones starting value.
                    mDirtyFlags = 0x4L;
        }
        // A full refresh of this layout also invalidates both symptom rows.
        item1.invalidateAll();
        item2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks short-circuit in order: own flags, then item1, then item2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the same lock invalidateAll uses, so a refresh
            // requested after this snapshot waits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(item1);
        executeBindingsOn(item2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never requests a rebind.
        return false;
    }
}
