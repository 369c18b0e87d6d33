/*
 * Binds a time slot row into DayInfoSymptomItemBinding: the LinearLayout root at slot 0 becomes
 * the container, and the placeholder, icon, selected icon, time text, selection indicator and
 * label take slots 1 to 6 from sViewsWithIds. The private constructor casts the seven slots into
 * the parent's order, clears the container tag and invalidates once. Nothing is bound by
 * expression, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class TimeSlotItemBindingImpl extends DayInfoSymptomItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconPlaceHolder, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.iconSelected, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.selectionIndicator, 5);
        sViewsWithIds.put(R.id.text, 6);
    }

    public TimeSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TimeSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three ImageViews and two TextViews go in by position, slot 2 then 3 then 5, and slot 6
        // before 4, so this order alone keeps each view in the right parent field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // When called from the constructor, this replaces the all-ones starting value of
                // mDirtyFlags with 0x1, because the field initialiser has already run by the time
                // the constructor body calls invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
