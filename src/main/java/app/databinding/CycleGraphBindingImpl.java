/*
 * Concrete binding for the cycle graph layout. The static block records which array slot each view
 * with an id occupies and that slot 1 is the included bottom navigation bar. The public
 * constructor runs mapBindings over the root to fill a 15-slot array, and the private constructor
 * casts each slot into the matching field. The layout has no variables of its own, so dirty-flag
 * handling only clears its flag and forwards invalidation and execution to the included bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.paula.R;

public class CycleGraphBindingImpl extends CycleGraphBinding {

    /**
     * Describes the included bottom bar layout placed under slot 0, read by mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 and 1 are filled differently
     * (root and include).
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;

    public CycleGraphBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 is the array size and must equal the highest slot index used below plus one.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Reports pending work when this binding's flags are set or when the included bar still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        if (this.bottomNavigationBar.hasPendingBindings())
            return true;

        return false;
    }

    /**
     * Sets only bit 0x2, then also invalidates the included bar so both are rebound on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.bottomNavigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * No expressions belong to this layout, so the only work is clearing the flags and running the
     * included bar's bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(this.bottomNavigationBar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    private CycleGraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and each cast index must match the slot set in the static
        // block, for example actionInfo is slot 6 there.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (LayoutBottomNavigationBarBinding) bindings[1]
                , (LinearLayout) bindings[11]
                , (GraphicalCycleLegendView) bindings[12]
                , (GraphicalCycleValueView) bindings[14]
                , (HorizontalScrollView) bindings[13]
                , (ImageView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[2]
        );
        // Registers the bar as a contained binding so it is driven through this binding's
        // rebinding.
        setContainedBinding(this.bottomNavigationBar);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings run binds the included bar.
        invalidateAll();
    }

    static {
        // The size 15 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_bottom_navigation_bar"},
                new int[]{1},
                new int[]{R.layout.layout_bottom_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iconBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.actionCalendarTop, 5);
        sViewsWithIds.put(R.id.actionInfo, 6);
        sViewsWithIds.put(R.id.actionPreviousCycle, 7);
        sViewsWithIds.put(R.id.textCurrentCycle, 8);
        sViewsWithIds.put(R.id.text2CurrentCycle, 9);
        sViewsWithIds.put(R.id.actionNextCycle, 10);
        sViewsWithIds.put(R.id.graphLayout, 11);
        sViewsWithIds.put(R.id.graphicalCycleLegendView, 12);
        sViewsWithIds.put(R.id.horizontalScrollView, 13);
        sViewsWithIds.put(R.id.graphicalCycleValueView, 14);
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
