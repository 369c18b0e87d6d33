/*
 * Concrete binding for the terms dialog, built on BaseDialogBinding. mapBindings fills an 18-slot
 * array whose slots 2 to 17 are located by the id table in the static block, and the private
 * constructor casts each slot into the base class fields. Changes to the current step and total
 * steps set dirty bits and request a rebind. executeBindings then formats the subtitle from the
 * step_onboarding string with both numbers, so the two setters and executeBindings share
 * mDirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class TermsBindingImpl extends BaseDialogBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Slots 2 to 17 are listed here; slot 0 is the root and slot 1 has no id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;

    public TermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No included layouts exist (sIncludes is null), and 18 must exceed the highest slot index
        // used, 17.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Only this binding's own flags matter because there is no nested binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x4, which executeBindings still sees because it tests the whole 0x7 mask.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stores the value before setting the flag, so the next executeBindings reads the new step,
     * then notifies property listeners and schedules a rebind.
     */
    @Override
    public void setCurrentStep(int Step) {
        this.currentStep = Step;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The counterpart of setCurrentStep, using bit 0x1.
     */
    @Override
    public void setTotalSteps(int TotalSteps) {
        this.totalSteps = TotalSteps;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags;
        int TotalStepsDim = 0, StepsDim = 0;
        String Comma = null;
        // Flags are copied and cleared inside the lock, so a setter running during the rest of
        // this method sets a fresh bit and causes another pass.
        synchronized (this) {
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Both values are read on every pass, even if only one of them changed.
        TotalStepsDim = this.totalSteps;
        StepsDim = this.currentStep;
        // Any of the three bits triggers a reformat. For example, after setCurrentStep(2) with
        // totalSteps 5, the flags are 0x2, 0x2 & 0x7 is not zero, and step_onboarding is formatted
        // with 2 and 5.
        if ((DirtyFlags & 0x7L) != 0) {
            Comma = subtitleText.getResources().getString(R.string.step_onboarding, StepsDim, TotalStepsDim);
        }
        // Uses the same mask as the formatting step, so Comma is never left null here when the
        // text is set.
        if ((DirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, Comma);
        }
    }

    // bit 0x1: total steps, bit 0x2: current step, bit 0x4: everything
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Zero observable local fields, matching onFieldChange always returning false; the cast slots
     * must agree with the id table, for example actionNext is slot 13.
     */
    private TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NRoundSidedButton) bindings[13]
                , (CheckBox) bindings[6]
                , (TextView) bindings[7]
                , (CheckBox) bindings[8]
                , (TextView) bindings[9]
                , (CheckBox) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[15]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[14]
        );
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Clears the subtitle's tag along with the root's, then setRootTag records this binding on
        // the root.
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so the first pass formats the subtitle.
        invalidateAll();
    }

    static {
        // No layout is included in this dialog.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.iconNewPaula, 5);
        sViewsWithIds.put(R.id.checkbox1, 6);
        sViewsWithIds.put(R.id.checkbox1text, 7);
        sViewsWithIds.put(R.id.checkbox2, 8);
        sViewsWithIds.put(R.id.checkbox2text, 9);
        sViewsWithIds.put(R.id.checkbox3, 10);
        sViewsWithIds.put(R.id.checkbox3text, 11);
        sViewsWithIds.put(R.id.error_message, 12);
        sViewsWithIds.put(R.id.actionNext, 13);
        sViewsWithIds.put(R.id.trems_text, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.close, 16);
        sViewsWithIds.put(R.id.fulltext, 17);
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
