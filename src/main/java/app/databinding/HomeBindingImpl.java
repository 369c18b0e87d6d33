/*
 * Binds a home screen layout of 25 views that has one binding expression: a background drawable on
 * the view in slot 1. mapBindings fills the slots, with the root at 0, slot 1 found by its binding
 * tag, and slots 2 to 24 placed by viewIds. The private constructor casts them into the parent's
 * fields. The dirty flags control when the drawable is applied. invalidateAll sets bit 0x1,
 * requestRebind schedules executeBindings, and that method reads and clears the flags under the
 * lock and sets the background only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class HomeBindingImpl extends HomeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        // Covers slots 2 to 24. Slot 1 is not listed because that view carries an expression and
        // is located through its binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.backgroundImage, 2);
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(R.id.mainLayout, 4);
        viewIds.put(R.id.topView, 5);
        viewIds.put(R.id.actionChangeTheme, 6);
        viewIds.put(R.id.actionCalendarTop, 7);
        viewIds.put(R.id.actionCycleInfo, 8);
        viewIds.put(R.id.month, 9);
        viewIds.put(R.id.cycleWeekCalendarView, 10);
        viewIds.put(R.id.hintAfterBabyBirth, 11);
        viewIds.put(R.id.cycleView, 12);
        viewIds.put(R.id.pregnancyCycleView, 13);
        viewIds.put(R.id.bottomBodySignalLayout, 14);
        viewIds.put(R.id.layoutBodySignals, 15);
        viewIds.put(R.id.leftEndShadow, 16);
        viewIds.put(R.id.rightEndShadow, 17);
        viewIds.put(R.id.hintLogPeriodStrength, 18);
        viewIds.put(R.id.iconArrowRight, 19);
        viewIds.put(R.id.fabAddDayRecord, 20);
        viewIds.put(R.id.addedDayBodySignalsView, 21);
        viewIds.put(R.id.layoutBackupData, 22);
        viewIds.put(R.id.msgBackupData, 23);
        viewIds.put(R.id.actionBackupData, 24);
    }
    /**
     * Starts with every bit set, so the first executeBindings sees bit 0x1 and applies the
     * background.
     */
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slot 24 is
        // first and slot 1 is last. A view of the wrong type in any slot fails its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.tormezo.menstrualcycletfapp.ui.home.AddedDayBodySignalsView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView) bindings[12]
            , (com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarView) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the mapping tags on the root and on the slot-1 view once they have been found.
        // setRootTag then links this binding to the root.
        this.containerFive.setTag(null);
        this.settingsIcon.setTag(null);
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
            // Assigns the flags rather than ORing them in. Bit 0x1 is the only one executeBindings
            // tests.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a request made during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // For example, after invalidateAll the copy is 0x1, and 0x1 & 0x1 = 1, so the drawable is
        // loaded with the view's context and set as its background. With a copy of 0, nothing is
        // touched.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.settingsIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.settingsIcon.getContext(), R.drawable.bg_watercolor));
        }
    }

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
