/*
 * Gathers ten views of an alert dialog layout by id and passes them, with the root FrameLayout, to
 * DialogAlertBinding. They are a title, three message texts, a custom-view container, an action
 * row holding negative and positive action views with a Space between them, and a close icon. The
 * eleven-slot array from mapBindings is indexed by the static table, with the root at slot 0. The
 * binding declares no variables, so the dirty-flag methods only record whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class DialogAlertBindingImpl extends DialogAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots run in the order listed here, but the constructor below reads them out of order,
        // so changing a slot number means updating the matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.message, 2);
        viewsWithIds.put(R.id.message2, 3);
        viewsWithIds.put(R.id.message3, 4);
        viewsWithIds.put(R.id.layoutCustomView, 5);
        viewsWithIds.put(R.id.layoutActions, 6);
        viewsWithIds.put(R.id.actionNegative, 7);
        viewsWithIds.put(R.id.actionsMiddleSpace, 8);
        viewsWithIds.put(R.id.actionPositive, 9);
        viewsWithIds.put(R.id.actionClose, 10);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public DialogAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private DialogAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: close icon (slot 10), negative
        // action (7), positive action (9), spacer (8), action row (6), custom view container (5),
        // messages (2, 3, 4) and title (1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (Space) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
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
