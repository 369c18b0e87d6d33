/*
 * Binds a two-column layout that holds twelve copies of an included symptom item, each with its
 * own child binding, plus a card with action icons and a bottom margin view. mapBindings fills 21
 * slots: the left column at 0, the right column at 1, the twelve included roots at 2 to 13, and
 * seven id-mapped views at 14 to 20. The parent binds no data itself. Every call is passed on to
 * all twelve children, so they invalidate, report pending work and execute together with the
 * parent. To add or remove an item, the include table, the array size, the constructor arguments,
 * the contained registrations and all three fan-out methods must change together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoListBindingImpl extends PDiscomfortInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // The size 21 equals the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(21);
        // All twelve items are declared as included inside slot 1. The first array names each
        // layout, the second gives slots 2 to 13 in order, and the third gives their layout
        // resources. The three arrays must stay the same length.
        includes.setIncludes(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        // Covers slots 14 to 20 only. Slots 0 to 13 are the two columns and the included roots,
        // which mapBindings places through its own tags and the include table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 14);
        viewIds.put(R.id.cardRootLayout, 15);
        viewIds.put(R.id.actionInfo, 16);
        viewIds.put(R.id.dragImageView, 17);
        viewIds.put(R.id.actionAdd, 18);
        viewIds.put(R.id.actionRemove, 19);
        viewIds.put(R.id.bottomMarginView, 20);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout leftColumn;
    private final android.widget.LinearLayout rightColumn;

    public DayInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    private DayInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 12, one per included item. Included bindings and plain views are
        // interleaved in the parent's parameter order, so slot numbers jump about; for example,
        // the fourth argument is slot 2 and the sixth is slot 20. A wrong slot type fails the cast
        // with ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (DayInfoSymptomItemBinding) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[10]
            , (DayInfoSymptomItemBinding) bindings[11]
            , (DayInfoSymptomItemBinding) bindings[12]
            , (DayInfoSymptomItemBinding) bindings[13]
            );
        // Each of the twelve children is registered as contained so its rebind requests go through
        // this binding. The column fields are assigned partway through the list, which has no
        // effect on these calls.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setContainedBinding(this.itemFive);
        setContainedBinding(this.itemSix);
        setContainedBinding(this.itemSeven);
        setContainedBinding(this.itemEight);
        setContainedBinding(this.itemNine);
        setContainedBinding(this.itemTen);
        // Slot 0 is the left column and the layout root; clearing its tag frees it after mapping.
        this.leftColumn = (android.widget.LinearLayout) bindings[0];
        this.leftColumn.setTag(null);
        this.rightColumn = (android.widget.LinearLayout) bindings[1];
        this.rightColumn.setTag(null);
        setContainedBinding(this.itemEleven);
        setContainedBinding(this.itemTwelve);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of work: its own flags first, then the children from
        // itemOne to itemTwelve. It returns false only when all thirteen are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemSeven.hasPendingBindings()) {
            return true;
        }
        if (itemEight.hasPendingBindings()) {
            return true;
        }
        if (itemNine.hasPendingBindings()) {
            return true;
        }
        if (itemTen.hasPendingBindings()) {
            return true;
        }
        if (itemEleven.hasPendingBindings()) {
            return true;
        }
        if (itemTwelve.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is bit 12, just above the twelve bits 0 to 11 that match the local field
            // count. Any nonzero value marks a pass as pending.
            mDirtyFlags = 0x1000L;
        }
        // Every child is invalidated before the single requestRebind, so one scheduled pass
        // refreshes all of them.
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        itemFive.invalidateAll();
        itemSix.invalidateAll();
        itemSeven.invalidateAll();
        itemEight.invalidateAll();
        itemNine.invalidateAll();
        itemTen.invalidateAll();
        itemEleven.invalidateAll();
        itemTwelve.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The parent's flags are cleared first. Then each child's pending bindings run right away,
        // itemOne through itemTwelve.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(itemOne);
        ViewDataBinding.executeBindingsOn(itemTwo);
        ViewDataBinding.executeBindingsOn(itemThree);
        ViewDataBinding.executeBindingsOn(itemFour);
        ViewDataBinding.executeBindingsOn(itemFive);
        ViewDataBinding.executeBindingsOn(itemSix);
        ViewDataBinding.executeBindingsOn(itemSeven);
        ViewDataBinding.executeBindingsOn(itemEight);
        ViewDataBinding.executeBindingsOn(itemNine);
        ViewDataBinding.executeBindingsOn(itemTen);
        ViewDataBinding.executeBindingsOn(itemEleven);
        ViewDataBinding.executeBindingsOn(itemTwelve);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
