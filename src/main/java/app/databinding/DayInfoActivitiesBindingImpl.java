/*
 * Binds a FrameLayout-rooted card with info, drag, add and remove controls, plus a LinearLayout at
 * slot 1 that includes the same symptom item layout four times. mapBindings fills a twelve-slot
 * array, and the private constructor casts slots 2 to 5 to DayInfoSymptomItemBinding and hands
 * them, with the other views, to the parent. Each of the four nested bindings is registered as
 * contained, and invalidateAll, hasPendingBindings and executeBindings all fan out to itemOne,
 * itemThree, itemTwo and itemFour after handling this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoActivitiesBindingImpl extends DayInfoActivitiesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All four includes live under the view at slot 1 and take slots 2, 3, 4 and 5 in that
        // order; reusing one layout four times still yields four separate
        // DayInfoSymptomItemBinding instances.
        sIncludes.setIncludes(1, 
            new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom
            });
        // Views listed here are reached by id alone and take slots 6 to 11, after the include
        // slots, so no slot is shared between an include and an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.cardRootLayout, 7);
        sViewsWithIds.put(R.id.actionInfo, 8);
        sViewsWithIds.put(R.id.dragImageView, 9);
        sViewsWithIds.put(R.id.actionAdd, 10);
        sViewsWithIds.put(R.id.actionRemove, 11);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public DayInfoActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DayInfoActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
            );
        // Each included binding is linked to this one as its container, and all four links are
        // made before invalidateAll at the end of the constructor requests the first rebind.
        setContainedBinding(this.itemOne);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nonzero flag marks this binding dirty; each child is then invalidated
                // separately, since this flag alone does not rebind the children's views.
                mDirtyFlags = 0x10L;
        }
        itemOne.invalidateAll();
        itemThree.invalidateAll();
        itemTwo.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any one of the four children still has work,
        // checking the own flags first under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flags are cleared unread because this layout binds no expressions itself;
            // executeBindingsOn then runs each child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemOne);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
