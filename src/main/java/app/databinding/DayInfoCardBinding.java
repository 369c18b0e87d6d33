/*
 * Binds a card layout with five included symptom rows to the fields of DayInfoPainBinding and
 * passes binding lifecycle calls on to those rows. hasPendingBindings, invalidateAll and
 * executeBindings each handle this binding's own flag first and then visit all five included
 * bindings. A row that is pending on its own therefore still makes the card report pending. The
 * card binds no data of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoCardBinding extends DayInfoPainBinding {

	/**
	 * 13 slots: the root at 0, the card root at 1, the five included rows at 2 to 6, and the ids
	 * at 7 to 12. The same count is passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
	
	static {
        // All five includes sit under the view in slot 1 and inflate the same layout, each into
        // its own slot.
        sIncludes.setIncludes(1, new String[]{"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[]{2, 3, 4, 5, 6}, new int[]{com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
	}
	

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 7);
		sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 8);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 9);
		sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 10);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 11);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 12);
	}

	private long mDirtyFlags = -1L;
	
	private final FrameLayout mRootLayout;
	
	private final LinearLayout mCardRootLayout;

	public DayInfoCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		// Checked after the own flag, and the check stops at the first row that is pending, so the
		// result is true if any of the five rows has work.
		if (itemFifth.hasPendingBindings()) return true;
		if (itemFirst.hasPendingBindings()) return true;
		if (itemThird.hasPendingBindings()) return true;
		if (itemSecond.hasPendingBindings()) return true;
		if (itemFourth.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is the only bit this binding sets for itself; each included row keeps its own
			// flags and is invalidated just below.
			mDirtyFlags = 0x20L;
		}
		itemFifth.invalidateAll();
		itemFirst.invalidateAll();
		itemThird.invalidateAll();
		itemSecond.invalidateAll();
		itemFourth.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}

        // executeBindingsOn runs each row's pending pass now instead of waiting for the row's own
        // schedule, so every row is up to date when the card's pass ends.
        ViewDataBinding.executeBindingsOn(itemFifth);
        ViewDataBinding.executeBindingsOn(itemFirst);
        ViewDataBinding.executeBindingsOn(itemThird);
        ViewDataBinding.executeBindingsOn(itemSecond);
        ViewDataBinding.executeBindingsOn(itemFourth);
	}

	private DayInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// 5 is the local field count given to ViewDataBinding. The row slots 2 to 6 arrive as
		// binding objects, so they are cast to DayInfoSymptomItemBinding rather than to a view
		// type.
		super(bindingComponent, root, 5
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (LinearLayout) bindings[8]
            , (CardView) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (ImageView) bindings[10]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (DayInfoSymptomItemBinding) bindings[2]
            );

        // Marks each row as contained in this binding, so a rebind request from a row is passed up
        // to this binding.
        setContainedBinding(itemFirst);
        setContainedBinding(itemSecond);
        setContainedBinding(itemThird);
		this.mRootLayout = (FrameLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mCardRootLayout = (LinearLayout) bindings[1];
		this.mCardRootLayout.setTag(null);
        setContainedBinding(itemFourth);
        setContainedBinding(itemFifth);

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
