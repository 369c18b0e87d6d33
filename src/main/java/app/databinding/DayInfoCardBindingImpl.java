/*
 * Binds a card whose inner linear layout includes three copies of one symptom item layout, next to
 * add, remove, info and drag image views. Each included copy gets its own child binding. This
 * binding registers the children as contained, forwards invalidation to them and runs their
 * pending bindings during its own pass. Its own dirty state only records that a pass is due, since
 * it has no expressions of its own.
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

public class DayInfoCardBindingImpl extends DayInfoPeriodStrengthBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout dayInfoLayout;
    private final FrameLayout dayInfoFrame;
    private long dirtyFlags = -1L;
    static {
        // Eleven slots: 0 is the frame root, 1 the inner layout, 2–4 the includes and 5–10 the
        // id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
            // The includes sit under slot 1, the inner layout, and each is inflated from
            // item_day_info_symptom.
            includedLayouts.setIncludes(
            1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4}
            , new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 5);
        viewsWithIds.put(R.id.cardRootLayout, 6);
        viewsWithIds.put(R.id.actionInfo, 7);
        viewsWithIds.put(R.id.dragImageView, 8);
        viewsWithIds.put(R.id.actionAdd, 9);
        viewsWithIds.put(R.id.actionRemove, 10);
    }

    public DayInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private DayInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three included child bindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[6]
            , (CardView) bindings[5]
            , (ImageView) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (DayInfoSymptomItemBinding) bindings[3]
            );
        // Makes each child route its rebind requests through this binding instead of scheduling
        // its own.
        setContainedBinding(this.firstCell);
        setContainedBinding(this.secondCell);
        this.dayInfoFrame = (FrameLayout) bindings[0];
        this.dayInfoFrame.setTag(null);
        this.dayInfoLayout = (LinearLayout) bindings[1];
        this.dayInfoLayout.setTag(null);
        setContainedBinding(this.thirdCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked under the lock, but the children are checked outside it; any
        // child with pending work makes the whole card pending.
        if (secondCell.hasPendingBindings()) {
            return true;
        }
        if (thirdCell.hasPendingBindings()) {
            return true;
        }
        if (firstCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 pair with the three local fields, so 0x8 (1 << 3) is the one
            // left for a full invalidation.
            dirtyFlags = 0x8L;
        }
        secondCell.invalidateAll();
        thirdCell.invalidateAll();
        firstCell.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Own flags are cleared first; each child then runs its pending bindings at once rather
        // than waiting for a separately scheduled pass.
        ViewDataBinding.executeBindingsOn(secondCell);
        ViewDataBinding.executeBindingsOn(thirdCell);
        ViewDataBinding.executeBindingsOn(firstCell);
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
