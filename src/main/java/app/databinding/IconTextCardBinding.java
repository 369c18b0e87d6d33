/*
 * Binds an icon-and-text card made of an icon, value and unit text, time, title and an inner
 * layout under a LinearLayout root, with no variables or bound expressions. Views are found
 * through a seven-slot table and passed to the superclass. The single dirty bit 0x1 only drives
 * hasPendingBindings, since executeBindings sets no view property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class IconTextCardBinding extends ItemAddedBodySignalSmallBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.icon, 1);
        IconTextCardBinding.viewIds.put(R.id.layoutIconText, 2);
        IconTextCardBinding.viewIds.put(R.id.iconTextValue, 3);
        IconTextCardBinding.viewIds.put(R.id.iconTextUnit, 4);
        IconTextCardBinding.viewIds.put(R.id.time, 5);
        IconTextCardBinding.viewIds.put(R.id.title, 6);
    }

    public IconTextCardBinding(final DataBindingComponent bindingComponent, final View view) {
        // 7 slots: the root at slot 0 and the six mapped ids at slots 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, IconTextCardBinding.includes, IconTextCardBinding.viewIds));
    }

    private IconTextCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[1], (TextView)array[4], (TextView)array[3], (LinearLayout)array[2], (LinearLayout)array[0], (TextView)array[5], (TextView)array[6]);
        // Starts fully dirty until invalidateAll narrows the flags to 0x1.
        this.dirtyFlags = -1L;
        // container2 is the root LinearLayout from slot 0. Its layout tag is cleared once it has
        // been mapped.
        this.container2.setTag(null);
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
            // 0x1 is the only flag. Setting it makes hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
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
