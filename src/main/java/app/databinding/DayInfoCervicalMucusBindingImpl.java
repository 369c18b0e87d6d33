/*
 * Binds a card holding five symptom rows plus add, remove, info and drag controls; each row is its
 * own included binding. mapBindings fills a 13-slot array. The includes table turns slots 2 to 6
 * into child bindings of item_day_info_symptom, and viewsWithIds places the plain views at slots 7
 * to 12. Pending checks, invalidation and execution on the card all fan out to the five rows, so
 * the card counts as clean only when it and every row are.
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

public class DayInfoCervicalMucusBindingImpl extends DayInfoCervicalMucusBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;
    private final LinearLayout cardRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Size 13 must equal the count passed to mapBindings in the public constructor.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The include tags sit inside the view at slot 1, and their bindings fill slots 2, 3, 4, 5
        // and 6 in the order the names are listed.
        includes.setIncludes( 1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom,
                R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 7);
        viewsWithIds.put(R.id.cardRootLayout, 8);
        viewsWithIds.put(R.id.actionInfo, 9);
        viewsWithIds.put(R.id.dragImageView, 10);
        viewsWithIds.put(R.id.actionAdd, 11);
        viewsWithIds.put(R.id.actionRemove, 12);
    }

    public DayInfoCervicalMucusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The card's own flag is checked under the lock first, then each row outside it; the first
        // row that reports pending ends the check with true.
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        return itemFive.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true; executeBindings never tests a
            // single bit.
            mDirtyFlags = 32L;
        }
        // Each row is invalidated too, so a full rebind refreshes the rows as well as the card.
        itemTwo.invalidateAll();
        itemFour.invalidateAll();
        itemOne.invalidateAll();
        itemThree.invalidateAll();
        itemFive.invalidateAll();
        requestRebind();
    }

    private DayInfoCervicalMucusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Slots 2 to 6 are cast to DayInfoSymptomItemBinding because the includes table makes
        // mapBindings put child bindings there, not views.
        super(bindingComponent, root, 5, (ImageView) viewsWidgetIds[11], (ImageView) viewsWidgetIds[9], (ImageView) viewsWidgetIds[12], (LinearLayout) viewsWidgetIds[8], (CardView) viewsWidgetIds[7], (DayInfoSymptomItemBinding) viewsWidgetIds[4], (ImageView) viewsWidgetIds[10], (DayInfoSymptomItemBinding) viewsWidgetIds[2], (DayInfoSymptomItemBinding) viewsWidgetIds[5], (DayInfoSymptomItemBinding) viewsWidgetIds[3], (DayInfoSymptomItemBinding) viewsWidgetIds[6]);
        // Linking each row as a contained binding sends its rebind requests through this card. All
        // five are linked before invalidateAll at the end fans out to them.
        setContainedBinding(itemOne);
        setContainedBinding(itemTwo);
        setContainedBinding(itemThree);
        this.rootLayout = (FrameLayout) viewsWidgetIds[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the layout that holds the includes; like the root, its marker tag is cleared.
        this.cardRootLayout = (LinearLayout) viewsWidgetIds[1];
        this.cardRootLayout.setTag(null);
        setContainedBinding(itemFour);
        setContainedBinding(itemFive);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the card's own flag is cleared here; executeBindingsOn then runs each row's
            // bindings in the same pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemFour);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFive);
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
