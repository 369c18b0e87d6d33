/*
 * Binds a chapter row whose only bound value is a selected-chapter number, shown as text in
 * progressText. The constructor fills an 11-slot view array through mapBindings, passes the views
 * to the superclass and schedules a first pass. setSelectedChapter sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the object's lock,
 * then rewrites the text if either bit was set. A flag raised after that read stays set for the
 * next pass, so no change is lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.paula.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChapterItemBinding extends LayoutSyllabusChapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to their slot in the bindings array. Slot 0
     * (the root) and slot 1 (progressText) are absent because mapBindings reaches them through
     * their tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressLineViewTop, 2);
        sViewsWithIds.put(R.id.progressLineViewBottom, 3);
        sViewsWithIds.put(R.id.indexLayout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.topicsLayout, 7);
        sViewsWithIds.put(R.id.actionMore, 8);
        sViewsWithIds.put(R.id.iconActionMore, 9);
        sViewsWithIds.put(R.id.chapterSeparator, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChapterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, slots 0 to 10, matching the highest index 10 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The views are passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (android.view.View) bindings[10]
                , (TextView) bindings[6]
                , (ImageView) bindings[9]
                , (RatioFrameLayout) bindings[4]
                , (TextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
        );
        // The tag was only needed to find the view while mapping. Once the view is held in a
        // field, it is left untagged.
        this.progressText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass writes progressText even if
        // setSelectedChapter is never called.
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
            // Bit 0x2 overwrites rather than ORs, because a full pass covers any bits already
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSelectedChapter(Integer selectedChapter) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x1
        // reads the new value.
        this.selectedChapter = selectedChapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once after the flags are taken, so the whole pass uses one value.
        java.lang.Integer jSelectedChapter = selectedChapter;
        java.lang.String selectedChapterCom = null;

        // 0x3 matches either the setter bit 0x1 or the invalidateAll bit 0x2. With neither set,
        // the text is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Integer into 0, so a null chapter shows "0"; a chapter of 3
            // shows "3".
            selectedChapterCom = String.valueOf(ViewDataBinding.safeUnbox(jSelectedChapter));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, selectedChapterCom);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is no field change to react to.
        return false;
    }
}
