/*
 * Binds a screen with a back icon, title, refresh and share actions, a progress bar and a frame
 * container under a LinearLayout root, with no variables or bound expressions. The six views are
 * mapped into a seven-slot array and passed to the superclass, and the root is kept with its tag
 * cleared. The single dirty bit 0x1 is set on creation and by invalidateAll, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class ShareWebBinding extends ImageProgressBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.iconBack, 1);
        ShareWebBinding.viewIds.put(R.id.title, 2);
        ShareWebBinding.viewIds.put(R.id.actionRefresh, 3);
        ShareWebBinding.viewIds.put(R.id.actionShare, 4);
        ShareWebBinding.viewIds.put(R.id.progressBar, 5);
        ShareWebBinding.viewIds.put(R.id.container, 6);
    }

    public ShareWebBinding(final DataBindingComponent bindingComponent, final View view) {
        // 7 slots: the root at slot 0 plus the six mapped ids at slots 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, ShareWebBinding.includes, ShareWebBinding.viewIds));
    }

    private ShareWebBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[3], (ImageView)array[4], (FrameLayout)array[6], (ImageView)array[1], (ProgressBar)array[5], (TextView)array[2]);
        // Starts with every bit dirty until invalidateAll narrows the flags to 0x1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses. It keeps hasPendingBindings true until the
            // next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag under the shared lock.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
