/*
 * Binds one onboarding step screen: a top bar, back icon, progress bar, year wheel picker, next
 * button, and a text view showing the step caption. Two int fields, mStepIndex and mPeriodLength,
 * are each written by a setter that stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then formats R.string.step_onboarding with both values and writes the result
 * into daysText. Bit 0x4 is the invalidate-all bit, so any of the three bits causes the caption to
 * be rebuilt.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class OnboardingStepBinding extends PeriodLengthPickerBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.topbar, 2);
        OnboardingStepBinding.viewIds.put(R.id.iconBack, 3);
        OnboardingStepBinding.viewIds.put(R.id.progress, 4);
        OnboardingStepBinding.viewIds.put(R.id.yearPicker, 5);
        OnboardingStepBinding.viewIds.put(R.id.actionNext, 6);
    }

    public OnboardingStepBinding(final DataBindingComponent bindingComponent, final View view) {
        // 7 slots: the root, daysText, and the five mapped ids at slots 2 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, OnboardingStepBinding.includes, OnboardingStepBinding.viewIds));
    }

    private OnboardingStepBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (NRoundSidedButton)array[6], (ImageView)array[3], (ProgressBar)array[4], (TextView)array[1], (FrameLayout)array[2], (WheelPicker)array[5]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        this.daysText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L because bits 0x1 and 0x2 are taken by the two setters.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setPeriodLength(final int periodLength) {
        // Stores the argument in mStepIndex, which executeBindings passes as the first format
        // argument. Bit 0x1 marks it dirty.
        this.mStepIndex = periodLength;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers hear the property id before the rebind is requested.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setStepIndex(final int stepIndex) {
        // Stores the argument in mPeriodLength, which executeBindings passes as the second format
        // argument, under bit 0x2.
        this.mPeriodLength = stepIndex;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read after the flags are taken and cleared. A setter that runs after this
        // point sets a fresh bit and gets another pass.
        final int mStepIndex = this.mStepIndex;
        final int mPeriodLength = this.mPeriodLength;
        // The 0x7 mask covers both setter bits and the invalidate-all bit. For example,
        // setStepIndex alone leaves the flags at 0x2, so n = 2 and the caption is rebuilt from
        // both current values.
        final long n = dirtyFlags & 0x7L;
        // With mStepIndex 3 and mPeriodLength 7, getString receives 3 then 7 as format arguments,
        // in that order.
        final String postText = n != 0L
                ? this.daysText.getResources().getString(R.string.step_onboarding, mStepIndex, mPeriodLength)
                : null;
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.daysText, postText);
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
