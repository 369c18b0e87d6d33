/*
 * Gives typed access to the four text views of layout_cycle_view_remaining_days (title, label,
 * number and unit) and static inflate helpers. The one-argument inflate passes a null component to
 * the two-argument form, which inflates with no parent and no attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class RemainingDaysBinding extends ViewDataBinding {
  public final TextView dayLabel;

  /**
   * Separate from dayUnit, so number and unit text can be set and styled independently.
   */
  public final TextView dayNumber;

  public final TextView dayUnit;

  public final TextView titleText;

  protected RemainingDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayLabel, TextView dayNumber, TextView dayUnit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.dayNumber = dayNumber;
    this.dayUnit = dayUnit;
    this.titleText = titleText;
  }

  public static RemainingDaysBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The caller must add the returned root view to a container itself.
   */
  public static RemainingDaysBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cycle_view_remaining_days, null, false, component);
  }
}
