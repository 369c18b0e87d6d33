/*
 * Binds a draggable day-info card that embeds two item_day_info_symptom layouts and hands its
 * binding work to those two included bindings. The parent keeps one dirty bit of its own, 0x4.
 * Each operation is passed on to the children: invalidateAll invalidates both, hasPendingBindings
 * asks them when the parent is clean, and executeBindings runs their pending bindings after
 * clearing the parent's flags. The constructor registers both included bindings as contained
 * before the first invalidateAll.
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

public class DayInfoPregnancyTestBindingImpl extends DayInfoPregnancyTestBinding {
    /**
     * Both included layouts are declared inside the view at slot 1, the inner LinearLayout, and
     * take slots 2 and 3 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final FrameLayout frameRoot;

    static {
        (includes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(1, new String[] { "item_day_info_symptom", "item_day_info_symptom" }, new int[] { 2, 3 }, new int[] { R.layout.item_day_info_symptom, R.layout.item_day_info_symptom });
        (viewIds = new SparseIntArray()).put(R.id.cardView, 4);
        DayInfoPregnancyTestBindingImpl.viewIds.put(R.id.cardRootLayout, 5);
        DayInfoPregnancyTestBindingImpl.viewIds.put(R.id.actionInfo, 6);
        DayInfoPregnancyTestBindingImpl.viewIds.put(R.id.dragImageView, 7);
        DayInfoPregnancyTestBindingImpl.viewIds.put(R.id.actionAdd, 8);
        DayInfoPregnancyTestBindingImpl.viewIds.put(R.id.actionRemove, 9);
    }

    public DayInfoPregnancyTestBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // 10 slots: the root, the inner layout, the two included bindings, and the six ids mapped
        // at slots 4 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, DayInfoPregnancyTestBindingImpl.includes, DayInfoPregnancyTestBindingImpl.viewIds));
    }

    private DayInfoPregnancyTestBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 2 is the number of local field ids, one per included binding. The invalidate-all bit
        // sits just above them, at 1 << 2 = 4.
        super(bindingComponent, view, 2, (ImageView)array[8], (ImageView)array[6], (ImageView)array[9], (LinearLayout)array[5], (CardView)array[4], (ImageView)array[7], (DayInfoSymptomItemBinding)array[3], (DayInfoSymptomItemBinding)array[2]);
        this.dirtyFlags = -1L;
        (this.frameRoot = (FrameLayout)array[0]).setTag(null);
        (this.rootLayout = (LinearLayout)array[1]).setTag(null);
        // Marks each included binding as contained by this one, so the child's rebind requests go
        // through this parent. This must happen before invalidateAll below calls into the
        // children.
        this.setContainedBinding(this.itemOne);
        this.setContainedBinding(this.itemTwo);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under this object's lock. The children are queried outside it,
            // since each child guards its own flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The children are invalidated too, so a full rebind here also refreshes both symptom
        // rows.
        this.itemTwo.invalidateAll();
        this.itemOne.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings within this same pass instead of leaving them to
        // their own scheduled rebinds.
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemOne);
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
