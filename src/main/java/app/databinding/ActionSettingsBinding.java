/*
 * Binds a layout whose root is a LinearLayout and whose only other mapped view, the actionSettings
 * TextView, is handed to the superclass. It has no variables or observed fields, so its binding
 * pass only clears the dirty state. The constructor maps the views, clears the root's tag and then
 * calls invalidateAll, which marks the binding dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public class ActionSettingsBinding extends DayInfoSymptomActionSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the actionSettings id to slot 1 of the two-slot array that mapBindings fills; slot 0
     * holds the root layout.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until invalidateAll narrows it to 1; hasPendingBindings
     * reports true until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.actionSettings, 1);
    }

    public ActionSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private ActionSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0 , (TextView) os[1]
                );
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
