/*
 * Concrete binding for the image-and-scroll layout. It maps all views once at construction and
 * otherwise only relays invalidation and rebinding to the included error layout binding. One dirty
 * bit, 0x2, guarded by synchronized(this), marks this binding as pending. invalidateAll sets it
 * and invalidates the include, hasPendingBindings reports either one, and executeBindings clears
 * it and runs the include's bindings. No views of this layout itself are changed during a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageScrollBindingImpl extends ImageScrollBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 slots passed to mapBindings. Only slot 1, the FrameLayout kept as
        // mboundView1, holds an include; mapBindings inflates it from
        // LayoutResources.layoutInternetErrorPt and stores its binding in slot 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(
                1, new String[] {"layout_internet_error_pt"},
                new int[] {2},
                new int[]{com.tormezo.pregnancytracker.LayoutResources.layoutInternetErrorPt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.iconImage, 3);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.titleText, 4);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.topImage, 5);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.bottomImage, 6);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.scrollView, 7);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.closeIcon, 8);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.contentLayout, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public ImageScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 and 1 are the root and the FrameLayout, slot 2 is the included binding, and
        // slots 3 to 9 are the views registered by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImageScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[3]
            , (ErrorLayoutBinding) bindings[2]
            , (ScrollView) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            );
        // Registers the included binding with this one, so the included binding takes part in the
        // hasPendingBindings() and invalidateAll() handling.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty too, so hasPendingBindings stays true until both
        // bindings have run.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as pending even when this binding's own flags are clear.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the include's pending bindings at once, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(errorLayout);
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
