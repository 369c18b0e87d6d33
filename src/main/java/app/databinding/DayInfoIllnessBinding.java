/*
 * Gives typed access to the illness day-info card: the card, its container, four icons and seven
 * nested symptom item bindings. Static inflate overloads build it from layout_day_info_illness.
 * The one-argument and three-argument forms delegate to the forms that take a component, passing
 * null for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoIllnessBinding extends ViewDataBinding {
  public final CardView cardIllness;

  public final LinearLayout containerIllness;

  public final ImageView icon1Illness;

  public final ImageView icon2Illness;

  /**
   * Only four icons exist for seven items, so items 5 to 7 have no icon field of their own here.
   */
  public final ImageView icon3;

  public final ImageView icon4;

  /**
   * Each item is a nested binding of the same symptom item type, so its views are reached through
   * that binding's fields.
   */
  public final DayInfoSymptomItemBinding item1Illness;

  public final DayInfoSymptomItemBinding item2Illness;

  public final DayInfoSymptomItemBinding item3Illness;

  public final DayInfoSymptomItemBinding item4;

  public final DayInfoSymptomItemBinding item5;

  public final DayInfoSymptomItemBinding item6;

  public final DayInfoSymptomItemBinding item7;

  /**
   * Parameters are ordered differently from the fields (icons and item1Illness first, then
   * container and card), and a subclass must follow this order.
   */
  protected DayInfoIllnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1Illness, ImageView icon2Illness, ImageView icon3, DayInfoSymptomItemBinding item1Illness,
      LinearLayout containerIllness, CardView cardIllness, DayInfoSymptomItemBinding item2Illness,
      DayInfoSymptomItemBinding item3Illness, ImageView icon4, DayInfoSymptomItemBinding item4, DayInfoSymptomItemBinding item5,
      DayInfoSymptomItemBinding item6, DayInfoSymptomItemBinding item7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIllness = cardIllness;
    this.containerIllness = containerIllness;
    this.icon1Illness = icon1Illness;
    this.icon2Illness = icon2Illness;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.item1Illness = item1Illness;
    this.item2Illness = item2Illness;
    this.item3Illness = item3Illness;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
  }

  public static DayInfoIllnessBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * attachToRoot true adds the inflated layout to root right away; with false, root only supplies
   * layout parameters.
   */
  public static DayInfoIllnessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DayInfoIllnessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_illness, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attaching, so the caller must add the
   * root view.
   */
  public static DayInfoIllnessBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_illness, null, false, component);
  }
}
