/*
 * Binds a temperature value and its label from the cycle temperature layout. Both inflate
 * overloads use no parent and attachToRoot false, so the caller must add the returned root view to
 * a hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class CycleTemperatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView temperatureValue;

  @NonNull
  public final TextView temperatureLabel;

  protected CycleTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView temperatureValue, TextView temperatureLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temperatureValue = temperatureValue;
    this.temperatureLabel = temperatureLabel;
  }

  @NonNull
  public static CycleTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null extra component, so inflateInternal gets no extra factory component
    // for this instance.
    return inflate(inflater, null);
  }

  @NonNull
  public static CycleTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraFactoryComponent) {
    return ViewDataBinding.<CycleTemperatureBinding>inflateInternal(inflater, R.layout.layout_cycle_view_temperature, null, false, extraFactoryComponent);
  }
}
