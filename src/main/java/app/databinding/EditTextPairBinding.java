/*
 * Pairs two edit fields with their labels inside one layout. It has no inflate method, so a
 * subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Each final field is assigned exactly once here, after the base constructor has run.
   */
  protected EditTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText, TextView firstLabel, EditText secondEditText, TextView secondLabel,
      LinearLayout editLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.secondEditText = secondEditText;
    this.secondLabel = secondLabel;
    this.editLayout = editLayout;
  }
}
