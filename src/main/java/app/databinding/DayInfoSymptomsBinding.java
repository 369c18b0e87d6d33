/*
 * Binds a card layout with seven included symptom rows and a bottom margin view to the fields of
 * DayInfoDigestionBinding. Each lifecycle method handles this binding's own flag and then all
 * seven row bindings. invalidateAll marks every row dirty, hasPendingBindings reports true if the
 * card or any row is pending, and executeBindings runs each row's pass at once. The card binds no
 * data of its own, so its pass only clears its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DayInfoSymptomsBinding extends DayInfoDigestionBinding {

	/**
	 * 16 slots: the root at 0, the card root at 1, the seven included rows at 2 to 8, and the ids
	 * at 9 to 15.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
	
	static {
        // All seven includes hang under the view in slot 1 and use the same item layout. The index
        // array lists their slots in the same order as the names.
        sIncludes.setIncludes(1, new String[]{"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom});
	}
	

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(com.tormezo.paula.R.id.cardView, 9);
		sViewsWithIds.put(com.tormezo.paula.R.id.cardRootLayout, 10);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionInfo, 11);
		sViewsWithIds.put(com.tormezo.paula.R.id.dragImageView, 12);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionAdd, 13);
		sViewsWithIds.put(com.tormezo.paula.R.id.actionRemove, 14);
		// bottomMarginView fills the last slot, 15, and reaches the superclass as a plain View.
		sViewsWithIds.put(com.tormezo.paula.R.id.bottomMarginView, 15);
	}

	private long mDirtyFlags = -1L;
	
	private final LinearLayout mRootLayout;
	
	private final LinearLayout mCardRootLayout;

	public DayInfoSymptomsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		// The result is true as soon as the card flag or any one of the seven rows is pending; the
		// order of the checks does not change the answer.
		if (itemSixth.hasPendingBindings()) return true;
		if (itemFifth.hasPendingBindings()) return true;
		if (itemSeventh.hasPendingBindings()) return true;
		if (itemSecond.hasPendingBindings()) return true;
		if (itemFourth.hasPendingBindings()) return true;
		if (itemThird.hasPendingBindings()) return true;
		if (itemFirst.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x80 is this binding's own full-invalidation mark. The seven rows are
			// invalidated one by one because they do not share this flag.
			mDirtyFlags = 0x80L;
		}
		itemSixth.invalidateAll();
		itemFifth.invalidateAll();
		itemSeventh.invalidateAll();
		itemSecond.invalidateAll();
		itemFourth.invalidateAll();
		itemThird.invalidateAll();
		itemFirst.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}

        // Forces each row's pending pass to run inside this pass, so all seven rows are up to date
        // by the time it returns.
        ViewDataBinding.executeBindingsOn(itemSixth);
        ViewDataBinding.executeBindingsOn(itemFifth);
        ViewDataBinding.executeBindingsOn(itemSeventh);
        ViewDataBinding.executeBindingsOn(itemSecond);
        ViewDataBinding.executeBindingsOn(itemFourth);
        ViewDataBinding.executeBindingsOn(itemThird);
        ViewDataBinding.executeBindingsOn(itemFirst);
	}

	private DayInfoSymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// 7 is the local field count given to ViewDataBinding. The row slots 2 to 8 are cast to
		// DayInfoSymptomItemBinding, and the other views are passed in the superclass's parameter
		// order.
		super(bindingComponent, root, 7
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (View) bindings[15]
            , (LinearLayout) bindings[10]
            , (CardView) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[7]
            , (ImageView) bindings[12]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (DayInfoSymptomItemBinding) bindings[4]
            );

        // Each row is marked as contained, so its own rebind requests are passed up to this
        // binding.
        setContainedBinding(itemFirst);
        setContainedBinding(itemSecond);
        setContainedBinding(itemThird);
        setContainedBinding(itemFourth);
        setContainedBinding(itemFifth);
        setContainedBinding(itemSixth);
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mCardRootLayout = (LinearLayout) bindings[1];
		this.mCardRootLayout.setTag(null);
        setContainedBinding(itemSeventh);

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
