/*
 * Binds an onboarding screen rooted in a FrameLayout: an image, two ViewPagers, three indicator
 * views, a next button and previous/next icons, all reached by id through sViewsWithIds.
 * mapBindings fills a ten-slot array and the private constructor casts each slot into the parent's
 * parameter order. No expressions are bound, so invalidateAll only marks the flag and requests a
 * rebind, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class OnboardingBindingImpl extends OnboardingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root FrameLayout, which is not listed by id; the listed views
        // take slots 1 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.viewPager2, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicatorScreen1, 4);
        sViewsWithIds.put(R.id.indicatorScreen2, 5);
        sViewsWithIds.put(R.id.indicatorScreen3, 6);
        sViewsWithIds.put(R.id.actionNext, 7);
        sViewsWithIds.put(R.id.iconPrevious, 8);
        sViewsWithIds.put(R.id.iconNext, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three indicators are passed as plain View, so the parent sees them only as generic
        // views; the pagers go in as slot 3 then slot 2, the reverse of their slot numbers.
        super(bindingComponent, root, 0
            , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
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
