/*
 * Binds a screen with a toolbar include and three question rows. The static tables place the
 * toolbar binding at slot 1 and six id-bearing views at slots 2 to 7, and mapBindings fills an
 * 8-slot array from them. The constructor passes the slots to the parent class and registers the
 * toolbar as a child binding. The pending, invalidate and execute steps cover only this binding's
 * own dirty flag and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class QuestionsBinding extends SummaryCardBinding {
    /**
     * Sized 8 to match the slot count passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(
            8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include lives inside the root at slot 0 and takes slot 1, so the id table
        // starts at 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutQuestion1, 2);
        sViewsWithIds.put(R.id.question1, 3);
        sViewsWithIds.put(R.id.layoutQuestion2, 4);
        sViewsWithIds.put(R.id.question2, 5);
        sViewsWithIds.put(R.id.layoutQuestion3, 6);
        sViewsWithIds.put(R.id.question3, 7);
    }

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    public QuestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                8,
                sIncludes,
                sViewsWithIds
        ));
    }

    private QuestionsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] views
    ) {
        // The ToolbarBinding cast holds because mapBindings stores the include's binding, not a
        // view, at slot 1.
        super(
                bindingComponent,
                root,
                1,
                (LinearLayout) views[2],
                (LinearLayout) views[4],
                (LinearLayout) views[6],
                (TextView) views[3],
                (TextView) views[5],
                (TextView) views[7],
                (ToolbarBinding) views[1]
        );
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as a child of this one before invalidateAll marks it
        // dirty.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; the toolbar is invalidated as well, so the
            // rebind refreshes both.
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerBinding);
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
