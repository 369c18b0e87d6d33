/*
 * Binds a PIN entry pad: ten digit keys, a backspace and a close icon, title, subtitle and error
 * texts, and eight indicator views whose visibility follows an int position. setPosition stores
 * the value, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. It then tests the position against 1 to 4 and shows
 * one view of each indicator pair. The indicators are held in private fields because only they
 * carry expressions; every other view goes to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class PinPadBinding extends SymptomsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 9 to 23. Slot 0 (the root) and slots 1 to 8 (the indicators) are found by tag
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionClose, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subtitle, 11);
        sViewsWithIds.put(R.id.errorText, 12);
        sViewsWithIds.put(R.id.no1, 13);
        sViewsWithIds.put(R.id.no2, 14);
        sViewsWithIds.put(R.id.no3, 15);
        sViewsWithIds.put(R.id.no4, 16);
        sViewsWithIds.put(R.id.no5, 17);
        sViewsWithIds.put(R.id.no6, 18);
        sViewsWithIds.put(R.id.no7, 19);
        sViewsWithIds.put(R.id.no8, 20);
        sViewsWithIds.put(R.id.no9, 21);
        sViewsWithIds.put(R.id.no0, 22);
        sViewsWithIds.put(R.id.backspace, 23);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Indicators form pairs 1/2, 3/4, 5/6 and 7/8, with thresholds 1, 2, 3 and 4. The odd view
     * shows while position is below its threshold and the even view once the threshold is reached,
     * so each pair shows exactly one view.
     */
    @NonNull
    private final android.view.View indicatorView1;
    @NonNull
    private final android.view.View indicatorView2;
    @NonNull
    private final android.view.View indicatorView3;
    @NonNull
    private final android.view.View indicatorView4;
    @NonNull
    private final android.view.View indicatorView5;
    @NonNull
    private final android.view.View indicatorView6;
    @NonNull
    private final android.view.View indicatorView7;
    @NonNull
    private final android.view.View indicatorView8;

    /**
     * Starts with every bit set, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PinPadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, 0 to 23, the highest being backspace.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PinPadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is close (9), backspace (23), errorText (12), no0 (22), no1 to no9 (13
        // to 21), subtitle (11), title (10).
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
        );
        // The root has no superclass field, so it is held here and its tag cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each indicator's mapping tag is cleared. All eight must be present, since
        // executeBindings writes to every one.
        this.indicatorView1 = (android.view.View) bindings[1];
        this.indicatorView1.setTag(null);
        this.indicatorView2 = (android.view.View) bindings[2];
        this.indicatorView2.setTag(null);
        this.indicatorView3 = (android.view.View) bindings[3];
        this.indicatorView3.setTag(null);
        this.indicatorView4 = (android.view.View) bindings[4];
        this.indicatorView4.setTag(null);
        this.indicatorView5 = (android.view.View) bindings[5];
        this.indicatorView5.setTag(null);
        this.indicatorView6 = (android.view.View) bindings[6];
        this.indicatorView6.setTag(null);
        this.indicatorView7 = (android.view.View) bindings[7];
        this.indicatorView7.setTag(null);
        this.indicatorView8 = (android.view.View) bindings[8];
        this.indicatorView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 overwrites any pending bits, since the full pass covers them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Any int is accepted. Values below 1 behave like 0 and values above 4 like 4, because
        // only the comparisons with 1 to 4 are used.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first. The indicators change only when the scheduled pass runs.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once after the flags are taken, so all four comparisons use one value.
        int jPosition = position;
        boolean JjPositionGte1 = false;
        boolean JjPositionGte3 = false;
        boolean JjPositionGte2 = false;
        boolean JjPositionGte4 = false;
        int indicatorView1AndroidVisibilityViewGONEIndicatorView1AndroidVisibilityViewVISIBLE = 0;
        int indicatorView2AndroidVisibilityViewVISIBLEIndicatorView2AndroidVisibilityViewGONE = 0;
        int indicatorView3AndroidVisibilityViewGONEIndicatorView3AndroidVisibilityViewVISIBLE = 0;
        int indicatorView4AndroidVisibilityViewVISIBLEIndicatorView4AndroidVisibilityViewGONE = 0;
        int indicatorView5AndroidVisibilityViewGONEIndicatorView5AndroidVisibilityViewVISIBLE = 0;
        int indicatorView6AndroidVisibilityViewVISIBLEIndicatorView6AndroidVisibilityViewGONE = 0;
        int indicatorView7AndroidVisibilityViewGONEIndicatorView7AndroidVisibilityViewVISIBLE = 0;
        int indicatorView8AndroidVisibilityViewVISIBLEIndicatorView8AndroidVisibilityViewGONE = 0;

        // The thresholds and visibilities are worked out only if bit 0x1 or 0x2 is set. Otherwise
        // the indicators keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            // With position 2, Gte1 and Gte2 are true and Gte3 and Gte4 are false.
            JjPositionGte1 = jPosition >= 1;
            JjPositionGte3 = jPosition >= 3;
            JjPositionGte2 = jPosition >= 2;
            JjPositionGte4 = jPosition >= 4;
            if ((dirtyFlags & 0x3L) != 0) {
                if (JjPositionGte1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (JjPositionGte3) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (JjPositionGte2) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (JjPositionGte4) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // With position 2, indicators 1 and 3 are GONE and 2 and 4 VISIBLE, while 5 and 7 are
            // VISIBLE and 6 and 8 GONE. Position 0 shows only the odd views; position 4 or more
            // shows only the even ones.
            indicatorView1AndroidVisibilityViewGONEIndicatorView1AndroidVisibilityViewVISIBLE = ((JjPositionGte1) ? (View.GONE) : (View.VISIBLE));
            // Each even view takes the opposite choice of the odd view before it, so a pair never
            // shows both or neither.
            indicatorView2AndroidVisibilityViewVISIBLEIndicatorView2AndroidVisibilityViewGONE = ((JjPositionGte1) ? (View.VISIBLE) : (View.GONE));
            indicatorView3AndroidVisibilityViewGONEIndicatorView3AndroidVisibilityViewVISIBLE = ((JjPositionGte2) ? (View.GONE) : (View.VISIBLE));
            indicatorView4AndroidVisibilityViewVISIBLEIndicatorView4AndroidVisibilityViewGONE = ((JjPositionGte2) ? (View.VISIBLE) : (View.GONE));
            indicatorView5AndroidVisibilityViewGONEIndicatorView5AndroidVisibilityViewVISIBLE = ((JjPositionGte3) ? (View.GONE) : (View.VISIBLE));
            indicatorView6AndroidVisibilityViewVISIBLEIndicatorView6AndroidVisibilityViewGONE = ((JjPositionGte3) ? (View.VISIBLE) : (View.GONE));
            indicatorView7AndroidVisibilityViewGONEIndicatorView7AndroidVisibilityViewVISIBLE = ((JjPositionGte4) ? (View.GONE) : (View.VISIBLE));
            indicatorView8AndroidVisibilityViewVISIBLEIndicatorView8AndroidVisibilityViewGONE = ((JjPositionGte4) ? (View.VISIBLE) : (View.GONE));
        }
        // All eight visibilities are written in one pass, changed or not, so an invalidateAll
        // resets every indicator to match position.
        if ((dirtyFlags & 0x3L) != 0) {
            this.indicatorView1.setVisibility(indicatorView1AndroidVisibilityViewGONEIndicatorView1AndroidVisibilityViewVISIBLE);
            this.indicatorView2.setVisibility(indicatorView2AndroidVisibilityViewVISIBLEIndicatorView2AndroidVisibilityViewGONE);
            this.indicatorView3.setVisibility(indicatorView3AndroidVisibilityViewGONEIndicatorView3AndroidVisibilityViewVISIBLE);
            this.indicatorView4.setVisibility(indicatorView4AndroidVisibilityViewVISIBLEIndicatorView4AndroidVisibilityViewGONE);
            this.indicatorView5.setVisibility(indicatorView5AndroidVisibilityViewGONEIndicatorView5AndroidVisibilityViewVISIBLE);
            this.indicatorView6.setVisibility(indicatorView6AndroidVisibilityViewVISIBLEIndicatorView6AndroidVisibilityViewGONE);
            this.indicatorView7.setVisibility(indicatorView7AndroidVisibilityViewGONEIndicatorView7AndroidVisibilityViewVISIBLE);
            this.indicatorView8.setVisibility(indicatorView8AndroidVisibilityViewVISIBLEIndicatorView8AndroidVisibilityViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passes 0 as the field count.
        return false;
    }
}
