/*
 * Abstract binding for a two-field form screen. It holds the form LinearLayout, a save
 * NRoundSidedButton, two Material TextInputEditText fields each paired with its TextInputLayout
 * wrapper, and the included toolbar binding. The protected constructor sets all of these once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {

  public final LinearLayout formLayout;
  public final NRoundSidedButton saveButton;
  /**
   * Text is read from the TextInputEditText, while hints and error messages are shown through its
   * TextInputLayout wrapper.
   */
  public final TextInputEditText firstInput;
  public final TextInputLayout firstInputLayout;
  public final TextInputEditText secondInput;
  public final TextInputLayout secondInputLayout;
  public final ToolbarBinding toolbar;

  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout formLayout, NRoundSidedButton saveButton
        , TextInputEditText firstInput, TextInputLayout firstInputLayout
        , TextInputEditText secondInput, TextInputLayout secondInputLayout
        , ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.saveButton = saveButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.toolbar = toolbar;
  }

}
