package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

/**
 * Base binding for the calculated due date dialog layout.
 */
public abstract class DialogCalculatedDueDateBinding extends ViewDataBinding {
    // fields
    public final TextView dueDateText;

    public final TextView calculatedDateText;

    public final TextView confirmText;

    protected DialogCalculatedDueDateBinding(Object bindingComponent, View view, int localFieldCount,
            TextView dueDateText, TextView calculatedDateText, TextView confirmText) {
        super(bindingComponent, view, localFieldCount);
        this.dueDateText = dueDateText;
        this.calculatedDateText = calculatedDateText;
        this.confirmText = confirmText;
    }

    /**
     * Inflates {@link DialogCalculatedDueDateBinding} without specifying a parent.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return {@link DialogCalculatedDueDateBinding}
     */
    public static DialogCalculatedDueDateBinding inflate(LayoutInflater inflater) {
        // The default component is fetched, but its result is not used; null is passed on instead.
        DataBindingUtil.getDefaultComponent();
        // With no parent the root is inflated detached, so the caller must add it to a window or
        // dialog itself.
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link DialogCalculatedDueDateBinding}
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return {@link DialogCalculatedDueDateBinding}
     */
    public static DialogCalculatedDueDateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout id fixes which layout this binding class is created for. attachToParent is
        // false because there is no parent.
        return (DialogCalculatedDueDateBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_calculated_due_date, null, false, bindingComponent);
    }

}
