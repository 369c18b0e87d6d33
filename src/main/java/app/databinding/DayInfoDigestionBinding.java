/*
 * Declares the binding type for layout_day_info_digestion. It holds four ImageViews, a divider
 * view, a LinearLayout, a CardView and seven included layouts, each kept as its own
 * DayInfoSymptomItemBinding so that the item's inner views are reached through that field. There
 * are four static inflate overloads, covering a parent or none and an explicit component or none.
 * The overloads without a component call DataBindingUtil.getDefaultComponent but pass null onward.
 * Every path ends in ViewDataBinding.inflateInternal with this layout.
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

public abstract class DayInfoDigestionBinding extends ViewDataBinding {
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final DayInfoSymptomItemBinding itemFirst;

  public final View dividerView;

  public final LinearLayout containerLayout;

  public final CardView cardView;

  public final DayInfoSymptomItemBinding itemSecond;

  public final DayInfoSymptomItemBinding itemThird;

  public final ImageView imageFourth;

  public final DayInfoSymptomItemBinding itemFourth;

  public final DayInfoSymptomItemBinding itemFifth;

  public final DayInfoSymptomItemBinding itemSixth;

  public final DayInfoSymptomItemBinding itemSeventh;

  /**
   * Images and items interleave in layout order; for example, imageFourth comes between itemThird
   * and itemFourth. A subclass must keep this order or views land in the wrong fields.
   */
  protected DayInfoDigestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      DayInfoSymptomItemBinding itemFirst, View dividerView, LinearLayout containerLayout,
      CardView cardView, DayInfoSymptomItemBinding itemSecond,
      DayInfoSymptomItemBinding itemThird, ImageView imageFourth,
      DayInfoSymptomItemBinding itemFourth, DayInfoSymptomItemBinding itemFifth,
      DayInfoSymptomItemBinding itemSixth, DayInfoSymptomItemBinding itemSeventh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.itemFirst = itemFirst;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.imageFourth = imageFourth;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.itemSixth = itemSixth;
    this.itemSeventh = itemSeventh;
  }

  public static DayInfoDigestionBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DayInfoDigestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This differs from the one-argument form only in taking a parent and an attach flag; null is
    // still the component handed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DayInfoDigestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This is the only overload that can attach the inflated view to a parent, and both forms that
    // accept a parent end here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_digestion, root, attachToRoot, component);
  }

  public static DayInfoDigestionBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_digestion, null, false, component);
  }
}
