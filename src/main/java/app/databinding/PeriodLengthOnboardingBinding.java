/*
 * Binds the period length onboarding screen, writing one derived text: a step label built from the
 * selected index and the max value. Two setters store their value, set a dirty bit and request a
 * rebind. executeBindings copies and clears the flags under the object's lock, then formats
 * step_onboarding into labelOne when any bit is set. The remaining views are only handed to the
 * base class for callers to use directly.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class PeriodLengthOnboardingBinding extends WheelPickerPanelBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The highest slot used is 11, so mapBindings is given a size of 12.
		sViewsWithIds = new SparseIntArray();
		// View ids map to slots in the bindings array. Slot 0 is the root and slot 1 is labelOne,
		// which are found by tag rather than id, so ids start at slot 2.
		sViewsWithIds.put(R.id.topbar, 2);
		sViewsWithIds.put(R.id.iconBack, 3);
		sViewsWithIds.put(R.id.progress, 4);
		sViewsWithIds.put(R.id.layoutPicker, 5);
		sViewsWithIds.put(R.id.periodLengthPicker, 6);
		sViewsWithIds.put(R.id.daysText, 7);
		sViewsWithIds.put(R.id.textDefaultPeriodLength, 8);
		sViewsWithIds.put(R.id.actionDontRemember, 9);
		sViewsWithIds.put(R.id.dontRememberRadioBtn, 10);
		sViewsWithIds.put(R.id.actionNext, 11);
	}
	/**
	 * Bits: 0x1 maxValue, 0x2 selectedIndex, 0x4 full invalidation. The starting value -1 marks
	 * all of them dirty before the first pass.
	 */
	private long mDirtyFlags = -1;

	@NonNull
	private final LinearLayout mRootLayout;

	public PeriodLengthOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent,
			root, 
			mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
		);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is bit 0x4, which lies inside the 0x7 mask, so a full pass rebuilds the step
			// label.
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public void setSelectedIndex(int selectedIndex) {
		// The value is stored before the bit is set, so the pass that the bit triggers reads the
		// new index.
		this.selectedIndex = selectedIndex;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}
	@Override
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock before the view work means a setter called during the pass
			// triggers a further pass instead of being lost.
			mDirtyFlags = 0;
		}
		int maxValue = this.maxValue;
		int selectedIndex = this.selectedIndex;
		java.lang.String stepOnboardingGetResourcesGetStringStepOnboardingStepIndexSelectedIndexMaxValue = null;
		// Any of the three bits rebuilds the label from both stored values. Example:
		// setMaxValue(5) then setSelectedIndex(2) before a pass give flags 0x3, and labelOne reads
		// step_onboarding formatted with 2 and 5. A value never set reads as 0.
		if ((dirtyFlags & 0x7L) != 0) {
			stepOnboardingGetResourcesGetStringStepOnboardingStepIndexSelectedIndexMaxValue = labelOne.getResources().getString(R.string.step_onboarding, selectedIndex, maxValue);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, stepOnboardingGetResourcesGetStringStepOnboardingStepIndexSelectedIndexMaxValue);
		}
	}

	private PeriodLengthOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the layout's view type in that slot. labelOne, held by the base
		// class, is the only view this binding writes to.
		super(bindingComponent, root, 0, (LinearLayout) bindings[9], (NRoundSidedButton) bindings[11],
			(TextView) bindings[7], (RadioButton) bindings[10], (ImageView) bindings[3],
			(LinearLayout) bindings[5], (WheelPicker) bindings[6], (ProgressBar) bindings[4],
			(TextView) bindings[1], (TextView) bindings[8], (FrameLayout) bindings[2]);
		// The root has its tag cleared along with labelOne before setRootTag links the root to
		// this binding.
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.labelOne.setTag(null);
		setRootTag(root);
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
