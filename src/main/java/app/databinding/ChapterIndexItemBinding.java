/*
 * Binds one chapter row. The Integer chapter is shown as text in chapterInfo, and the other views
 * are only looked up and handed to the base class. setChapter stores the value and marks bit 0x1,
 * and invalidateAll marks bit 0x2. executeBindings later reads and clears the flags under the
 * object lock, and rewrites the text when either bit is set. The flag word is the only state
 * shared between the setters and the binding pass, so every access to it goes through
 * synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;

public class ChapterIndexItemBinding extends SyllabusChapterMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 2 to 9 of the bindings array. Slots 0 and 1, the root layout and
     * the chapterInfo text view, are not listed here; mapBindings fills them from the views'
     * binding tags.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(com.tormezo.paula.R.id.progressLineViewTop, 2);
        viewIdMap.put(com.tormezo.paula.R.id.progressLineViewBottom, 3);
        viewIdMap.put(com.tormezo.paula.R.id.indexLayout, 4);
        viewIdMap.put(com.tormezo.paula.R.id.title, 5);
        viewIdMap.put(com.tormezo.paula.R.id.topicsLayout, 6);
        viewIdMap.put(com.tormezo.paula.R.id.actionMore, 7);
        viewIdMap.put(com.tormezo.paula.R.id.iconActionMore, 8);
        viewIdMap.put(com.tormezo.paula.R.id.chapterSeparator, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ChapterIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the bindings array: slot 0 for the root plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private ChapterIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (RatioFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tag that located this view during mapping, now that the reference is held in
        // a field.
        this.chapterInfo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first binding pass, so chapterInfo shows a value even before setChapter is
        // called. With no chapter yet, that value is "0".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x2 alone. executeBindings tests the mask 0x3, so a full
     * refresh rewrites the text just like a chapter change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Stores the value before setting bit 0x1, so the pass scheduled by requestRebind reads the
     * new chapter.
     */
    @Override
    public void setChapter(Integer Chapter) {
        this.chapter = Chapter;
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
            // Copies and resets the flags in one locked step. A setChapter call arriving during
            // the pass therefore sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chapterValue = this.chapter;
        java.lang.String chapterText = null;

        if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null chapter into 0, so a cleared chapter shows "0"; a chapter
                // of 12 shows "12".
                chapterText = String.valueOf(ViewDataBinding.safeUnbox(chapterValue));
        }
        if((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(chapterInfo, chapterText);
        }
    }

    /**
     * Accepts every variable id and stores nothing; in this class the chapter arrives through
     * setChapter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reports every field change as not needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
