/*
 * Holds the views of a two-field text form: a submit button, two EditTexts each paired with a
 * TextInputLayout, and a nested ToolbarBinding. All six references are final and set once by the
 * constructor from a subclass, and _localFieldCount goes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextFormBindingBase extends ViewDataBinding {
    @NonNull
    public final NRoundSidedButton submitButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    /**
     * Typed as ToolbarBinding, so this field gives access to that binding's views rather than a
     * data object; it is assigned once like the view fields.
     */
    @NonNull
    public final ToolbarBinding viewModel;

    protected EditTextFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        NRoundSidedButton submitButton, EditText firstInput, TextInputLayout firstInputLayout,
        EditText secondInput, TextInputLayout secondInputLayout, ToolbarBinding viewModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.viewModel = viewModel;
    }
}
