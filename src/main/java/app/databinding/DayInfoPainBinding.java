/*
 * Declares the binding type for layout_day_info_pain. It holds four ImageViews, a LinearLayout, a
 * CardView and five included items, each kept as a DayInfoSymptomItemBinding. The constructor
 * stores every reference after ViewDataBinding's constructor runs. The four inflate overloads
 * choose between a parent or none and a component or null, and all of them reach inflateInternal
 * with this layout.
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

public abstract class DayInfoPainBinding extends ViewDataBinding {
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final DayInfoSymptomItemBinding itemFirst;

  public final LinearLayout containerLayout;

  public final CardView cardView;

  public final DayInfoSymptomItemBinding itemSecond;

  public final ImageView imageFourth;

  public final DayInfoSymptomItemBinding itemThird;

  public final DayInfoSymptomItemBinding itemFourth;

  public final DayInfoSymptomItemBinding itemFifth;

  /**
   * Images and items interleave in layout order: imageFourth arrives between itemSecond and
   * itemThird. Subclasses must keep this order.
   */
  protected DayInfoPainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      DayInfoSymptomItemBinding itemFirst, LinearLayout containerLayout, CardView cardView,
      DayInfoSymptomItemBinding itemSecond, ImageView imageFourth,
      DayInfoSymptomItemBinding itemThird, DayInfoSymptomItemBinding itemFourth,
      DayInfoSymptomItemBinding itemFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.itemFirst = itemFirst;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.itemSecond = itemSecond;
    this.imageFourth = imageFourth;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
  }

  public static DayInfoPainBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DayInfoPainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Only the parent and attach flag are added here; the component passed on is still null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DayInfoPainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This is the single path able to attach the view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pain, root, attachToRoot, component);
  }

  public static DayInfoPainBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always detached: there is no parent, and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_pain, null, false, component);
  }
}
