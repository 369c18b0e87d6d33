/*
 * Connects a settings-style menu layout to its views: a LinearLayout root, a separator view, and
 * forty-one views found by ID, mostly menu rows with an icon and an arrow. The public constructor
 * fills a forty-four-slot array through mapBindings, and the private one casts the slots into the
 * superclass fields. It then clears the tags on the root, the separator and row14, and requests a
 * full refresh. The one visible effect of binding is that each full refresh sets both the
 * separator and row14 to GONE. No variables or observed fields take part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This class keeps separatorView itself, and row14 is reached through the parent type.
 */
public class SettingsMenuBinding extends MyAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // IDs start at slot 3, because slots 0, 1 and 2 (root, separatorView and the last
        // constructor argument) have no entry here and are located by mapBindings another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tormezo.paula.R.id.imageTop, 3);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuProfile, 4);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconProfile, 5);
        sViewsWithIds.put(com.tormezo.paula.R.id.actionBackupData, 6);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowProfile, 7);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuGraphsReports, 8);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconGraphsReports, 9);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowGraphsReports, 10);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuPregnancyMode, 11);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconPregnancyMode, 12);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowPregnancyMode, 13);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuReminders, 14);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconReminders, 15);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowReminders, 16);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuAccessCode, 17);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconAccessCode, 18);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowAccessCode, 19);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuCoursesSeparator, 20);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuCourses, 21);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconCourses, 22);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowCourses, 23);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuLayoutThermometer, 24);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuPairThermometerSeparator, 25);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuPairThermometer, 26);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowPairThermometer, 27);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuGetThermometerSeparator, 28);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuGetThermometer, 29);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowGetThermometer, 30);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuAppShare, 31);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconAppShare, 32);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowAppShare, 33);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuRateApp, 34);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconRateApp, 35);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowRateApp, 36);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuAboutApp, 37);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconAboutApp, 38);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowAboutApp, 39);
        sViewsWithIds.put(com.tormezo.paula.R.id.menuContactSupport, 40);
        sViewsWithIds.put(com.tormezo.paula.R.id.iconContactSupport, 41);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowContactSupport, 42);
        sViewsWithIds.put(com.tormezo.paula.R.id.arrowShareLog, 43);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept here rather than in the parent, because executeBindings hides it.
     */
    @NonNull
    private final android.view.View separatorView;

    public SettingsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots hold indices 0 to 43, and 43 (arrowShareLog) is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The casts follow the superclass parameter order: slot 6,
        // actionBackupData, comes first as a TextView, and slot 2 comes last as a LinearLayout. A
        // mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[21]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[29]
                , (android.view.View) bindings[28]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[26]
                , (android.view.View) bindings[25]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no ID mapping, so this field only works if mapBindings filled the slot from
        // the layout.
        this.separatorView = (android.view.View) bindings[1];
        this.separatorView.setTag(null);
        // row14's tag is cleared as well, alongside the two views this class holds.
        this.row14.setTag(null);
        setRootTag(root);
        // Because this call comes last, the first binding pass hides the separator and row14 even
        // though the flags started at all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is 1 << 0 = 0x1, from the count of 0 passed to super.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // The test reads the local snapshot, not mDirtyFlags, which was already cleared above.
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x2L;
            }
        }
        // Runs only on a full refresh. If other code shows these views later, the next
        // invalidateAll hides them again.
        if ((dirtyFlags & 0x1L) != 0) {

                // GONE removes both views from layout, not just from sight.
                this.separatorView.setVisibility(android.view.View.GONE);
                this.row14.setVisibility(android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only invalidateAll schedules work.
        return false;
    }
}
