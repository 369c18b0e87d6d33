/*
 * Binds a cycle summary card. Four setters each store a value, set their own dirty bit and request
 * a rebind, and executeBindings later turns those values into a title and two date texts. The
 * title is a fixed string when selected and a cycle-number string built from the cycle day
 * otherwise. The selector layout's corner radius is set only on a full invalidation. Setters and
 * the pass share mDirtyFlags under the object's lock, and a pass copies and clears the flags
 * before doing any view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.DateFormats;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

public class CycleSummaryBinding extends CycleReportItemBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Only the two id-matched views are listed here, at slots 5 and 6. Slots 0 to 4 hold the
		// root, the selector layout and the three text views whose tags the constructor clears,
		// which gives the size of 7 passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutCycleReport, 5);
		sViewsWithIds.put(R.id.iconDownload, 6);
	}
	/**
	 * Bits: 0x1 start text value, 0x2 selected, 0x4 cycle day, 0x8 date text value, 0x10 full
	 * invalidation. 0x20 and 0x40 are set only inside executeBindings to pick the title branch.
	 * The starting value -1 marks everything dirty.
	 */
	private long mDirtyFlags = -1;

	@NonNull
	private final FrameLayout mRootLayout;

	@NonNull
	private final TextView mTitleText;

	@NonNull
	private final TextView mDateText;

	@NonNull
	private final TextView mStartText;

	public CycleSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent,
			root, 
			mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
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
			// 16 is bit 0x10, which every mask in executeBindings includes, so a full pass
			// recomputes all texts and also applies the corner radius.
			mDirtyFlags = 16;
		}
		requestRebind();
	}
	@Override
	public void setCycleDay(int cycleDay) {
		this.cycleDay = cycleDay;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	@Override
	public void setStartTime(long startTime) {
		// The value given here is kept in the endTime field. executeBindings reads that field into
		// its local startTime and writes it, formatted, to mStartText under bit 0x1.
		this.endTime = startTime;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}
	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}
	@Override
	public void setEndTime(long endTime) {
		// The value given here is kept in the startTime field. executeBindings reads it back as
		// its local endTime and writes it, formatted, to mDateText under bit 0x8.
		this.startTime = endTime;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock before any view work, so a setter that
		// runs during the pass sets fresh bits and another pass follows.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		long startTime = this.endTime;
		boolean selected = this.selected;
		int cycleDay = this.cycleDay;
		long endTime = this.startTime;
		java.lang.String startTimeFormatDateWithOptionalYearStartTimeValue = null;
		java.lang.String cycleDayGetResourcesGetStringCycleNumberCycleDay = null;
		java.lang.String selectedTitleTextGetResourcesGetStringMyPregnancyCycleDayGetResourcesGetStringCycleNumberCycleDay = null;
		if ((dirtyFlags & 0x11L) != 0) {
			startTimeFormatDateWithOptionalYearStartTimeValue = DateFormats.formatDateWithOptionalYear(startTime);
		}
		// A change to selected (0x2), cycle day (0x4) or a full invalidation (0x10) affects the
		// title, and the added bit records which string to build. Example: setCycleDay(5) with
		// selected false leaves 0x4, so 0x20 is added and the title becomes cycle_number formatted
		// with 5.
		if ((dirtyFlags & 0x16L) != 0) {
			if((dirtyFlags & 0x16L) != 0) {
				if(selected) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
		}
		java.lang.String endTimeFormatDateWithOptionalYearEndTimeValue = null;
		if ((dirtyFlags & 0x18L) != 0) {
			endTimeFormatDateWithOptionalYearEndTimeValue = DateFormats.formatDateWithOptionalYear(endTime);
		}
		java.lang.String selectedTitleTextGetResources = null;
		// The cycle-number string is built only on the unselected branch, so a selected card never
		// formats the cycle day.
		if ((dirtyFlags & 0x20L) != 0) {
			cycleDayGetResourcesGetStringCycleNumberCycleDay = mTitleText.getResources().getString(R.string.cycle_number, cycleDay);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			if(selected) {
					selectedTitleTextGetResourcesGetStringMyPregnancyCycleDayGetResourcesGetStringCycleNumberCycleDay = mTitleText.getResources().getString(R.string.my_pregnancy);
			}
			else {
					selectedTitleTextGetResourcesGetStringMyPregnancyCycleDayGetResourcesGetStringCycleNumberCycleDay = cycleDayGetResourcesGetStringCycleNumberCycleDay;
			}
		}
		if ((dirtyFlags & 0x16L) != 0) {
			selectedTitleTextGetResources = selectedTitleTextGetResourcesGetStringMyPregnancyCycleDayGetResourcesGetStringCycleNumberCycleDay;
		}
		// Runs only when bit 0x10 is set, that is on invalidateAll or the initial -1 flags, and
		// never from a setter alone.
		if ((dirtyFlags & 0x10L) != 0) {
			com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout.applyCornerRadius(this.selectorLayout, 8.0F);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, selectedTitleTextGetResources);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, endTimeFormatDateWithOptionalYearEndTimeValue);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStartText, startTimeFormatDateWithOptionalYearStartTimeValue);
		}
	}

	private CycleSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 (selector layout), slot 6 (download icon) and slot 5 (report layout) go to the
		// base constructor. The root and the three text views stay private to this class, and each
		// has its tag cleared before setRootTag.
		super(bindingComponent, root, 0, (SelectorLayout) bindings[1], (ImageView) bindings[6],
			(LinearLayout) bindings[5]);
		this.selectorLayout.setTag(null);
		this.mRootLayout = (FrameLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleText = (TextView) bindings[2];
		this.mTitleText.setTag(null);
		this.mDateText = (TextView) bindings[3];
		this.mDateText.setTag(null);
		this.mStartText = (TextView) bindings[4];
		this.mStartText.setTag(null);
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
