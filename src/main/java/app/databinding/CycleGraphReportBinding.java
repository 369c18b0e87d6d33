/*
 * Binds the cycle graph report layout to its views without any data variables. The public
 * constructor resolves the view tree into a nine-slot array, and the private constructor hands
 * each slot to the base class fields. One dirty bit in mDirtyFlags drives a rebind pass that does
 * no view work. hasPendingBindings, invalidateAll and executeBindings read and write that field
 * under the object's lock, so state set on one thread is seen on another.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView;
import com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView;
import com.tormezo.paula.R;

public class CycleGraphReportBinding extends CycleGraphReportBindingBase  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Each id maps to its slot in the bindings array. Slot 0 is taken by the root
		// NestedScrollView, so the ids use 1 to 8 and mapBindings is given a size of 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.avgCycleValuesView, 1);
		sViewsWithIds.put(R.id.cycleDurationGraph, 2);
		sViewsWithIds.put(R.id.periodDurationGraph, 3);
		sViewsWithIds.put(R.id.ovulationDurationGraph, 4);
		sViewsWithIds.put(R.id.cycleDurationGraphList, 5);
		sViewsWithIds.put(R.id.horizontalScrollView, 6);
		sViewsWithIds.put(R.id.graphicalCycleLegendView, 7);
		sViewsWithIds.put(R.id.graphicalCycleValueView, 8);
	}
	/**
	 * Starts as -1 (all bits set), so the binding reports pending work before its first pass;
	 * afterwards only invalidateAll sets it again, to 1.
	 */
	private long mDirtyFlags = -1;

	public CycleGraphReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(
			bindingComponent,
			root, 
			mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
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
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		// With no variables, a pass only clears the dirty state, which keeps hasPendingBindings
		// false until invalidateAll runs again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	private CycleGraphReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view type in the layout at that slot; a mismatch throws
		// ClassCastException here, before any field is set.
		super(bindingComponent, root, 0, (LinearLayout) bindings[1], (CycleDurationView) bindings[2],
			(LinearLayout) bindings[5], (GraphicalCycleLegendView) bindings[7],
			(GraphicalCycleValueView) bindings[8], (HorizontalScrollView) bindings[6],
			(OvulationDurationView) bindings[4], (PeriodDurationView) bindings[3],
			(NestedScrollView) bindings[0]);
		// The root's tag is cleared first; setRootTag then links the root view to this binding and
		// invalidateAll schedules the first pass.
		this.nestedScrollView.setTag(null);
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
