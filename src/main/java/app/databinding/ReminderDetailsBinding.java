/*
 * Concrete binding for a reminder details screen, built on ActivityAddPillReminderBinding. A
 * 40-slot array from mapBindings is cast view by view into the base constructor, and the included
 * toolbar is linked as a child. Slot 0 is the root, slot 1 holds the toolbar include inside it,
 * and slots 2 to 39 come from the id map. No variables or observable fields are handled, so a
 * rebind clears one dirty flag and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.DatePickerView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class ReminderDetailsBinding extends ActivityAddPillReminderBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The size 40 must equal the count given to mapBindings and exceed the highest slot, 39.
        // Adding a view means extending both numbers and the id map.
        ViewDataBinding.IncludedLayouts j = new ViewDataBinding.IncludedLayouts(40);
        includedLayouts = j;
        // Include parent index 0 places the toolbar directly in the root view, and its binding
        // object, not a View, goes to slot 1.
        j.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparse = new SparseIntArray();
        viewIdMap = sparse;
        // Each id gets its own slot so the constructor can cast by position; two ids sharing a
        // slot would leave only one of those views reachable.
        sparse.put(R.id.scrollView, 2);
        sparse.put(R.id.reminder, 3);
        sparse.put(R.id.layoutReminderDetails, 4);
        sparse.put(R.id.nameLayout, 5);
        sparse.put(R.id.nameValue, 6);
        sparse.put(R.id.arrowName, 7);
        sparse.put(R.id.selectorLayoutName, 8);
        sparse.put(R.id.nameEditText, 9);
        sparse.put(R.id.intakesPerDayLayout, 10);
        sparse.put(R.id.intakesPerDayValue, 11);
        sparse.put(R.id.arrowIntakesPerDay, 12);
        sparse.put(R.id.selectorIntakesPerDay, 13);
        sparse.put(R.id.intakesPerDayPicker, 14);
        sparse.put(R.id.reminderTime1Layout, 15);
        sparse.put(R.id.reminderTime1, 16);
        sparse.put(R.id.reminderTime2Layout, 17);
        sparse.put(R.id.reminderTime2, 18);
        sparse.put(R.id.reminderTime3Layout, 19);
        sparse.put(R.id.reminderTime3, 20);
        sparse.put(R.id.msgLayout, 21);
        sparse.put(R.id.msgValue, 22);
        sparse.put(R.id.arrowMsg, 23);
        sparse.put(R.id.selectorLayoutMsg, 24);
        sparse.put(R.id.msgEditText, 25);
        sparse.put(R.id.intakeEndDateTitle, 26);
        sparse.put(R.id.intakeEndDateValue, 27);
        sparse.put(R.id.intakeEndDateSwitch, 28);
        sparse.put(R.id.intakeEndDateHint, 29);
        sparse.put(R.id.intakeEndDatePicker, 30);
        sparse.put(R.id.iconList, 31);
        sparse.put(R.id.actionDelete, 32);
        sparse.put(R.id.bottomSpace, 33);
        sparse.put(R.id.layoutSaveActionsStatic, 34);
        sparse.put(R.id.actionCancel2, 35);
        sparse.put(R.id.actionSave2, 36);
        sparse.put(R.id.layoutSaveActions, 37);
        sparse.put(R.id.actionCancel, 38);
        sparse.put(R.id.actionSave, 39);
    }

    // fields
    private long dirtyFlags = -1;

    /**
     * Mapping happens inside the this(...) argument because a constructor cannot run statements
     * before delegating.
     */
    public ReminderDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 40, includedLayouts, viewIdMap));
    }

    private ReminderDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. Slot 38
        // (R.id.actionCancel) comes first as a TextView, slot 39 (R.id.actionSave) fourth as an
        // NRoundSidedButton, and the root from slot 0 near the end as a LinearLayout. A cast that
        // does not match the view's real type throws ClassCastException here.
        super(component, view, 1, (TextView) bindings[38], (TextView) bindings[35],
                (TextView) bindings[32], (NRoundSidedButton) bindings[39], (NRoundSidedButton) bindings[36],
                (ImageView) bindings[12], (ImageView) bindings[23], (ImageView) bindings[7], (View) bindings[33],
                (LinearLayout) bindings[31], (TextView) bindings[29], (DatePickerView) bindings[30],
                (SwitchCompat) bindings[28], (TextView) bindings[26], (TextView) bindings[27],
                (LinearLayout) bindings[10], (WheelPicker) bindings[14], (TextView) bindings[11],
                (LinearLayout) bindings[4], (LinearLayout) bindings[37], (LinearLayout) bindings[34],
                (EditText) bindings[25], (LinearLayout) bindings[21], (TextView) bindings[22], (EditText) bindings[9],
                (LinearLayout) bindings[5], (TextView) bindings[6], (SwitchCompat) bindings[3],
                (TextView) bindings[16], (LinearLayout) bindings[15], (TextView) bindings[18], (LinearLayout) bindings[17],
                (TextView) bindings[20], (LinearLayout) bindings[19],
                (LinearLayout) bindings[0], (ScrollView) bindings[2], (FrameLayout) bindings[13],
                (LinearLayout) bindings[24], (LinearLayout) bindings[8],
                (ToolbarBinding) bindings[1]);
        // medicationLayout is a field of the base class. Its tag is cleared once mapping has read
        // it, and setRootTag then tags the root with this binding.
        medicationLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is read first under the lock; the toolbar is asked only when
            // it is zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the only value written here, and executeBindings resets it to zero, so any
            // nonzero value just means pending.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs, so an invalidation that arrives during
            // execution sets it again instead of being lost.
            this.dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never schedule a rebind.
        return false;
    }
}
