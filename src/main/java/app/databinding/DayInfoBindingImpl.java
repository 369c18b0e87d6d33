/*
 * Binds a card layout that embeds two copies of an included symptom item layout, each with its own
 * child binding. mapBindings fills 10 slots: the root frame and content column at 0 and 1, the two
 * included roots at 2 and 3 inside slot 1, and six id-mapped views at 4 to 9. The parent has no
 * data of its own, so its work is to pass invalidation, pending checks and execution on to both
 * children, which keeps them in step with the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoBindingImpl extends ContraceptiveInjectionInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Declares the two included layouts as children of slot 1. The first int array puts them
        // in slots 2 and 3, and the size 10 must match the count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3}
            , new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardView, 4);
        viewIds.put(R.id.cardRootLayout, 5);
        viewIds.put(R.id.actionInfo, 6);
        viewIds.put(R.id.dragImageView, 7);
        viewIds.put(R.id.actionAdd, 8);
        viewIds.put(R.id.actionRemove, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;

    public DayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private DayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2. The included bindings are passed slot 3 first, then slot 2, to
        // match the parent's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registering each child as contained sends its rebind requests through this binding, so
        // both refresh in the parent's pass.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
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
        // The check stops at the first source of work: its own flags first, then itemTwo, then
        // itemOne.
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks this binding, then invalidates both children before a single requestRebind
            // covers all three.
            mDirtyFlags = 0x4L;
        }
        itemTwo.invalidateAll();
        itemOne.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs each child's pending bindings right away inside this pass, in the same
        // itemTwo-then-itemOne order used elsewhere.
        ViewDataBinding.executeBindingsOn(itemTwo);
        ViewDataBinding.executeBindingsOn(itemOne);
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
