/*
 * Binds a card whose symptomsLayout holds three included symptom-item layouts, and has no binding
 * variables of its own. The static tables tell mapBindings to inflate the includes into slots 2 to
 * 4 and where the other views sit. The constructor registers each included binding as a child of
 * this one. invalidateAll, hasPendingBindings and executeBindings all forward to the three
 * children. mDirtyFlags only records that this parent needs a pass; the view updates happen inside
 * the children.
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

public class DayInfoSymptomsThreeBinding extends LayoutDayInfoCervixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 is the total slot count. The includes are attached under slot 1, the symptomsLayout
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Each include is given by its layout name, its slot in the bindings array and its layout
        // resource. All three entries reuse one item layout.
        sIncludes.setIncludes(1, new String[]{"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
                , new int[]{2, 3, 4}
                , new int[]{R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.cardRootLayout, 6);
        sViewsWithIds.put(R.id.actionInfo, 7);
        sViewsWithIds.put(R.id.dragImageView, 8);
        sViewsWithIds.put(R.id.actionAdd, 9);
        sViewsWithIds.put(R.id.actionRemove, 10);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout symptomsLayout;

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it is
     * created.
     */
    private long mDirtyFlags = -1L;

    public DayInfoSymptomsThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same array size, 11, as the IncludedLayouts table: slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DayInfoSymptomsThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of included child bindings. Slot 4 becomes `firstInfoPanel`, 2
        // `secondInfoPanel` and 3 `thirdInfoPanel`; this order must match the superclass
        // constructor.
        super(bindingComponent, root, 3
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (ImageView) bindings[8]
                , (DayInfoSymptomItemBinding) bindings[4]
                , (DayInfoSymptomItemBinding) bindings[2]
                , (DayInfoSymptomItemBinding) bindings[3]
        );
        // Links the child to this parent, so the child's rebind requests go through this binding's
        // pass instead of being scheduled on their own.
        setContainedBinding(this.secondInfoPanel);
        setContainedBinding(this.thirdInfoPanel);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symptomsLayout = (LinearLayout) bindings[1];
        this.symptomsLayout.setTag(null);
        // All three children must be linked before invalidateAll below, so their rebind requests
        // are routed to this parent.
        setContainedBinding(this.firstInfoPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is read under the lock. The children are asked
            // afterwards, and any child with pending work makes the whole card report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdInfoPanel.hasPendingBindings()) {
            return true;
        }
        if (firstInfoPanel.hasPendingBindings()) {
            return true;
        }
        if (secondInfoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only flag this class sets. hasPendingBindings only tests for non-zero.
            mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full refresh reaches every symptom item and not just
        // this parent.
        thirdInfoPanel.invalidateAll();
        firstInfoPanel.invalidateAll();
        secondInfoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to bind, so it only clears its flag before
            // running the children's passes.
            mDirtyFlags = 0;
        }
        // The children run in the same order that invalidateAll uses: third, first, second.
        executeBindingsOn(thirdInfoPanel);
        executeBindingsOn(firstInfoPanel);
        executeBindingsOn(secondInfoPanel);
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
