/*
 * Abstract data-binding class for the vaginal-ring day info layout. It holds the card, ring, day,
 * info and close icons, a button row, and two nested bindings for included symptom items. Inflate
 * methods are offered with or without a parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class ContraceptiveRingDayInfoBinding extends ViewDataBinding {
  public final ImageView ringIcon;

  public final ImageView dayIcon;

  public final ImageView infoIcon;

  public final LinearLayout buttonsRow;

  public final CardView card;

  public final ImageView closeIcon;

  /**
   * Bindings of included layouts; their views are reached through these objects, not through
   * fields of this class.
   */
  public final DayInfoSymptomItemBinding leftInclude;

  public final DayInfoSymptomItemBinding rightInclude;

  protected ContraceptiveRingDayInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ringIcon, ImageView dayIcon, ImageView infoIcon,
      LinearLayout buttonsRow, CardView card, ImageView closeIcon,
      DayInfoSymptomItemBinding leftInclude, DayInfoSymptomItemBinding rightInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ringIcon = ringIcon;
    this.dayIcon = dayIcon;
    this.infoIcon = infoIcon;
    this.buttonsRow = buttonsRow;
    this.card = card;
    this.closeIcon = closeIcon;
    this.leftInclude = leftInclude;
    this.rightInclude = rightInclude;
  }

  /**
   * Delegates with a null component, giving a root view with no parent.
   */
  public static ContraceptiveRingDayInfoBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With no parent, the root view is returned detached and is not given layout parameters from a
   * parent.
   */
  public static ContraceptiveRingDayInfoBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (ContraceptiveRingDayInfoBinding)inflateInternal(inflater, R.layout.layout_day_info_contraceptive_vaginal_ring, null, false, _bindingComponent);
  }

  public static ContraceptiveRingDayInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With a parent, attachToRoot true adds the root view to it; false only uses the parent to build
   * layout parameters.
   */
  public static ContraceptiveRingDayInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ContraceptiveRingDayInfoBinding)inflateInternal(inflater, R.layout.layout_day_info_contraceptive_vaginal_ring, root, attachToRoot, _bindingComponent);
  }
}
