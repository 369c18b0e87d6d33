/*
 * Binds a reminder settings screen. A toolbar row holds a back icon, a title and an info action.
 * Below it, a scroll view holds sections for advance period start, period start, period end,
 * ovulation date and BBT reminders. Each section has a value text, a switch, a selector layout and
 * a TimePickerView, and all but BBT also have a reminder text field. A contraceptive and pill
 * reminder area follows. The constructor locates thirty-nine views by id plus the root, hands all
 * forty to the base binding and schedules one pass. With no variables or expressions, that pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.TimePickerView;
import com.tormezo.paula.R;

public class ReminderSettingsBindingImpl extends ReminderSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps the binding pending until the first pass; 0 afterwards means no work is due.
     */
    private long dirtyFlags = -1L;
    static {
        // No includes: every view here lives directly in this layout.
        includedLayouts = null;
        // Ids map to slots 1–39; slot 0 is left for the root, which mapBindings fills without an
        // id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.iconBack, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.actionInfo, 4);
        viewsWithIds.put(R.id.scrollView, 5);
        viewsWithIds.put(R.id.advancePeriodStartValue, 6);
        viewsWithIds.put(R.id.advancePeriodStartSwitch, 7);
        viewsWithIds.put(R.id.selectorLayoutAdvancePeriodStart, 8);
        viewsWithIds.put(R.id.timePickerAdvancePeriodStart, 9);
        viewsWithIds.put(R.id.reminderTextAdvancePeriodStart, 10);
        viewsWithIds.put(R.id.periodStartValue, 11);
        viewsWithIds.put(R.id.periodStartSwitch, 12);
        viewsWithIds.put(R.id.selectorLayoutPeriodStart, 13);
        viewsWithIds.put(R.id.timePickerPeriodStart, 14);
        viewsWithIds.put(R.id.reminderTextPeriodStart, 15);
        viewsWithIds.put(R.id.periodEndValue, 16);
        viewsWithIds.put(R.id.periodEndSwitch, 17);
        viewsWithIds.put(R.id.selectorLayoutPeriodEnd, 18);
        viewsWithIds.put(R.id.timePickerPeriodEnd, 19);
        viewsWithIds.put(R.id.reminderTextPeriodEnd, 20);
        viewsWithIds.put(R.id.ovulationDateValue, 21);
        viewsWithIds.put(R.id.ovulationDateSwitch, 22);
        viewsWithIds.put(R.id.selectorLayoutOvulationDate, 23);
        viewsWithIds.put(R.id.timePickerOvulationDate, 24);
        viewsWithIds.put(R.id.reminderTextOvulationDate, 25);
        viewsWithIds.put(R.id.bbtReminderValue, 26);
        viewsWithIds.put(R.id.bbtReminderSwitch, 27);
        viewsWithIds.put(R.id.selectorLayoutBBTReminder, 28);
        viewsWithIds.put(R.id.timePickerBBTReminder, 29);
        viewsWithIds.put(R.id.rootLayoutContraceptiveReminder, 30);
        viewsWithIds.put(R.id.layoutContraceptiveReminder, 31);
        viewsWithIds.put(R.id.ocReminderTitle, 32);
        viewsWithIds.put(R.id.ocReminderValue, 33);
        viewsWithIds.put(R.id.ocReminderSwitch, 34);
        viewsWithIds.put(R.id.blurLayoutContraceptiveReminder, 35);
        viewsWithIds.put(R.id.emptyPillReminderLayout, 36);
        viewsWithIds.put(R.id.pillReminderSwitch, 37);
        viewsWithIds.put(R.id.layoutPillReminderList, 38);
        viewsWithIds.put(R.id.actionAddPillReminder, 39);
    }

    public ReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 40 is one past the highest mapped slot, 39, so a new id entry above 39 would need this
        // count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includedLayouts, viewsWithIds));
    }
    private ReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. Every slot 0–39 is passed to the base binding, and that
        // constructor's parameter order, not slot order, decides where each cast goes, so each
        // cast type must match the view declared at that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (TimePickerView) bindings[9]
            , (TimePickerView) bindings[29]
            , (TimePickerView) bindings[24]
            , (TimePickerView) bindings[19]
            , (TimePickerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tag on firstSection after mapping has used it.
        this.firstSection.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no local fields, bit 0x1 alone stands for a full invalidation.
            dirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view values are set here.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind here.
        return false;
    }
}
