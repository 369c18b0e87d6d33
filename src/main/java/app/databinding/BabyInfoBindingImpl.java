/*
 * Binds a form layout of 18 views that has no variables and no observed fields. The public
 * constructor has mapBindings collect the views into an 18-slot array, with the root at slot 0 and
 * the others placed by the viewIds table. The private constructor casts each slot and passes it to
 * FormBinding. After that, the dirty-flag cycle only records that a rebind was asked for and
 * clears that mark, because executeBindings has nothing to write into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class BabyInfoBindingImpl extends FormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root, so
     * the table fills slots 1 to 17, and the count passed to mapBindings must stay 18 to cover
     * them.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.actionBack, 2);
        viewIds.put(R.id.actionInfo, 3);
        viewIds.put(R.id.babyWeight, 4);
        viewIds.put(R.id.babySize, 5);
        viewIds.put(R.id.genderList, 6);
        viewIds.put(R.id.positionList, 7);
        viewIds.put(R.id.movementList, 8);
        viewIds.put(R.id.nuchalScan, 9);
        viewIds.put(R.id.nuchalScanValueLayout, 10);
        viewIds.put(R.id.nuchalScanNormal, 11);
        viewIds.put(R.id.nuchalScanAbnormal, 12);
        viewIds.put(R.id.amnioticLiquid, 13);
        viewIds.put(R.id.amnioticLiquidValueLayout, 14);
        viewIds.put(R.id.amnioticLiquidNormal, 15);
        viewIds.put(R.id.amnioticLiquidAbnormal, 16);
        viewIds.put(R.id.actionSave, 17);
    }
    /**
     * Starts with every bit set, so a new binding counts as pending until its first
     * executeBindings. A value of 0 means nothing is waiting.
     */
    private long mDirtyFlags = -1L;

    public BabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private BabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // slot 2 goes first and the root at slot 0 is second to last. Each cast throws
        // ClassCastException if the inflated view in that slot has another type. Local field count
        // 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view. setRootTag then attaches this
        // binding to the root, and invalidateAll schedules the first pass.
        this.focusAnchor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because there are no binding expressions to evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
