/*
 * Connects an inflated LinearLayout root to twelve views found by ID: three selector rows, each
 * with an action view, a layout and an icon, plus a restore-data layout, its separator and its
 * action. The public constructor fills a thirteen-slot array through mapBindings, and the private
 * one casts the slots into the superclass fields and requests a refresh. The binding pass only
 * clears the dirty flags, because no expression sets any view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class HomeOptionsBinding extends SelectorLayoutBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 12 come from this ID map, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionTrackCycle, 1);
        sViewsWithIds.put(R.id.layoutTrackCycle, 2);
        sViewsWithIds.put(R.id.iconTrackCycle, 3);
        sViewsWithIds.put(R.id.actionPlanningBaby, 4);
        sViewsWithIds.put(R.id.layoutPlanningBaby, 5);
        sViewsWithIds.put(R.id.iconPlanningBaby, 6);
        sViewsWithIds.put(R.id.actionPregnant, 7);
        sViewsWithIds.put(R.id.layoutPregnant, 8);
        sViewsWithIds.put(R.id.iconPregnant, 9);
        sViewsWithIds.put(R.id.restoreDataLayoutSeparator, 10);
        sViewsWithIds.put(R.id.restoreDataLayout, 11);
        sViewsWithIds.put(R.id.actionRestoreData, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomeOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus the twelve IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the superclass
        // parameter order, so slot 4 (actionPlanningBaby) comes first, and a wrong view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[4]
                , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.view.View) bindings[10]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // With a local field count of 0, the full-refresh bit is 1 << 0 = 0x1.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The only effect is clearing the flags, so hasPendingBindings reports false after
            // this pass until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed fields are never involved, so the result is always false.
        return false;
    }
}
