/*
 * Binds a card whose symptomsLayout holds two included symptom-item layouts, and has no variables
 * of its own. mapBindings inflates the includes into slots 2 and 3 of a 10-slot array. The
 * constructor registers both as children before the first invalidateAll. From then on,
 * invalidateAll, hasPendingBindings and executeBindings forward to the two children. mDirtyFlags
 * only marks that this parent needs a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoSymptomsTwoBinding extends LayoutDayInfoOvulationTestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots in total. Both includes are attached under slot 1, the symptomsLayout
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 2 and slot 3 each get one copy of the same item layout.
        sIncludes.setIncludes(1, new String[]{"item_day_info_symptom", "item_day_info_symptom"}
                , new int[]{2, 3}
                , new int[]{R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.cardRootLayout, 5);
        sViewsWithIds.put(R.id.actionInfo, 6);
        sViewsWithIds.put(R.id.dragImageView, 7);
        sViewsWithIds.put(R.id.actionAdd, 8);
        sViewsWithIds.put(R.id.actionRemove, 9);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout symptomsLayout;

    /**
     * Starts with every bit set, so pending work is reported from the moment the binding is
     * created.
     */
    private long mDirtyFlags = -1L;

    public DayInfoSymptomsTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must equal the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DayInfoSymptomsTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of child bindings. Slot 3 becomes `firstInfoPanel` and slot 2
        // `secondInfoPanel`; this order must match the superclass constructor.
        super(bindingComponent, root, 2
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (ImageView) bindings[7]
                , (DayInfoSymptomItemBinding) bindings[3]
                , (DayInfoSymptomItemBinding) bindings[2]
        );
        // The root and the symptoms container have no superclass field, so they are kept here and
        // their mapping tags are cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symptomsLayout = (LinearLayout) bindings[1];
        this.symptomsLayout.setTag(null);
        // Both children are linked before invalidateAll below, so their rebind requests go through
        // this parent.
        setContainedBinding(this.firstInfoPanel);
        setContainedBinding(this.secondInfoPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the own flag is read under the lock. Either child having pending work is enough
            // for the card to report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondInfoPanel.hasPendingBindings()) {
            return true;
        }
        if (firstInfoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only flag this class sets. Any non-zero value means a pass is due.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh reaches both symptom items.
        secondInfoPanel.invalidateAll();
        firstInfoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no own expressions, so the flag is only cleared before the children run.
            mDirtyFlags = 0;
        }
        // The children run second panel first, the same order invalidateAll uses.
        executeBindingsOn(secondInfoPanel);
        executeBindingsOn(firstInfoPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passes 0 as the field count.
        return false;
    }
}
