/*
 * Gives typed access to the single ImageView of the item_chart_signal_icon_dialog layout and
 * static inflate helpers that build it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ChartSignalIconDialogBinding extends ViewDataBinding {
  public final ImageView icon;

  protected ChartSignalIconDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  public static ChartSignalIconDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  public static ChartSignalIconDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chart_signal_icon_dialog, null, false, component);
  }
}
