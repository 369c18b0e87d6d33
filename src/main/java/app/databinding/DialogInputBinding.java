/*
 * Exposes the views of an input dialog: an icon, title and message texts, one EditText for the
 * entered value, a confirm text, and a button row with cancel and OK texts. The only factories
 * take a parent and an attach flag, so callers decide where the content goes. Both factories end
 * in ViewDataBinding.inflateInternal on the dialog input layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  /**
   * Five of the eight view parameters are TextViews, so a swapped argument compiles and only shows
   * up as the wrong text in the wrong field.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView messageText, EditText inputField,
      TextView confirmText, LinearLayout buttonLayout, TextView cancelText, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.inputField = inputField;
    this.confirmText = confirmText;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component on, so inflation uses no custom binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when the returned root will be placed by the caller; true adds it to
    // root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }
}
