/*
 * Concrete binding for an onboarding step that shows one formatted hint. It maps the view tree
 * into a 10-slot array, passes the views to CycleSettingsBinding3, and tracks changes to the
 * inherited cycle and period lengths in a private dirty-flag word. Each setter stores its value,
 * marks its bit, notifies observers and requests a rebind. executeBindings then formats
 * R.string.step_onboarding with both current lengths into hintText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardingStepBinding3 extends CycleSettingsBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 2 to 9. Slots 0 and 1 are found by binding tag, and there are no included
     * layouts.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.topViewOnboarding, 2);
        viewsWithIds.put(R.id.iconBack, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.topView, 5);
        viewsWithIds.put(R.id.iconBack2, 6);
        viewsWithIds.put(R.id.weeksLayout, 7);
        viewsWithIds.put(R.id.calendarView, 8);
        viewsWithIds.put(R.id.actionNext, 9);
    }

    /**
     * Bit 1 marks the period length, bit 2 the cycle length and bit 4 a full invalidation. The
     * starting value -1 marks every bit dirty.
     */
    private long dirtyFlags2 = -1L;

    public OnboardingStepBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags2 != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other pending bits, but nothing is lost because
            // executeBindings treats all three bits alike.
            dirtyFlags2 = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedCycleLength(int selectedCycleLength) {
        this.selectedCycleLength = selectedCycleLength;
        synchronized (this) {
            dirtyFlags2 |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setSelectedPeriodLength(int selectedPeriodLength) {
        this.selectedPeriodLength = selectedPeriodLength;
        synchronized (this) {
            dirtyFlags2 |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2_local;
        String hintTextHintUnformat_local = null;
        synchronized (this) {
            dirtyFlags2_local = dirtyFlags2;
            dirtyFlags2 = 0;
        }
        int selectedPeriodLength_local = this.selectedPeriodLength;
        int selectedCycleLength_local = this.selectedCycleLength;
        // Mask 7 covers all three bits, so any change reformats the whole hint. For example, after
        // setSelectedCycleLength(28) the flags are 2, and 2 & 7 = 2, so the text is rebuilt from
        // 28 and the stored period length.
        long dirtyFlags2Unformat_local = dirtyFlags2_local & 7L;
        if (dirtyFlags2Unformat_local != 0) {
            // The cycle length fills the first format argument and the period length the second,
            // with resources taken from hintText.
            hintTextHintUnformat_local = hintText.getResources().getString(R.string.step_onboarding, (Object) selectedCycleLength_local, selectedPeriodLength_local);
        }
        if (dirtyFlags2Unformat_local != 0) {
            TextViewBindingAdapter.setText(hintText, hintTextHintUnformat_local);
        }
    }

    private OnboardingStepBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(component, root, 0
            , (NRoundSidedButton) bindings[9]
            , (com.tormezo.flexiblelistcalendar.CalendarView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.hintText.setTag(null);
        this.layoutCycleLength.setTag(null);
        setRootTag(root);
        // Sets bit 4 so that the first rebind writes the hint from the current lengths.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything; the lengths change only through
        // their typed setters.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
