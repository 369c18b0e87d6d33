package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a day-info card holding seven included symptom rows; all binding work is delegated
 * to those rows.
 */
public class DayInfoSymptomsBinding2 extends DayInfoIllnessBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The seven symptom rows are included inside the content layout at index 1 and take slots
        // 2 to 8.
        includes.setIncludes(1, new String[] {"item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom", "item_day_info_symptom"}, new int[] {2, 3, 4, 5, 6, 7, 8}, new int[] {com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom, com.tormezo.paula.R.layout.item_day_info_symptom,
                com.tormezo.paula.R.layout.item_day_info_symptom});
        viewIdMap.put(com.tormezo.paula.R.id.cardView, 9);
        viewIdMap.put(com.tormezo.paula.R.id.cardRootLayout, 10);
        viewIdMap.put(com.tormezo.paula.R.id.actionInfo, 11);
        viewIdMap.put(com.tormezo.paula.R.id.dragImageView, 12);
        viewIdMap.put(com.tormezo.paula.R.id.actionAdd, 13);
        viewIdMap.put(com.tormezo.paula.R.id.actionRemove, 14);
    }
    // views
    private final android.widget.FrameLayout frameRootLayout;
    private final android.widget.LinearLayout contentLayout;

    public DayInfoSymptomsBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 slots: root 0, content 1, seven included rows 2 to 8 and six mapped views 9 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private DayInfoSymptomsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of included bindings this layout watches, one per symptom row.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[3]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[2]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[4]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[7]
            , (app.databinding.DayInfoSymptomItemBinding) bindings[5]
            );
        setContainedBinding(itemFirst);
        setContainedBinding(itemSecond);
        setContainedBinding(itemThird);
        setContainedBinding(itemFourth);
        setContainedBinding(itemFifth);
        setContainedBinding(itemSixth);
        this.frameRootLayout = (android.widget.FrameLayout) bindings[0];
        this.frameRootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Every included row must be registered as contained, or it would not rebind with this
        // card.
        setContainedBinding(itemSeventh);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card has pending work if any row does, since rows are only executed from here.
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemSeventh.hasPendingBindings()) {
            return true;
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is this card's invalidate-all bit, one past the seven bits kept for the
                // rows.
                mDirtyFlags = 0x80L;
        }
        // Each row is invalidated so a full refresh redraws all seven.
        itemFourth.invalidateAll();
        itemSecond.invalidateAll();
        itemFifth.invalidateAll();
        itemSeventh.invalidateAll();
        itemFirst.invalidateAll();
        itemSixth.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The card has no expressions itself; a pass just runs each row's pending bindings.
        ViewDataBinding.executeBindingsOn(itemFourth);
        ViewDataBinding.executeBindingsOn(itemSecond);
        ViewDataBinding.executeBindingsOn(itemFifth);
        ViewDataBinding.executeBindingsOn(itemSeventh);
        ViewDataBinding.executeBindingsOn(itemFirst);
        ViewDataBinding.executeBindingsOn(itemSixth);
        ViewDataBinding.executeBindingsOn(itemThird);
    }
}
