/*
 * Gives typed access to the lifestyle card of the day info screen: four icons, a card, a row
 * layout and nine included symptom item bindings, each a nested binding rather than a plain view.
 * There are four inflate overloads. The two without a parent inflate detached with attachToRoot
 * false, the two with a parent pass it through, and those without an extra component pass null.
 * Every path ends in inflateInternal with the same layout resource.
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

public abstract class DayInfoLifestyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * A nested binding for an included item, so its views are reached through this object and not
   * through fields of this class.
   */
  @NonNull
  public final DayInfoSymptomItemBinding itemFirst;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final DayInfoSymptomItemBinding itemSecond;

  @NonNull
  public final DayInfoSymptomItemBinding itemThird;

  @NonNull
  public final DayInfoSymptomItemBinding itemFourth;

  @NonNull
  public final DayInfoSymptomItemBinding itemFifth;

  @NonNull
  public final DayInfoSymptomItemBinding itemSixth;

  @NonNull
  public final DayInfoSymptomItemBinding itemSeventh;

  @NonNull
  public final DayInfoSymptomItemBinding itemEighth;

  @NonNull
  public final DayInfoSymptomItemBinding itemNinth;

  /**
   * Icons and item bindings are interleaved in this parameter list, and same-typed parameters can
   * be swapped without a compile error. Callers passing them by position must follow this exact
   * order, or rows are wired to the wrong items.
   */
  protected DayInfoLifestyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, DayInfoSymptomItemBinding itemFirst,
      LinearLayout itemLayout, CardView cardView, ImageView iconFourth, DayInfoSymptomItemBinding itemSecond,
      DayInfoSymptomItemBinding itemThird, DayInfoSymptomItemBinding itemFourth, DayInfoSymptomItemBinding itemFifth, DayInfoSymptomItemBinding itemSixth,
      DayInfoSymptomItemBinding itemSeventh, DayInfoSymptomItemBinding itemEighth, DayInfoSymptomItemBinding itemNinth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.itemFirst = itemFirst;
    this.itemLayout = itemLayout;
    this.cardView = cardView;
    this.iconFourth = iconFourth;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
    this.itemFifth = itemFifth;
    this.itemSixth = itemSixth;
    this.itemSeventh = itemSeventh;
    this.itemEighth = itemEighth;
    this.itemNinth = itemNinth;
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraFactoryComponent) {
    // With a null parent no layout params come from a parent, and the root view stays detached
    // until the caller adds it.
    return ViewDataBinding.<DayInfoLifestyleBinding>inflateInternal(inflater, R.layout.layout_day_info_lifestyle, null, false, extraFactoryComponent);
  }

  @NonNull
  public static DayInfoLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraFactoryComponent) {
    // Passes root and attachToRoot unchanged; with attachToRoot true the inflated root is added to
    // root.
    return ViewDataBinding.<DayInfoLifestyleBinding>inflateInternal(inflater, R.layout.layout_day_info_lifestyle, root, attachToRoot, extraFactoryComponent);
  }
}
