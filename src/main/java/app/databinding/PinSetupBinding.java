/*
 * Abstract holder for a form with a save button, three EditText inputs each paired with a
 * TextInputLayout, and an included toolbar's ToolbarBinding. A subclass constructor supplies all
 * of them once, after ViewDataBinding has received the binding component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PinSetupBinding extends ViewDataBinding {

  @NonNull
  public final NRoundSidedButton saveButton;


  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final EditText hintInput;

  @NonNull
  public final TextInputLayout hintLayout;

  /**
   * Holds the included toolbar's binding object, through which its views are reached.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Every parameter maps one to one onto the final field of the same name, so each reference is
   * fixed for the life of the binding.
   */
  protected PinSetupBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull NRoundSidedButton saveButton,
      @NonNull EditText codeInput,
      @NonNull TextInputLayout codeLayout,
      @NonNull EditText confirmInput,
      @NonNull TextInputLayout confirmLayout,
      @NonNull EditText hintInput,
      @NonNull TextInputLayout hintLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.hintInput = hintInput;
    this.hintLayout = hintLayout;
    this.toolbarBinding = toolbarBinding;
  }

}
