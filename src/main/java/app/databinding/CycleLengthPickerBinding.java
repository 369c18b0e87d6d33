/*
 * Binds a wheel-picker step layout to the views of WheelPickerDialogBinding and keeps one caption
 * text formatted from two ints. setCurrentIndex and setSelectionLimit each store their value, set
 * a dirty bit, notify property listeners and request a rebind. executeBindings then reads both
 * stored values and writes the step_onboarding string, formatted with them, into captionText.
 * invalidateAll sets a third bit, so the caption is also written after a full invalidation.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CycleLengthPickerBinding extends WheelPickerDialogBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.tormezo.paula.R.id.topbar, 2);
		sViewsWithIds.put(com.tormezo.paula.R.id.iconBack, 3);
		sViewsWithIds.put(com.tormezo.paula.R.id.progress, 4);
		sViewsWithIds.put(com.tormezo.paula.R.id.layoutPicker, 5);
		sViewsWithIds.put(com.tormezo.paula.R.id.cycleLengthPicker, 6);
		sViewsWithIds.put(com.tormezo.paula.R.id.daysText, 7);
		sViewsWithIds.put(com.tormezo.paula.R.id.textDefaultCycleLength, 8);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionDontRemember, 9);
		sViewsWithIds.put(com.tormezo.paula.R.id.dontRememberRadioBtn, 10);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionNext, 11);
	}

	private long mDirtyFlags = -1L;
	
	private final LinearLayout mRootLayout;

	public CycleLengthPickerBinding(DataBindingComponent bindingComponent, View root) {
		// 12 slots: root 0, captionText 1 as a tagged binding view, and the ids at 2 to 11.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 marks a full invalidation. The setters use 0x1 and 0x2, and all three bits
			// fall inside the 7L mask in executeBindings.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

    @Override
    public void setCurrentIndex(int CurrentIndex) {
        // The value is stored before the flag is set, so the pass started by requestRebind reads
        // the new index.
        this.currentValue = CurrentIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setSelectionLimit(int SelectionLimit) {
        // The limit is stored first for the same reason; bit 0x1 keeps this change apart from the
        // index bit 0x2.
        this.maxValue = SelectionLimit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Both values are read on every pass, even when only one setter ran, because the caption
		// needs both.
		int selectionLimit = maxValue;
		int currentIndex = currentValue;

		String stepTextTextGetResourcesGetString = null;

		// 7L is 0x1 | 0x2 | 0x4. For example, after setSelectionLimit(9) alone the flags are 0x1,
		// 0x1 & 7 is 1, and the caption is rebuilt with the stored index and 9.
		long activeCountJavaLangObjectNull = (dirtyFlags & 7L);
		if (activeCountJavaLangObjectNull != 0) {
			// currentIndex fills the first format argument and selectionLimit the second; the
			// resources come from the caption view's own context.
			stepTextTextGetResourcesGetString = captionText.getResources().getString(com.tormezo.paula.R.string.step_onboarding, currentIndex, selectionLimit);
		}
		if ((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(this.captionText, stepTextTextGetResourcesGetString);
		}
	}

	private CycleLengthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Slot 1, the caption, reaches the superclass as a TextView without an id entry. The other
		// casts follow the superclass's parameter order, not slot order.
		super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (NRoundSidedButton) bindings[11]
            , (WheelPicker) bindings[6]
            , (TextView) bindings[7]
            , (RadioButton) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[2]
            );

		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		// captionText carried a binding tag in the layout; it is cleared once the view is captured.
		this.captionText.setTag(null);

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
