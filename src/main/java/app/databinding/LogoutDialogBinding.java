/*
 * Binds a logout confirmation dialog whose visible content depends on one boolean, mHighlighted.
 * setHighlighted stores the flag, marks bit 0x1 dirty and requests a rebind. executeBindings then
 * chooses one of two states: highlighted shows the backup container, hides the logout container
 * and valueText6, and uses the save-data message; not highlighted does the reverse and uses the
 * plain logout message. Bit 0x2 is the invalidate-all bit, so the two bits together, mask 0x3,
 * decide whether any view is touched in a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tormezo.paula.R;

public class LogoutDialogBinding extends CycleInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout logoutContainer;
    private final LinearLayout backupContainer;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.title, 5);
        LogoutDialogBinding.viewIds.put(R.id.actionLogout2, 6);
        LogoutDialogBinding.viewIds.put(R.id.actionBackupData, 7);
        LogoutDialogBinding.viewIds.put(R.id.actionCancel, 8);
        LogoutDialogBinding.viewIds.put(R.id.actionLogout, 9);
        LogoutDialogBinding.viewIds.put(R.id.actionClose, 10);
    }

    public LogoutDialogBinding(final DataBindingComponent bindingComponent, final View view) {
        // 11 slots: the tagged views at slots 0 to 4 and the mapped ids at slots 5 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, LogoutDialogBinding.includes, LogoutDialogBinding.viewIds));
    }

    private LogoutDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView)array[7], (TextView)array[8], (ImageView)array[10], (TextView)array[9], (TextView)array[6], (TextView)array[1], (TextView)array[2], (TextView)array[5]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        (this.logoutContainer = (LinearLayout)array[3]).setTag(null);
        (this.backupContainer = (LinearLayout)array[4]).setTag(null);
        // These two text views were located by their layout tags, and the tags are cleared once
        // the views are mapped.
        this.valueText5.setTag(null);
        this.valueText6.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1 because bit 0x1 belongs to the highlighted variable.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setHighlighted(final boolean highlighted) {
        // The field is written before the bit is set. executeBindings reads mHighlighted only
        // after taking the flags, so it sees the new value.
        this.mHighlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers under the given property id before the rebind is scheduled.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean highlighted = this.mHighlighted;
        // n is non-zero when the highlighted bit, the invalidate-all bit, or both are set. For
        // example, after setHighlighted(true) alone the flags are 0x1, so n = 1 and the views are
        // updated.
        final long n = dirtyFlags & 0x3L;
        int logoutVisibility = View.VISIBLE;
        int backupVisibility;
        String postText;
        if (n != 0L) {
            if (n != 0L) {
                // mark the expressions that depend on the highlighted flag as dirty
                long dirtyFlags3;
                long branchFlag;
                // The branch bits 0x4 to 0x80 are ORed into the local flags only. The final guard
                // masks with 0x3, so these bits do not change which views are set.
                if (highlighted) {
                    dirtyFlags3 = (dirtyFlags | 0x8L | 0x20L);
                    branchFlag = 128L;
                }
                else {
                    dirtyFlags3 = (dirtyFlags | 0x4L | 0x10L);
                    branchFlag = 64L;
                }
                dirtyFlags = dirtyFlags3 | branchFlag;
            }
            // Highlighted shows the backup container and hides the logout container and valueText6;
            // otherwise the reverse.
            backupVisibility = highlighted ? View.VISIBLE : View.GONE;
            // The message id is chosen by the same flag, and the string is resolved through
            // valueText5's resources.
            postText = this.valueText5.getResources().getString(highlighted ? R.string.msg_verify_save_data_logout_action : R.string.msg_verify_logout_action);
            // logoutVisibility starts VISIBLE and turns GONE only when highlighted. It drives both
            // logoutContainer and valueText6, so those two always share a visibility.
            if (highlighted) {
                logoutVisibility = View.GONE;
            }
        }
        else {
            // These values never reach the views. The guard below uses the same 0x3 mask and is
            // false whenever this branch runs.
            postText = null;
            backupVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.logoutContainer.setVisibility(logoutVisibility);
            this.backupContainer.setVisibility(backupVisibility);
            TextViewBindingAdapter.setText(this.valueText5, postText);
            this.valueText6.setVisibility(logoutVisibility);
        }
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
