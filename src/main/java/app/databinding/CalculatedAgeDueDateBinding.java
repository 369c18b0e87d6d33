/*
 * Abstract binding for the dialog_calculated_age_due_date layout. It holds the layout's text views
 * and spacer, and its static inflate helpers build the binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class CalculatedAgeDueDateBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final Space spacer;
    public final TextView ageValue;
    public final TextView dueDateValue;
    public final TextView dismissButton;

    protected CalculatedAgeDueDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title
        , TextView subtitle, Space spacer, TextView ageValue
        , TextView dueDateValue, TextView dismissButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.spacer = spacer;
        this.ageValue = ageValue;
        this.dueDateValue = dueDateValue;
        this.dismissButton = dismissButton;
    }

    /**
     * The two-argument call resolves to the Object overload, so this inflates with a null binding
     * component.
     */
    public static CalculatedAgeDueDateBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * dialog or container itself. The cast requires that this layout's generated binding is a
     * CalculatedAgeDueDateBinding.
     */
    public static CalculatedAgeDueDateBinding inflate(LayoutInflater inflater
        , Object bindingComponent) {
        return (CalculatedAgeDueDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calculated_age_due_date, null, false, bindingComponent);
    }
}
