/*
 * Gives typed access to the sex day-info card: the card, its container, four icons and four nested
 * symptom item bindings, paired by number. Static inflate overloads build it from
 * layout_day_info_sex. The one-argument and three-argument forms delegate to the forms that take a
 * component, passing null for it.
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

public abstract class DayInfoSexBinding extends ViewDataBinding {
  public final CardView cardSex;

  public final LinearLayout containerSex;

  public final ImageView iconSex1;

  public final ImageView iconSex2;

  public final ImageView iconSex3;

  public final ImageView iconSex4;

  /**
   * A nested binding of the shared symptom item type, also used by the illness card, not a single
   * View.
   */
  public final DayInfoSymptomItemBinding itemSex1;

  public final DayInfoSymptomItemBinding itemSex2;

  public final DayInfoSymptomItemBinding itemSex3;

  public final DayInfoSymptomItemBinding itemSex4;

  /**
   * Parameter order (icons 1 to 3, container, card, then icon 4 and the items) differs from the
   * field order and must be kept by subclasses.
   */
  protected DayInfoSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconSex1, ImageView iconSex2, ImageView iconSex3, LinearLayout containerSex,
      CardView cardSex, ImageView iconSex4, DayInfoSymptomItemBinding itemSex1, DayInfoSymptomItemBinding itemSex2,
      DayInfoSymptomItemBinding itemSex3, DayInfoSymptomItemBinding itemSex4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSex = cardSex;
    this.containerSex = containerSex;
    this.iconSex1 = iconSex1;
    this.iconSex2 = iconSex2;
    this.iconSex3 = iconSex3;
    this.iconSex4 = iconSex4;
    this.itemSex1 = itemSex1;
    this.itemSex2 = itemSex2;
    this.itemSex3 = itemSex3;
    this.itemSex4 = itemSex4;
  }

  public static DayInfoSexBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot false, root still supplies layout parameters but the view is not added to
   * it.
   */
  public static DayInfoSexBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DayInfoSexBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_sex, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the returned root view must be added by
   * the caller.
   */
  public static DayInfoSexBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_sex, null, false, component);
  }
}
