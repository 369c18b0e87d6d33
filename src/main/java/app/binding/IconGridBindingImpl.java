/*
 * Concrete binding for the icon grid layout. It locates every view once at construction, hands the
 * views that have ids to IconGridBinding, and keeps the root NestedScrollView and six
 * SelectorViews privately, since those have no field in the parent. On each rebind it gives the
 * six SelectorViews an 8.0f corner radius through ShadowView.applyCornerRadius. A single dirty
 * bit, 0x1, guarded by synchronized(this), links the calls: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it and applies the radii. No
 * variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.tormezo.pregnancytracker.ui.view.SelectorView;
import com.tormezo.pregnancytracker.ui.view.ShadowView;

public class IconGridBindingImpl extends IconGridBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 6 are not listed here;
     * mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.sLayout2Card2, 7);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon5, 8);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.leftMiddleLayout, 9);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon2, 10);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.rightLayout, 11);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon3, 12);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.leftLayout, 13);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon1, 14);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.sLayout2Card3, 15);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon6, 16);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.sLayout2Card1, 17);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.icon4, 18);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final SelectorView mboundView1;
    @NonNull
    private final SelectorView mboundView2;
    @NonNull
    private final SelectorView mboundView3;
    @NonNull
    private final SelectorView mboundView4;
    @NonNull
    private final SelectorView mboundView5;
    @NonNull
    private final SelectorView mboundView6;

    public IconGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, one for each index from 0 to 18 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IconGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, matching the ids registered in the static
        // block. For example, leftLayout comes from slot 13 and icon1 from slot 14.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[8]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[15]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each SelectorView below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SelectorView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SelectorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SelectorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SelectorView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SelectorView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SelectorView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, so the corner radii are
        // applied without any action from the caller.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll arriving during the
            // update sets a fresh bit for the next pass instead of being lost. After one
            // invalidateAll the copy is 0x1, the test below passes and all six radii are set. A
            // second call with no new invalidateAll copies 0 and changes nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ShadowView.applyCornerRadius(this.mboundView1, 8.0f);
                ShadowView.applyCornerRadius(this.mboundView2, 8.0f);
                ShadowView.applyCornerRadius(this.mboundView3, 8.0f);
                ShadowView.applyCornerRadius(this.mboundView4, 8.0f);
                ShadowView.applyCornerRadius(this.mboundView5, 8.0f);
                ShadowView.applyCornerRadius(this.mboundView6, 8.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, without storing it or touching the dirty flags.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
