/*
 * Abstract binding for an added body signal list item. It exposes an icon, title and subtitle
 * texts, left and right layouts, and value and unit texts. The fields are filled once by the
 * protected constructor, and the static factories inflate the item layout without a parent and
 * return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ItemAddedBodySignalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  /**
   * Four TextView parameters sit in this list (title, subtitle, value, unit), so callers must keep
   * that exact order; a swap compiles without error.
   */
  protected ItemAddedBodySignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView valueText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @NonNull
  public static ItemAddedBodySignalBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component on to inflateWith.
    return inflateWith(inflater, null);
  }

  @NonNull
  public static ItemAddedBodySignalBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated unattached, so the caller must add the returned root to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_added_body_signal, null, false, component);
  }
}
