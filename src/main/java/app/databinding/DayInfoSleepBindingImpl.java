/*
 * Binds a sleep day-info card with the same shape as the lifestyle card. Inside the LinearLayout
 * at slot 1 are two symptom items (slots 2 and 3) and an hours-of-sleep pair (slot 4, bound as
 * EditTextPairBinding). The reason inputs, the layout holding them, the card and its action icons
 * are found by id at slots 5–14. The card's own flag carries no expressions, so pending checks,
 * invalidation and execution just take in the three child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoSleepBindingImpl extends DayInfoSleepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The three include arrays are parallel: the third entry ties slot 4 to the hours-of-sleep
        // layout, and the first two reuse the symptom item layout.
        sIncludes.setIncludes(1,
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_hours_of_sleep"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_hours_of_sleep});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.cardRootLayout, 6);
        sViewsWithIds.put(R.id.actionInfo, 7);
        sViewsWithIds.put(R.id.layoutDisturbingSleep, 8);
        sViewsWithIds.put(R.id.bathroomTimes, 9);
        sViewsWithIds.put(R.id.babyMovementTimes, 10);
        sViewsWithIds.put(R.id.otherReasonText, 11);
        sViewsWithIds.put(R.id.dragImageView, 12);
        sViewsWithIds.put(R.id.actionAdd, 13);
        sViewsWithIds.put(R.id.actionRemove, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout frameRoot;
    private final LinearLayout layoutRoot;

    public DayInfoSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the FrameLayout root at 0, the inner layout at 1, the three includes
        // and the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DayInfoSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[6]
            , (CardView) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (ImageView) bindings[12]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (EditTextPairBinding) bindings[4]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[11]
            );
        // editItem is contained alongside the two symptom items, so the pair of time fields
        // rebinds together with the card.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.editItem);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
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
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        // Returns true if the card flag or any of its three children still has work.
        if (editItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single 0x8 bit and invalidates the three children, so
                // the next pass redraws the card in full.
                mDirtyFlags = 0x8L;
        }
        itemSecond.invalidateAll();
        itemFirst.invalidateAll();
        editItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after the card's own flag has been cleared.
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemFirst);
        executeBindingsOn(editItem);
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
