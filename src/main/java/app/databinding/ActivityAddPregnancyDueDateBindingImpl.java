/*
 * Drives the binding for the due-date onboarding screen. A static table places eight view ids at
 * slots 2 to 9 of the bindings array, and the private constructor casts those slots into the base
 * class's view fields. The only bound value is a step-counter title built from two integer
 * indices. Each index setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings then takes and clears the bits under the lock and rewrites titleText when any of
 * the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public class ActivityAddPregnancyDueDateBindingImpl extends CalendarBindingBase  {

    /**
     * Null because mapBindings is given no included sub-layouts for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from this table; the constructor reads them as the root
        // LinearLayout and titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.topbar, 2);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 3);
        sViewsWithIds.put(com.tormezo.paula.R.id.progress, 4);
        sViewsWithIds.put(com.tormezo.paula.R.id.weeksLayout, 5);
        sViewsWithIds.put(com.tormezo.paula.R.id.calendarView, 6);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionDontKnow, 7);
        sViewsWithIds.put(com.tormezo.paula.R.id.dontKnowRadioBtn, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionNext, 9);
    }
    // dirty flags: 0x1 secondIndex, 0x2 firstIndex, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddPregnancyDueDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 sizes the bindings array for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Plain assignment is enough for a full redraw, since executeBindings tests the 0x7
            // mask, which includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setFirstIndex (int FirstIndex){
        // The field is written before the dirty bit is set, so the pass started by requestRebind
        // reads the new value.
        this.firstIndex = FirstIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setSecondIndex (int SecondIndex){
        this.secondIndex = SecondIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the bind
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSecondIndex = secondIndex;
        int modelFirstIndex = firstIndex;
        String string = null;

        // Example: setFirstIndex(2) leaves flags at 0x2, and 0x2 & 0x7 is 2, so the step string is
        // formatted with 2 and the current secondIndex. With flags at 0 the title is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            // step counter text, e.g. "first of second"
            string = this.titleText.getResources().getString(com.tormezo.paula.R.string.step_onboarding, modelFirstIndex, modelSecondIndex);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
    }

    private ActivityAddPregnancyDueDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: for example 7 is actionDontKnow, 9 is actionNext, 6
        // is calendarView and 2 is topbar. The leading 0 is the count of observed fields, which is
        // why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[7],
                (NRoundSidedButton) bindings[9],
                (CalendarView) bindings[6],
                (RadioButton) bindings[8],
                (ImageView) bindings[3],
                (ProgressBar) bindings[4],
                (TextView) bindings[1],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills in the title.
        invalidateAll();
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
