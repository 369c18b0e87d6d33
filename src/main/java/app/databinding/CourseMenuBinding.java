/*
 * Binds a course menu layout that sits inside a shadow container. The view-id table tells
 * mapBindings which array slot each view goes into, and that array is passed to the superclass
 * constructor. The only bound expression is a fixed corner radius on the shadow view. It is
 * applied whenever the single dirty bit 0x1 is set, which happens on creation and after each
 * invalidateAll. No variables or observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.ShadowView;
import com.tormezo.paula.R;

public class CourseMenuBinding extends ShadowLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout ids to slots in the array that mapBindings returns. Slots 0 and 1 are the tagged
     * root and shadow view, so the ids begin at slot 2.
     */
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.mainLayout, 2);
        CourseMenuBinding.viewIds.put(R.id.actionAllCourses, 3);
        CourseMenuBinding.viewIds.put(R.id.iconAllCourses, 4);
        CourseMenuBinding.viewIds.put(R.id.actionCourseOverview, 5);
        CourseMenuBinding.viewIds.put(R.id.iconCourseOverview, 6);
        CourseMenuBinding.viewIds.put(R.id.iconTableContent, 7);
        CourseMenuBinding.viewIds.put(R.id.chaptersLayout, 8);
    }

    public CourseMenuBinding(final DataBindingComponent bindingComponent, final View view) {
        // 9 is the slot count: slots 0 to 8, where 8 is the highest slot in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, CourseMenuBinding.includes, CourseMenuBinding.viewIds));
    }

    private CourseMenuBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (LinearLayout)array[3], (LinearLayout)array[5], (LinearLayout)array[8], (ImageView)array[4], (ImageView)array[6], (ImageView)array[7], (LinearLayout)array[2], (RelativeLayout)array[0], (ShadowView)array[1]);
        // -1 marks every bit dirty until invalidateAll narrows it to 0x1 a few lines later.
        this.dirtyFlags = -1L;
        // The root container and shadow view were found through their layout tags, and those tags
        // are cleared once the views are mapped.
        this.shadowContainer.setTag(null);
        this.shadowView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A concurrent invalidateAll
            // therefore sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x1 is the only bit this binding ever sets, so the 5.0f radius is applied on the first
        // pass and after each invalidateAll, and at no other time.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ShadowView.applyCornerRadius(this.shadowView, 5.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports any variable id as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
