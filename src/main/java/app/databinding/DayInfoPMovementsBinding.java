/*
 * Gives typed access to the views of layout_day_info_p_movements: four icons, a divider, a
 * container, a card and six nested symptom-item bindings. Four static inflate overloads all reach
 * inflateInternal with the same layout. They differ only in parent, attach flag and component, and
 * each returns the concrete subclass instance for that layout.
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

public abstract class DayInfoPMovementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * The divider is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon4;

  /**
   * Six nested symptom-item bindings, one per included layout. Their views live inside each
   * binding, not as fields here.
   */
  @NonNull
  public final DayInfoSymptomItemBinding item1;

  @NonNull
  public final DayInfoSymptomItemBinding item2;

  @NonNull
  public final DayInfoSymptomItemBinding item3;

  @NonNull
  public final DayInfoSymptomItemBinding item4;

  @NonNull
  public final DayInfoSymptomItemBinding item5;

  @NonNull
  public final DayInfoSymptomItemBinding item6;

  /**
   * Thirteen views arrive positionally after the base arguments. The four icons share a type, as
   * do the six items, so a swapped argument compiles but binds the wrong view.
   */
  protected DayInfoPMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1, ImageView icon2, ImageView icon3, View divider, LinearLayout container,
      CardView card, ImageView icon4, DayInfoSymptomItemBinding item1, DayInfoSymptomItemBinding item2, DayInfoSymptomItemBinding item3,
      DayInfoSymptomItemBinding item4, DayInfoSymptomItemBinding item5, DayInfoSymptomItemBinding item6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.divider = divider;
    this.container = container;
    this.card = card;
    this.icon4 = icon4;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component's value is unused; null is passed on as the component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout_ attributes are not applied and the
    // caller must add the view itself.
    return ViewDataBinding.<DayInfoPMovementsBinding>inflateInternal(inflater, R.layout.layout_day_info_p_movements, null, false, component);
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The lookup result is dropped here too; the four-argument overload receives a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoPMovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DayInfoPMovementsBinding>inflateInternal(inflater, R.layout.layout_day_info_p_movements, root, attachToRoot, component);
  }
}
