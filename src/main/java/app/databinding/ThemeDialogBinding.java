/*
 * Binds a theme picker dialog: three NRoundSidedButton choices, each with a selection background
 * view and an image, plus a title, a message, save and close actions, and a footer image.
 * mapBindings fills a 15-slot array in which slots 0 and 1 have no id entry and are found by their
 * binding tags. Unlike the other bindings, executeBindings does real work: after invalidateAll it
 * loads the bg_watercolor drawable into footerIcon through ImageLoader.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.paula.R;

public class ThemeDialogBinding extends ActionPanelBinding{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 14; slots 0 and 1 are left for the two tagged views.
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.message, 3);
        viewsWithIds.put(R.id.themeTender, 4);
        viewsWithIds.put(R.id.bgSelectedThemeTender, 5);
        viewsWithIds.put(R.id.imageSelectedThemeTender, 6);
        viewsWithIds.put(R.id.themeActive, 7);
        viewsWithIds.put(R.id.bgSelectedThemeActive, 8);
        viewsWithIds.put(R.id.imageSelectedThemeActive, 9);
        viewsWithIds.put(R.id.themeWatercolor, 10);
        viewsWithIds.put(R.id.bgSelectedThemeWatercolor, 11);
        viewsWithIds.put(R.id.imageSelectedThemeWatercolor, 12);
        viewsWithIds.put(R.id.actionSave, 13);
        viewsWithIds.put(R.id.actionClose, 14);
    }

    public ThemeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ThemeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] viewsWidgetIds) {
        // Slot 0 is passed as the LinearLayout argument and slot 1 as the last ImageView; only
        // buttonContainer and footerIcon then have their tags cleared.
        super(bindingComponent, root, 0, (ImageView) viewsWidgetIds[14], (TextView) viewsWidgetIds[13], (View) viewsWidgetIds[8], (View) viewsWidgetIds[5], (View) viewsWidgetIds[11], (ImageView) viewsWidgetIds[9], (ImageView) viewsWidgetIds[6], (ImageView) viewsWidgetIds[12], (TextView) viewsWidgetIds[3], (LinearLayout) viewsWidgetIds[0], (NRoundSidedButton) viewsWidgetIds[7], (NRoundSidedButton) viewsWidgetIds[4], (NRoundSidedButton) viewsWidgetIds[10], (TextView) viewsWidgetIds[2], (ImageView) viewsWidgetIds[1]);
        this.buttonContainer.setTag(null);
        this.footerIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, and the work runs on the copy outside it.
        // An invalidateAll that arrives mid-pass therefore sets the flag again and schedules a new
        // pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll and by the initial -1 (-1 & 1 = 1), so the drawable loads
        // on the first pass and after each full invalidation, and is skipped otherwise.
        if ((dirtyFlags & 1L) != 0L) {
            // The drawable is resolved from footerIcon's own context before being handed to
            // ImageLoader.
            ImageLoader.loadDrawable(this.footerIcon, AppCompatResources.getDrawable(this.footerIcon.getContext(), R.drawable.bg_watercolor));
        }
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
