/*
 * Holds typed references to the six views of the alert dialog layout and creates instances by
 * inflating that layout through the data binding runtime. The three-argument inflate passes a null
 * extra component to the four-argument one, and the subclass constructor reached inside
 * inflateInternal fills every final field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView actionText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView confirmText, ImageView iconImage,
      TextView cancelText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.iconImage = iconImage;
    this.cancelText = cancelText;
    this.actionText = actionText;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but its result is dropped; the call then passes null as the
    // extra component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraFactoryComponent) {
    return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.dialog_alert2, root, attachToRoot, extraFactoryComponent);
  }
}
