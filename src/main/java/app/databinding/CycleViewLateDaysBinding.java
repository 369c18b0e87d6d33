/*
 * Abstract binding for a small late-days view that exposes a day text and a label text. The static
 * factories inflate its layout without a parent and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class CycleViewLateDaysBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView labelText;

  protected CycleViewLateDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.labelText = labelText;
  }

  @NonNull
  public static CycleViewLateDaysBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflateWith(inflater, null);
  }

  @NonNull
  public static CycleViewLateDaysBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is detached, and its layout_ attributes get no
    // LayoutParams until the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cycle_view_late_days, null, false, component);
  }
}
