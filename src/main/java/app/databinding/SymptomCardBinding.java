/*
 * Binds a card layout that includes item_day_info_symptom twice and forwards its lifecycle to both
 * nested DayInfoSymptomItemBinding objects. The static tables put the two includes in slots 2 and
 * 3 under slot 1 and the remaining ids in slots 4 to 9; the constructor registers both nested
 * bindings as children. invalidateAll, hasPendingBindings and executeBindings touch this binding's
 * flags and then rightInclude and leftInclude, so one call covers all three bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.tormezo.paula.R;

public class SymptomCardBinding extends ContraceptiveRingDayInfoBinding{

    private static final  IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(10);
        // Both includes sit under slot 1, the cardLayout LinearLayout, and use the same layout, so
        // slots 2 and 3 hold two separate instances of one binding type.
        sIncludes.setIncludes(1, new String[]{"item_day_info_symptom", "item_day_info_symptom"}, new int[]{2, 3}, new int[]{R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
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
    private final LinearLayout cardLayout;
    @NonNull
    private final FrameLayout mRootLayout;

    public SymptomCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SymptomCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 precedes slot 2 in the argument list, following the superclass's parameter order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[4]
            , (ImageView) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[2]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 1 has no id entry, so it is found by tag, and that tag is cleared here.
        this.cardLayout = (LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        setContainedBinding(leftInclude);
        setContainedBinding(rightInclude);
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
        // A pending change in either included item keeps this binding pending.
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated along with this binding, so a single call schedules a full
        // refresh of all three.
        rightInclude.invalidateAll();
        leftInclude.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested passes run after the local flags are cleared, right before left.
        executeBindingsOn(rightInclude);
        executeBindingsOn(leftInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
