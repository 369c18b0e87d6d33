/*
 * Abstract binding for one cycle report list item. It exposes three views and holds four bindable
 * values (a cycle day, a start time, an end time and a selected flag) that a subclass writes
 * through the abstract setters. The static factories inflate the list item layout unattached and
 * return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;
import com.tormezo.paula.R;

public abstract class CycleReportItemBinding extends ViewDataBinding {
  @NonNull
  public final SelectorLayout selectorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected int cycleDay;

  @Bindable
  protected long startTime;

  @Bindable
  protected boolean selected;

  @Bindable
  protected long endTime;

  protected CycleReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectorLayout selectorLayout, ImageView iconImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorLayout = selectorLayout;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Subclasses implement these four setters. The base class sets no rule on ranges, so for example
   * an endTime earlier than startTime is not rejected here.
   */
  public abstract void setCycleDay(int cycleDay);

  public abstract void setStartTime(long startTime);

  public abstract void setSelected(boolean selected);

  public abstract void setEndTime(long endTime);

  @NonNull
  public static CycleReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component on to inflateWith.
    return inflateWith(inflater, null);
  }

  @NonNull
  public static CycleReportItemBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item unattached, so the caller must add it
    // to a container. With no parent, the root's layout_ attributes are not turned into
    // LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_cycle_report, null, false, component);
  }
}
