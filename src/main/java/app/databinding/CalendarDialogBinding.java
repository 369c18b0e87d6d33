/*
 * Looks up the six views registered by resource id in a calendar dialog layout, plus the root
 * LinearLayout, and hands them to the CalendarBinding base class. The static id table decides each
 * view's slot in the array that mapBindings fills. The private constructor casts those slots to
 * the base class's parameter types, so table indices and casts must change together. Nothing is
 * bound from variables, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags.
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

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class CalendarDialogBinding extends CalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is reserved for the root view, so ids start at 1; the size 7 passed to
        // mapBindings is the highest slot plus one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iconBack, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.weeksLayout, 3);
        viewsWithIds.put(R.id.calendarView, 4);
        viewsWithIds.put(R.id.actionDoneLayout, 5);
        viewsWithIds.put(R.id.actionDone, 6);
    }
    /**
     * Starts nonzero with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public CalendarDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private CalendarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NRoundSidedButton) bindings[6]
            , (FrameLayout) bindings[5]
            , (CalendarView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed while mapBindings located the view; clearing it frees the tag
        // for other use, and setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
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
