/*
 * Binds an indexed list item layout whose only bound value is a label string shown in one text
 * view. mapBindings fills 7 slots: the root at 0, the label text view at 1 found by its binding
 * tag, and slots 2 to 6 placed by viewIds. setLabel stores the string and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either call requests a rebind, and executeBindings writes the label
 * when either bit is present in the flags it reads and clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class IndexedItemBindingImpl extends SyllabusChapterTopicBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        // Covers slots 2 to 6. Slot 1, the label text view, is not listed because it carries an
        // expression and is found through its binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progressLineViewTop, 2);
        viewIds.put(R.id.progressLineViewBottom, 3);
        viewIds.put(R.id.indexLayout, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.description, 6);
    }
    /**
     * Starts with every bit set, so the first pass always writes the current label, even if it is
     * null.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public IndexedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private IndexedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order; slot 1 becomes subtitleText and slots 2
        // and 3 become the two line views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tags on the label view and the root, then links the binding to the
        // root and schedules the first pass.
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x2. A label change still waiting in bit 0x1 is not lost,
            // because the 0x3 mask in executeBindings also catches 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // The field is written before the flag is set, so the next pass reads the new value. The
        // label is then announced with property id 13, and a rebind is scheduled.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setLabel during the pass sets its bit
        // again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mLabel is read once, after the flags have been captured.
        java.lang.String label = mLabel;
        // 0x3 covers both sources. After setLabel only, the flags are 0x1 and 0x1 & 0x3 = 1, so
        // the text is set. After invalidateAll, they are 0x2 and 0x2 & 0x3 = 2, so it is set too.
        // Flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, label);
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
