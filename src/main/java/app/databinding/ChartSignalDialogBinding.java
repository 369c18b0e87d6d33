/*
 * Wraps the signal dialog layout, exposing its icon, divider, container and two text views. It
 * inflates that layout into an optional parent, with or without a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

  public abstract class ChartSignalDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Assignment is by position, not by field order: the fourth view argument becomes titleText and
   * the fifth becomes messageText.
   */
  protected ChartSignalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, View viewDivider, LinearLayout llSignal, TextView tvSignalMessage,
      TextView tvSignalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = ivIcon;
    this.dividerView = viewDivider;
    this.containerLayout = llSignal;
    this.titleText = tvSignalMessage;
    this.messageText = tvSignalName;
  }

  @NonNull
  public static ChartSignalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChartSignalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as a child.
    return (ChartSignalDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chart_signal, root, attachToRoot, component);
  }
}
