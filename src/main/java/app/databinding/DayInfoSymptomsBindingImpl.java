/*
 * Binds a card whose inner linear layout includes eleven copies of one symptom item layout,
 * alongside add, remove, info and drag image views, a card view and its inner root layout. The
 * constructor maps nineteen slots, passes views and child bindings to the base binding, and
 * registers every child as contained. Invalidation, pending checks and binding passes each fan out
 * over all eleven children. The layout has no expressions of its own, so this binding's flag only
 * tracks whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DayInfoSymptomsBindingImpl extends DayInfoEmotionsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout dayInfoLayout;
    private final FrameLayout dayInfoFrame;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    static {
        // 19 = slot 0 frame root + slot 1 inner layout + slots 2–12 for eleven includes + slots
        // 13–18 for six id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
            // The includes hang under slot 1. The three parallel arrays must stay the same length
            // and in step, because entry k of each describes the same include.
            includedLayouts.setIncludes(
            1
            , new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}
            , new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}
            , new int[] {R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom, R.layout.item_day_info_symptom});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 13);
        viewsWithIds.put(R.id.cardRootLayout, 14);
        viewsWithIds.put(R.id.actionInfo, 15);
        viewsWithIds.put(R.id.dragImageView, 16);
        viewsWithIds.put(R.id.actionAdd, 17);
        viewsWithIds.put(R.id.actionRemove, 18);
    }

    public DayInfoSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private DayInfoSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 matches the eleven included children. The casts rely on slots 2–12 holding child
        // bindings and 13–18 holding views, so changing the layout's ids or include order shifts
        // these indices.
        super(bindingComponent, root, 11
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (DayInfoSymptomItemBinding) bindings[10]
            , (LinearLayout) bindings[14]
            , (CardView) bindings[13]
            , (DayInfoSymptomItemBinding) bindings[4]
            , (ImageView) bindings[16]
            , (DayInfoSymptomItemBinding) bindings[2]
            , (DayInfoSymptomItemBinding) bindings[8]
            , (DayInfoSymptomItemBinding) bindings[5]
            , (DayInfoSymptomItemBinding) bindings[11]
            , (DayInfoSymptomItemBinding) bindings[6]
            , (DayInfoSymptomItemBinding) bindings[3]
            , (DayInfoSymptomItemBinding) bindings[7]
            , (DayInfoSymptomItemBinding) bindings[9]
            , (DayInfoSymptomItemBinding) bindings[12]
            );
        // Each of the eleven cells is registered here; a child left out would not route its
        // rebinds through this card.
        setContainedBinding(this.firstCell);
        setContainedBinding(this.secondCell);
        setContainedBinding(this.thirdCell);
        setContainedBinding(this.fourthCell);
        this.dayInfoFrame = (FrameLayout) bindings[0];
        this.dayInfoFrame.setTag(null);
        this.dayInfoLayout = (LinearLayout) bindings[1];
        // Both container views lose the tag that mapping read, leaving their tags free.
        this.dayInfoLayout.setTag(null);
        setContainedBinding(this.fifthCell);
        setContainedBinding(this.sixthCell);
        setContainedBinding(this.seventhCell);
        setContainedBinding(this.eighthCell);
        setContainedBinding(this.ninthCell);
        setContainedBinding(this.tenthCell);
        setContainedBinding(this.eleventhCell);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first pending source: first its own flags, then the children in this fixed
        // order.
        if (thirdCell.hasPendingBindings()) {
            return true;
        }
        if (eighthCell.hasPendingBindings()) {
            return true;
        }
        if (secondCell.hasPendingBindings()) {
            return true;
        }
        if (fifthCell.hasPendingBindings()) {
            return true;
        }
        if (seventhCell.hasPendingBindings()) {
            return true;
        }
        if (ninthCell.hasPendingBindings()) {
            return true;
        }
        if (fourthCell.hasPendingBindings()) {
            return true;
        }
        if (tenthCell.hasPendingBindings()) {
            return true;
        }
        if (firstCell.hasPendingBindings()) {
            return true;
        }
        if (sixthCell.hasPendingBindings()) {
            return true;
        }
        if (eleventhCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Eleven local fields take bits 0 through 10 (0x1 to 0x400), so 0x800, which is 1 <<
            // 11, is the bit for invalidating everything.
            dirtyFlags = 0x800L;
        }
        // Every child is invalidated too, so the next pass rebinds the whole card, not just this
        // level.
        thirdCell.invalidateAll();
        eighthCell.invalidateAll();
        secondCell.invalidateAll();
        fifthCell.invalidateAll();
        seventhCell.invalidateAll();
        ninthCell.invalidateAll();
        fourthCell.invalidateAll();
        tenthCell.invalidateAll();
        firstCell.invalidateAll();
        sixthCell.invalidateAll();
        eleventhCell.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a rebind requested during a child's
            // pass sets fresh flags that survive this call.
            dirtyFlags = 0;
        }
        // Each child executes its own pending bindings synchronously, in the same order the other
        // fan-out methods use.
        ViewDataBinding.executeBindingsOn(thirdCell);
        ViewDataBinding.executeBindingsOn(eighthCell);
        ViewDataBinding.executeBindingsOn(secondCell);
        ViewDataBinding.executeBindingsOn(fifthCell);
        ViewDataBinding.executeBindingsOn(seventhCell);
        ViewDataBinding.executeBindingsOn(ninthCell);
        ViewDataBinding.executeBindingsOn(fourthCell);
        ViewDataBinding.executeBindingsOn(tenthCell);
        ViewDataBinding.executeBindingsOn(firstCell);
        ViewDataBinding.executeBindingsOn(sixthCell);
        ViewDataBinding.executeBindingsOn(eleventhCell);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
