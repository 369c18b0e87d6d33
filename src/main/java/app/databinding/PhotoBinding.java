/*
 * Binds an image-gallery page made of a PhotoView and a caption, neither tied to a variable. The
 * constructor maps a three-slot array and hands both views to the superclass. invalidateAll and
 * executeBindings only set and clear a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoBinding extends LayoutImageGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the photo view and slot 2 the caption. Slot 0, the root, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.caption, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The caption (slot 2) comes before the photo view (slot 1) to match the superclass
        // parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (PhotoView) bindings[1]
        );
        // The root has no superclass field, so it is kept here and its tag cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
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
