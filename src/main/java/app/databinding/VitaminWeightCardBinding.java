/*
 * Binds a card with vitamin info and set-reminders actions, a weight info action and an EditText,
 * two symptom rows as included bindings, and add, remove, drag and bottom-margin views.
 * mapBindings fills a 14-slot array: slots 0 and 1 are the LinearLayouts kept as vitaminLayout and
 * weightLayout, slots 2 and 3 are child bindings, and slots 4 to 13 are views from viewsWithIds.
 * Pending checks, invalidation and execution cover this binding and both rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class VitaminWeightCardBinding extends DayInfoVitaminWeightBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout vitaminLayout;
    private final LinearLayout weightLayout;
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Both includes sit inside the view at slot 1, and their bindings fill slots 2 and 3.
        includes.setIncludes( 1, new String[] {"item_day_info_symptom", "item_day_info_symptom"}, new int[] {2, 3}, new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 4);
        viewsWithIds.put(R.id.cardRootLayout, 5);
        viewsWithIds.put(R.id.actionVitaminInfo, 6);
        viewsWithIds.put(R.id.actionSetVitaminReminders, 7);
        viewsWithIds.put(R.id.actionWeightInfo, 8);
        viewsWithIds.put(R.id.weight, 9);
        viewsWithIds.put(R.id.dragImageView, 10);
        viewsWithIds.put(R.id.actionAdd, 11);
        viewsWithIds.put(R.id.actionRemove, 12);
        viewsWithIds.put(R.id.bottomMarginView, 13);
    }

    public VitaminWeightCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // After the card's own flag, the first row is asked, then the second decides the result.
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        return this.itemTwo.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; no code reads the bits.
            mDirtyFlags = 4L;
        }
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        requestRebind();
    }

    private VitaminWeightCardBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Slot 3 is passed before slot 2. Both are DayInfoSymptomItemBinding, so swapping them
        // would still compile but would swap which row each field holds.
        super(bindingComponent, root, 2, (ImageView) viewsWidgetIds[11], (ImageView) viewsWidgetIds[12], (LinearLayout) viewsWidgetIds[7], (ImageView) viewsWidgetIds[6], (ImageView) viewsWidgetIds[8], (View) viewsWidgetIds[13], (LinearLayout) viewsWidgetIds[5], (CardView) viewsWidgetIds[4], (ImageView) viewsWidgetIds[10], (DayInfoSymptomItemBinding) viewsWidgetIds[3], (DayInfoSymptomItemBinding) viewsWidgetIds[2], (EditText) viewsWidgetIds[9]);
        this.vitaminLayout = (LinearLayout) viewsWidgetIds[0];
        // Both layouts lose their marker tags; neither has an id entry.
        this.vitaminLayout.setTag(null);
        this.weightLayout = (LinearLayout) viewsWidgetIds[1];
        this.weightLayout.setTag(null);
        // Both rows are linked as contained before invalidateAll, so their rebind requests come
        // through this card.
        setContainedBinding(this.itemTwo);
        setContainedBinding(itemOne);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs both rows' bindings after this binding's flag is cleared.
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemTwo);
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
