/*
 * Binds a six-tab bottom navigation layout to typed fields and nothing else. A static table maps
 * each view id to a slot in a 21-entry array, and the public constructor has mapBindings fill that
 * array from the inflated root. The private constructor then hands the slots to the superclass in
 * its parameter order. No variables or observed fields are bound, so mDirtyFlags only records
 * whether a pass has run: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tormezo.paula.R;

public class BottomMenuBinding extends LayoutBottomNavigationBarBinding{
    /**
     * Null because this layout has no included layouts, so mapBindings only resolves ids.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending until its first
     * executeBindings brings the flag to 0.
     */
    private long mDirtyFlags = -1L;

    public BottomMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The count 21 sizes the array: slot 0 holds the root and slots 1 to 20 come from
        // viewsWithIds, so the count must stay above the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a flag
        // change made on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    private BottomMenuBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Each entry is passed as a layout, icon and text triple, in tab order: today (3 to 5),
        // calendar (6 to 8), BBT chart (9 to 11), my baby (12 to 14), shop (15 to 17), more (18
        // to 20). Inner root at 2, shadow at 1.
        super(bindingComponent, root, 0, (LinearLayout) viewsWidgetIds[3], (ImageView) viewsWidgetIds[4], (TextView) viewsWidgetIds[5], (LinearLayout) viewsWidgetIds[6], (ImageView) viewsWidgetIds[7], (TextView) viewsWidgetIds[8], (LinearLayout) viewsWidgetIds[9], (ImageView) viewsWidgetIds[10], (TextView) viewsWidgetIds[11], (LinearLayout) viewsWidgetIds[12], (ImageView) viewsWidgetIds[13], (TextView) viewsWidgetIds[14], (LinearLayout) viewsWidgetIds[15], (ImageView) viewsWidgetIds[16], (TextView) viewsWidgetIds[17], (LinearLayout) viewsWidgetIds[18], (ImageView) viewsWidgetIds[19], (TextView) viewsWidgetIds[20], (LinearLayout) viewsWidgetIds[2], (View) viewsWidgetIds[1]);
        this.rootLayout = (FrameLayout) viewsWidgetIds[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass finds the views in
        // place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to compute, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each slot number must equal the index the constructor casts; if one changes without the
        // other, the cast throws ClassCastException or the wrong view lands in a field.
        viewsWithIds.put(R.id.shadowView, 1);
        viewsWithIds.put(R.id.rootLayout, 2);
        viewsWithIds.put(R.id.actionToday, 3);
        viewsWithIds.put(R.id.actionTodayIcon, 4);
        viewsWithIds.put(R.id.actionTodayText, 5);
        viewsWithIds.put(R.id.actionCalendar, 6);
        viewsWithIds.put(R.id.actionCalendarIcon, 7);
        viewsWithIds.put(R.id.actionCalendarText, 8);
        viewsWithIds.put(R.id.actionBBTChart, 9);
        viewsWithIds.put(R.id.actionBBTChartIcon, 10);
        viewsWithIds.put(R.id.actionBBTChartText, 11);
        viewsWithIds.put(R.id.actionMyBaby, 12);
        viewsWithIds.put(R.id.actionMyBabyIcon, 13);
        viewsWithIds.put(R.id.actionMyBabyText, 14);
        viewsWithIds.put(R.id.actionShop, 15);
        viewsWithIds.put(R.id.actionShopIcon, 16);
        viewsWithIds.put(R.id.actionShopText, 17);
        viewsWithIds.put(R.id.actionMore, 18);
        viewsWithIds.put(R.id.actionMoreIcon, 19);
        viewsWithIds.put(R.id.actionMoreText, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, which never triggers a rebind; the superclass is told there are 0 local
        // fields to watch.
        return false;
    }
}
