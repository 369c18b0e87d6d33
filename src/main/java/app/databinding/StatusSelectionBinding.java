/*
 * Binds an eighteen-slot layout of four LinearLayout actions with their icons and titles,
 * subtitles for three of them, a save button and a close icon. The constructor maps 17 ids to
 * slots 1 to 17 and passes all 18 slots, root included, to the superclass in its parameter order.
 * It then clears the tagsRow tag, tags the root and invalidates. No expressions are bound, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class StatusSelectionBinding extends DayInfoBinding{

    private static final  IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Ids come in groups per action: action, icon, title, then subtitle where present, which
        // is why the action slots are 1, 5, 9 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionTrackCycle, 1);
        sViewsWithIds.put(R.id.iconTrackCycle, 2);
        sViewsWithIds.put(R.id.titleTrackCycle, 3);
        sViewsWithIds.put(R.id.subtitleTrackCycle, 4);
        sViewsWithIds.put(R.id.actionPlanningBaby, 5);
        sViewsWithIds.put(R.id.iconPlanningBaby, 6);
        sViewsWithIds.put(R.id.titlePlanningBaby, 7);
        sViewsWithIds.put(R.id.subtitlePlanningBaby, 8);
        sViewsWithIds.put(R.id.actionPregnant, 9);
        sViewsWithIds.put(R.id.iconPregnant, 10);
        sViewsWithIds.put(R.id.titlePregnant, 11);
        sViewsWithIds.put(R.id.subtitlePregnant, 12);
        sViewsWithIds.put(R.id.actionGaveBirth, 13);
        sViewsWithIds.put(R.id.iconGaveBirth, 14);
        sViewsWithIds.put(R.id.titleGaveBirth, 15);
        sViewsWithIds.put(R.id.actionSave, 16);
        sViewsWithIds.put(R.id.actionClose, 17);
    }

    public StatusSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover the root at 0 and the highest mapped id at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StatusSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: for example, slot 17,
        // the close icon, comes first, and the root at slot 0 comes eleventh.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (NRoundSidedButton) bindings[16]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // Clears the layout tag on the superclass's tagsRow view now that mapping is done.
        this.tagsRow.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only work of a pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
