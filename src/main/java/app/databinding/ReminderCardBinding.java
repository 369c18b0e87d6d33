/*
 * Binds a card with four symptom rows, a set-reminders row, and add, remove, info and drag
 * controls; each row is an included binding. mapBindings fills a 13-slot array. Slots 2 to 6 hold
 * child bindings for the includes inside slot 1, and slots 7 to 12 hold the views named in
 * viewsWithIds. Every pending check, invalidation and execution reaches the card and all five
 * children, so the card needs a pass if any of them does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class ReminderCardBinding extends DayInfoOralContraceptivesBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    private final LinearLayout cardRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Size 13 must match the count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The fifth include at slot 6 uses a different layout, so it is typed as
        // DayInfoRemindersBinding, not as a symptom row.
        includes.setIncludes( 1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_set_reminders"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_set_reminders});
        viewsWithIds = new SparseIntArray();
        // Plain views take slots 7 to 12, after the five include slots.
        viewsWithIds.put(R.id.cardView, 7);
        viewsWithIds.put(R.id.cardRootLayout, 8);
        viewsWithIds.put(R.id.actionInfo, 9);
        viewsWithIds.put(R.id.dragImageView, 10);
        viewsWithIds.put(R.id.actionAdd, 11);
        viewsWithIds.put(R.id.actionRemove, 12);
    }

    public ReminderCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checks stop at the first child that reports pending, so the order only decides which
        // children get asked.
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        return summaryItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; executeBindings never reads the bits.
            mDirtyFlags = 32L;
        }
        // All children are invalidated before requestRebind, so the scheduled pass refreshes each
        // of them.
        itemFour.invalidateAll();
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        summaryItem.invalidateAll();
        requestRebind();
    }

    private ReminderCardBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Slots 2 to 5 are cast to DayInfoSymptomItemBinding and slot 6 to
        // DayInfoRemindersBinding, matching the layout each include names; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 5, (ImageView) viewsWidgetIds[11], (ImageView) viewsWidgetIds[9], (ImageView) viewsWidgetIds[12], (LinearLayout) viewsWidgetIds[8], (CardView) viewsWidgetIds[7], (ImageView) viewsWidgetIds[10], (DayInfoSymptomItemBinding) viewsWidgetIds[3], (DayInfoSymptomItemBinding) viewsWidgetIds[4], (DayInfoSymptomItemBinding) viewsWidgetIds[5], (DayInfoRemindersBinding) viewsWidgetIds[6], (DayInfoSymptomItemBinding) viewsWidgetIds[2]);
        // Each of the five child bindings is linked as contained before invalidateAll, so their
        // rebind requests go through this card.
        setContainedBinding(itemOne);
        this.rootLayout = (FrameLayout) viewsWidgetIds[0];
        this.rootLayout.setTag(null);
        this.cardRootLayout = (LinearLayout) viewsWidgetIds[1];
        // Slot 1 is the layout holding the includes, and its marker tag is cleared like the
        // root's.
        this.cardRootLayout.setTag(null);
        setContainedBinding(itemTwo);
        setContainedBinding(itemThree);
        setContainedBinding(summaryItem);
        setContainedBinding(itemFour);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the card's flag, then runs every child's bindings in the same pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(itemFour);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
        executeBindingsOn(summaryItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
