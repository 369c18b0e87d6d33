/*
 * Abstract holder for a form's views: a form layout, a submit button, name and email input fields
 * each paired with its TextInputLayout wrapper, and an included toolbar binding. It has no inflate
 * factories, so a subclass must create it. The subclass passes every reference to the protected
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final NRoundSidedButton submitButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * The name and email pairs share types, so swapping them in a subclass call compiles but wires
   * the wrong fields.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, NRoundSidedButton submitButton, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText emailInput, TextInputLayout emailLayout,
      ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.toolbarInclude = toolbarInclude;
  }
}
