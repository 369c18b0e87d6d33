/*
 * Wires the rate-app dialog layout to DialogRateAppBinding: a nine-slot array from mapBindings
 * holds the root LinearLayout at slot 0, title and message at 1 and 2, stars at 3 to 7 and the
 * close image at 8. The private constructor casts each slot into the parent's order, clears the
 * root container's tag and runs invalidateAll once. No expressions are bound, so the dirty flag
 * only moves between 0x1 after invalidation and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

/**
 * Binding for the rating dialog layout, built on DialogRateAppBinding, with five star images and a
 * close action.
 */
public class RatingDialogBindingImpl extends DialogRateAppBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.star1, 3);
        sViewsWithIds.put(R.id.star2, 4);
        sViewsWithIds.put(R.id.star3, 5);
        sViewsWithIds.put(R.id.star4, 6);
        sViewsWithIds.put(R.id.star5, 7);
        sViewsWithIds.put(R.id.actionClose, 8);
    }

    public RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 8 (close) comes
        // first, slot 1 (title) last, and the root at slot 0 is passed in the container position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The root reaches this class only through the container field set by the parent, so its
        // tag is cleared through that field and no local root field is kept.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A pass has no views to update, so clearing is all it does; hasPendingBindings then
        // reports false until invalidateAll runs again.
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
