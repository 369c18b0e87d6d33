/*
 * Binds an eleven-slot layout and shows either container or footer, depending on one boolean. The
 * constructor maps the views into a slot array, hands them to the superclass, tags the root and
 * calls invalidateAll, so the first pass sets the visibility. setSelected and invalidateAll set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings takes and
 * clears those bits in one locked step, then applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class ActivityPregnancyModeBindingImpl extends CycleSettingsBinding{

    private static final  IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 have no id entry here: slot 0 is the root, and mapBindings finds the other two
     * by their layout tags.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.iconCounter, 4);
        sViewsWithIds.put(R.id.iconDevelopment, 5);
        sViewsWithIds.put(R.id.iconGraph, 6);
        sViewsWithIds.put(R.id.actionLogPregnancy, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.actionPregnancySettings, 9);
        sViewsWithIds.put(R.id.actionClose, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPregnancyModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPregnancyModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (NRoundSidedButton) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (CardView) bindings[3]
            , (TextView) bindings[8]
            );
        this.container.setTag(null);
        this.footer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x2 is this binding's invalidate-all bit; executeBindings recomputes visibility when
            // either it or 0x1 is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        // The field is written before bit 0x1 is set, so a pass that sees the bit reads the new
        // value.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock, so a setSelected that
            // arrives after the copy leaves its bit set for a later pass rather than having it
            // wiped.
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        int hideButtonsSelectedJavaLangObjectViewGONEViewVISIBLE = 0;
        int hideButtonsSelectedJavaLangObjectViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (dirtyFlags != 0) {
                        if (selected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                        }
                    }
                    // Example: selected true gives container GONE and footer VISIBLE; false gives
                    // the reverse, so exactly one of the two shows.
                    hideButtonsSelectedJavaLangObjectViewGONEViewVISIBLE = selected ? View.GONE : View.VISIBLE;
                    hideButtonsSelectedJavaLangObjectViewVISIBLEViewGONE = selected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(hideButtonsSelectedJavaLangObjectViewGONEViewVISIBLE);
            this.footer.setVisibility(hideButtonsSelectedJavaLangObjectViewVISIBLEViewGONE);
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
