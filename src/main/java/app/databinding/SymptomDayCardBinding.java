/*
 * Binds a draggable day-info card that embeds four item_day_info_symptom layouts and hands all
 * binding work to them. The parent's own flags hold only the invalidate-all bit, 0x10.
 * invalidateAll invalidates all four children, hasPendingBindings asks each child once the parent
 * is clean, and executeBindings clears the parent's flags and then runs each child's pending
 * bindings, from itemOne to itemFour. The constructor registers the four included bindings as
 * contained before the first invalidateAll.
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

import com.tormezo.paula.R;

public class SymptomDayCardBinding extends DayInfoHygieneProductsBinding {
    /**
     * All four included layouts are declared inside the view at slot 1, the inner LinearLayout,
     * and take slots 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final FrameLayout frameRoot;

    static {
        (includes = new ViewDataBinding.IncludedLayouts(12)).setIncludes(1, new String[] { "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom" }, new int[] { 2, 3, 4, 5 }, new int[] { R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom });
        (viewIds = new SparseIntArray()).put(R.id.cardView, 6);
        SymptomDayCardBinding.viewIds.put(R.id.cardRootLayout, 7);
        SymptomDayCardBinding.viewIds.put(R.id.actionInfo, 8);
        SymptomDayCardBinding.viewIds.put(R.id.dragImageView, 9);
        SymptomDayCardBinding.viewIds.put(R.id.actionAdd, 10);
        SymptomDayCardBinding.viewIds.put(R.id.actionRemove, 11);
    }

    public SymptomDayCardBinding(final DataBindingComponent bindingComponent, final View view) {
        // 12 slots: the root at 0, the inner layout at 1, the includes at 2 to 5, and the mapped
        // ids at 6 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, SymptomDayCardBinding.includes, SymptomDayCardBinding.viewIds));
    }

    private SymptomDayCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 4 is the number of local field ids, one per included binding. The invalidate-all bit
        // therefore sits at 1 << 4 = 16.
        super(bindingComponent, view, 4, (ImageView)array[10], (ImageView)array[8], (ImageView)array[11], (LinearLayout)array[7], (CardView)array[6], (ImageView)array[9], (DayInfoSymptomItemBinding)array[5], (DayInfoSymptomItemBinding)array[3], (DayInfoSymptomItemBinding)array[4], (DayInfoSymptomItemBinding)array[2]);
        this.dirtyFlags = -1L;
        (this.frameRoot = (FrameLayout)array[0]).setTag(null);
        (this.rootLayout = (LinearLayout)array[1]).setTag(null);
        // Registers every included binding as contained so its rebind requests go through this
        // parent. This must happen before invalidateAll calls into the children.
        this.setContainedBinding(this.itemFour);
        this.setContainedBinding(this.itemTwo);
        this.setContainedBinding(this.itemThree);
        this.setContainedBinding(this.itemOne);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under this object's lock. The children are queried afterwards,
            // outside it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Returns at the first child with pending work, checking itemOne through itemFour in
        // order.
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        if (this.itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Invalidating every child means a full rebind also refreshes all four symptom rows.
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.itemFour.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each child's pending bindings run within this same pass, in the same order as the
        // pending check.
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
        ViewDataBinding.executeBindingsOn(this.itemFour);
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
