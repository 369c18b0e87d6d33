/*
 * Concrete binding that locates six views and fills SyllabusChapterTopicMenuBinding's fields with
 * them, then pushes a title string into chapterText. The public constructor builds the bindings
 * array with ViewDataBinding.mapBindings and the id table, and the private one casts slots into
 * the superclass's parameter order. setTitle stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later snapshots and clears the bits under the object lock and writes the
 * title when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.paula.R;

public class ProgressIndexBinding extends SyllabusChapterTopicMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 2 to 5 of the bindings array. Slots 0 and 1 are not listed here, and the
     * constructor uses slot 0 as the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.progressLineViewTop, 2);
        viewIdToIndex.put(R.id.progressLineViewBottom, 3);
        viewIdToIndex.put(R.id.indexLayout, 4);
        viewIdToIndex.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ProgressIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }
    private ProgressIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RatioFrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears view tags once mapping is done; setRootTag then puts this binding on the root
        // view so it can be looked up from that view.
        this.chapterText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every field assigned. It also replaces the
        // all-ones initial dirty value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the null entry in the flag mapping. executeBindings masks
                // with 0x3, so a full invalidation rewrites the title even if setTitle was never
                // called.
                mDirtyFlags = 0x2L;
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
    public void setTitle(@Nullable String Title) {
        // Example: setTitle("Intro") leaves bit 0x1 set; the next executeBindings sees 0x1 & 0x3
        // != 0 and writes "Intro" to chapterText.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setTitle arriving during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chapterText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist whose changes could require a
        // rebind.
        return false;
    }
}
