/*
 * Abstract holder for a form made of a submit button, three EditText inputs each with its
 * TextInputLayout, and the ToolbarBinding of an included toolbar. All of these are set once from a
 * subclass constructor, after ViewDataBinding receives the binding component, root and local field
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

public abstract class PinEntryBinding extends ViewDataBinding {

  @NonNull
  public final NRoundSidedButton submitButton;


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
   * This is a nested binding, not a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Each argument is assigned once to the field of the same name; the fields are final, so they
   * never change afterwards.
   */
  protected PinEntryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull NRoundSidedButton submitButton,
      @NonNull EditText codeInput,
      @NonNull TextInputLayout codeLayout,
      @NonNull EditText confirmInput,
      @NonNull TextInputLayout confirmLayout,
      @NonNull EditText hintInput,
      @NonNull TextInputLayout hintLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.hintInput = hintInput;
    this.hintLayout = hintLayout;
    this.toolbarBinding = toolbarBinding;
  }

}
