/*
 * Gives typed access to the views of the contraceptive patch day-info layout: four icons, a
 * container, a card and two nested symptom-item bindings. Four static inflate overloads all lead
 * to inflateInternal with the same layout. They differ only in whether the caller supplies a
 * parent, an attach flag and a component, and each returns the concrete subclass instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoContraceptivePatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon4;

  /**
   * Included layouts arrive as their own binding objects rather than plain views, so their child
   * views are reached through item1 and item2.
   */
  @NonNull
  public final DayInfoSymptomItemBinding item1;

  @NonNull
  public final DayInfoSymptomItemBinding item2;

  /**
   * Parameter order, not names, decides which view lands in which field. Two ImageViews swapped by
   * a caller would compile and bind the wrong icons.
   */
  protected DayInfoContraceptivePatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon1, ImageView icon2, ImageView icon3,
      LinearLayout container, CardView card, ImageView icon4, DayInfoSymptomItemBinding item1, DayInfoSymptomItemBinding item2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.container = container;
    this.card = card;
    this.icon4 = icon4;
    this.item1 = item1;
    this.item2 = item2;
  }

  @NonNull
  public static DayInfoContraceptivePatchBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoContraceptivePatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayInfoContraceptivePatchBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_patch, null, false, component);
  }

  @NonNull
  public static DayInfoContraceptivePatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but not kept; the four-argument overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoContraceptivePatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DayInfoContraceptivePatchBinding>inflateInternal(inflater, R.layout.layout_day_info_contraceptive_patch, root, attachToRoot, component);
  }
}
