/*
 * Abstract base that holds final references to an action button, a text input with its layout
 * wrapper, and an included binding. A subclass supplies all four once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {

    public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionButton;

    public final android.widget.EditText inputText;

    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * Holds a nested binding, not a view, so its pending state is kept apart from this binding's.
     */
    public final ToolbarBinding includedSymptomInfo;

    protected InputFieldBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionButton
            , android.widget.EditText inputText
            , com.google.android.material.textfield.TextInputLayout inputLayout
            , ToolbarBinding includedSymptomInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.includedSymptomInfo = includedSymptomInfo;
    }

}
