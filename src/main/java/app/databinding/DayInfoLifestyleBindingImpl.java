/*
 * Binds a lifestyle day-info card. A FrameLayout root holds a card whose inner LinearLayout (slot
 * 1) includes nine copies of the symptom item layout at slots 2–10, each wrapped in its own
 * DayInfoSymptomItemBinding. Six more views are found by id at slots 11–16. The card has no
 * expressions of its own, so invalidation, pending checks and execution all fan out to the nine
 * child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoLifestyleBindingImpl extends DayInfoLifestyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 is the view whose included children are listed here. The name, index and layout
        // arrays must line up position by position, with nine entries each.
        sIncludes.setIncludes(1,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.cardRootLayout, 12);
        sViewsWithIds.put(R.id.actionInfo, 13);
        sViewsWithIds.put(R.id.dragImageView, 14);
        sViewsWithIds.put(R.id.actionAdd, 15);
        sViewsWithIds.put(R.id.actionRemove, 16);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameRoot;
    private final LinearLayout layoutRoot;

    public DayInfoLifestyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The Object[17] returned here is read by fixed index in the private constructor, so any
        // change to either table needs the casts changed to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DayInfoLifestyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (LinearLayout) bindings[12]
            , (CardView) bindings[11]
            , (ImageView) bindings[14]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[10]
            , (DayInfoSymptomItemBinding) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (DayInfoSymptomItemBinding) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[6]
            );
        // Each item is registered as contained so rebind requests and lifecycle changes reach the
        // included views.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.itemThird);
        setContainedBinding(this.itemFourth);
        setContainedBinding(this.itemFifth);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        setContainedBinding(this.itemSixth);
        setContainedBinding(this.itemSeventh);
        setContainedBinding(this.itemEighth);
        setContainedBinding(this.itemNinth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the card's own flag first and then each item; the first pending one ends the
        // scan, so the order of checks does not change the result.
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemSeventh.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        if (itemNinth.hasPendingBindings()) {
            return true;
        }
        if (itemEighth.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the card's only flag. Each child is also invalidated so the whole card
                // redraws, and then requestRebind schedules the pass.
                mDirtyFlags = 0x200L;
        }
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemSeventh.invalidateAll();
        itemSixth.invalidateAll();
        itemNinth.invalidateAll();
        itemEighth.invalidateAll();
        itemThird.invalidateAll();
        itemFifth.invalidateAll();
        itemFourth.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only the card flag is cleared; executeBindingsOn then runs each included item's pending
        // bindings in this same pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemSeventh);
        executeBindingsOn(itemSixth);
        executeBindingsOn(itemNinth);
        executeBindingsOn(itemEighth);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemFourth);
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
