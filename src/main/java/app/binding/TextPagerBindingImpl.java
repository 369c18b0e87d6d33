package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

/**
 * Four slots: 0 is the root LinearLayout, then explanationTop, hint and slider in slots 1–3.
 */
public class TextPagerBindingImpl extends TextPagerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.c, 1);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.h, 2);
        sViewsWithIds.put(com.tormezo.pregnancytracker.IdResources.M, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public TextPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the highest slot index in sViewsWithIds plus one.
        this(bindingComponent, root, O(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        U(root);
        // Requests the first binding pass right after construction.
        L();
    }

    @Override
    public void L() {
        synchronized(this) {
                // 0x1 is the single invalidate-all flag.
                mDirtyFlags = 0x1L;
        }
        R();
    }

    @Override
    public boolean J() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void o() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
