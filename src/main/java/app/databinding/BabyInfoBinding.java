/*
 * Captures 22 id-tagged rows and value texts of a static layout and hands them to the view fields
 * of ChartUltrasoundDialogBinding. The public constructor scans the inflated tree once into a
 * 23-slot array. The private constructor casts each slot to the type the superclass expects,
 * clears the root's tag and marks the binding dirty. No variable or observable is bound, so a
 * rebind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BabyInfoBinding extends ChartUltrasoundDialogBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	

	/**
	 * Maps each layout id to its slot in the array built by mapBindings. Slot 0 is the root, so
	 * the ids fill 1 to 22 with no gaps.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.tormezo.paula.R.id.babyWeightLayout, 1);
		sViewsWithIds.put(com.tormezo.paula.R.id.babyWeightValue, 2);
		sViewsWithIds.put(com.tormezo.paula.R.id.babySizeLayout, 3);
		sViewsWithIds.put(com.tormezo.paula.R.id.babySizeValue, 4);
		sViewsWithIds.put(com.tormezo.paula.R.id.positionLayout, 5);
		sViewsWithIds.put(com.tormezo.paula.R.id.headBelowLayout, 6);
		sViewsWithIds.put(com.tormezo.paula.R.id.headAboveLayout, 7);
		sViewsWithIds.put(com.tormezo.paula.R.id.movementsLayout, 8);
		sViewsWithIds.put(com.tormezo.paula.R.id.sleptMovementLayout, 9);
		sViewsWithIds.put(com.tormezo.paula.R.id.armsMovementLayout, 10);
		sViewsWithIds.put(com.tormezo.paula.R.id.legsMovementLayout, 11);
		sViewsWithIds.put(com.tormezo.paula.R.id.headMovementLayout, 12);
		sViewsWithIds.put(com.tormezo.paula.R.id.bodyMovementLayout, 13);
		sViewsWithIds.put(com.tormezo.paula.R.id.grinMovementLayout, 14);
		sViewsWithIds.put(com.tormezo.paula.R.id.nuchalScanLayout, 15);
		sViewsWithIds.put(com.tormezo.paula.R.id.nuchalScanValue, 16);
		sViewsWithIds.put(com.tormezo.paula.R.id.amnioticLiquidLayout, 17);
		sViewsWithIds.put(com.tormezo.paula.R.id.amnioticLiquidValue, 18);
		sViewsWithIds.put(com.tormezo.paula.R.id.genderLayout, 19);
		sViewsWithIds.put(com.tormezo.paula.R.id.girlGenderLayout, 20);
		sViewsWithIds.put(com.tormezo.paula.R.id.boyGenderLayout, 21);
		sViewsWithIds.put(com.tormezo.paula.R.id.undefinedGenderLayout, 22);
	}

	/**
	 * Starts with every bit set, so the binding counts as pending even before invalidateAll runs;
	 * 0 means nothing is waiting.
	 */
	private long mDirtyFlags = -1L;

	private final LinearLayout mRootLayout;

	public BabyInfoBinding(DataBindingComponent bindingComponent, View root) {
		// 23 covers the root plus the 22 ids above. The private constructor reads slots up to 22,
		// so this count must stay above that index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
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
			mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings instead of running it here, so the flag stays
		// set until that pass.
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No view depends on data, so the pass only clears the flags that hasPendingBindings
			// reads.
			mDirtyFlags = 0;
		}
	}

	private BabyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The casts follow the superclass's parameter order, not slot order: the first argument is
		// slot 17 and the second is slot 18. Swapping two lines would give a view to the wrong
		// field, or throw ClassCastException where the types differ.
		super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[22]
            );

		this.mRootLayout = (LinearLayout) bindings[0];
		// Clears the plain tag the root carried from the layout; setRootTag then attaches this
		// binding to the root.
		this.mRootLayout.setTag(null);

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
