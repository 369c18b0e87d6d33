/*
 * Concrete binding for a layout with fifteen mapped views: fourteen go to PlaceholderScrollBinding
 * and the background ImageView stays here. The public constructor builds the bindings array with
 * mapBindings and the id table, and the private one casts each slot to the superclass's parameter
 * type. The only binding work is loading the bg_screen drawable into the background image through
 * ImageLoader.loadDrawable. That runs whenever the single dirty bit is set, which happens after
 * construction and after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageLoader;

import com.tormezo.menstrualcycletfapp.ui.daysignals.PlaceholderView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class SymptomsBinding extends PlaceholderScrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 2 to 14. Slot 0 is used as a LinearLayout and slot 1 as the background image,
     * and neither is listed here.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.actionBack, 3);
        viewIdToIndex.put(R.id.title, 4);
        viewIdToIndex.put(R.id.subtitle, 5);
        viewIdToIndex.put(R.id.actionDayInfo, 6);
        viewIdToIndex.put(R.id.mainLayout, 7);
        viewIdToIndex.put(R.id.backgroundPlaceholder, 8);
        viewIdToIndex.put(R.id.layoutEmpty, 9);
        viewIdToIndex.put(R.id.actionAddSymptoms, 10);
        viewIdToIndex.put(R.id.symptomsScrollView, 11);
        viewIdToIndex.put(R.id.symptoms, 12);
        viewIdToIndex.put(R.id.actionSaveSymptom, 13);
        viewIdToIndex.put(R.id.actionSaveAllData, 14);
    }
    // views
    @NonNull
    private final ImageView backgroundImage;

    public SymptomsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, covering slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdToIndex));
    }
    private SymptomsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (10, 3, 6, 14, ...), so each index must match
        // the view expected at that position. A wrong index compiles, then misbinds if the types
        // agree or throws ClassCastException if they don't.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (NRoundSidedButton) bindings[14]
            , (NRoundSidedButton) bindings[13]
            , (PlaceholderView) bindings[8]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[12]
            , (ScrollView) bindings[11]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            );
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.bodyLayout.setTag(null);
        // Puts this binding on the root view so it can be found from that view, after the per-view
        // tags are cleared.
        setRootTag(root);
        // Invoked last, so the first pass finds backgroundImage assigned; it also replaces the
        // all-ones initial value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so every invalidation reloads the background drawable on
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else sets this bit. Example: invalidateAll gives 0x1, the snapshot is 0x1 and
        // the load runs; a later pass without invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {

            // Resolves the drawable through AppCompatResources with the image view's own context,
            // so it is built against that view's theme before ImageLoader receives it.
            ImageLoader.loadDrawable(this.backgroundImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.bg_screen));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change ever triggers a rebind.
        return false;
    }
}
