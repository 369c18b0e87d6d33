/*
 * Wraps a day-info card made of four icons, a divider, a container, a card view and twelve nested
 * item bindings. Four inflate overloads converge on inflateInternal with the same layout. The ones
 * without a parent produce a detached root, and the ones without a component pass null. No
 * variables are bound, so callers reach each item's views through that item's own binding.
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

  public abstract class PDiscomfortInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * This is a nested binding for an included item, not a view; its own fields reach that item's
   * views.
   */
  @NonNull
  public final DayInfoSymptomItemBinding itemOne;

  @NonNull
  public final DayInfoSymptomItemBinding itemTwo;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DayInfoSymptomItemBinding itemThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final DayInfoSymptomItemBinding itemFour;

  @NonNull
  public final DayInfoSymptomItemBinding itemFive;

  @NonNull
  public final DayInfoSymptomItemBinding itemSix;

  @NonNull
  public final DayInfoSymptomItemBinding itemSeven;

  @NonNull
  public final DayInfoSymptomItemBinding itemEight;

  @NonNull
  public final DayInfoSymptomItemBinding itemNine;

  @NonNull
  public final DayInfoSymptomItemBinding itemTen;

  @NonNull
  public final DayInfoSymptomItemBinding itemEleven;

  @NonNull
  public final DayInfoSymptomItemBinding itemTwelve;

  /**
   * Arguments map by position. itemOne and itemTwo come before the divider, container and card,
   * itemThree comes before iconFour, and items four to twelve follow in order.
   */
  protected PDiscomfortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView showMoreIcon, ImageView altIcon,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionOne,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionTwo, View dividerView,
      LinearLayout containerInfo, CardView cvContainer,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionThree, ImageView extraIcon,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionFour,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionFive,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionSix,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionSeven,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionEight,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionNine,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionTen,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionEleven,
      DayInfoSymptomItemBinding persnalDiscomfortItemEmotionTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = icon;
    this.iconTwo = showMoreIcon;
    this.iconThree = altIcon;
    this.itemOne = persnalDiscomfortItemEmotionOne;
    this.itemTwo = persnalDiscomfortItemEmotionTwo;
    // The divider is the only plain View among the fields; the rest are icons, layouts or
    // bindings.
    this.dividerView = dividerView;
    this.containerLayout = containerInfo;
    this.cardView = cvContainer;
    this.itemThree = persnalDiscomfortItemEmotionThree;
    // iconFour takes the argument named extraIcon, which arrives between itemThree and itemFour.
    this.iconFour = extraIcon;
    this.itemFour = persnalDiscomfortItemEmotionFour;
    this.itemFive = persnalDiscomfortItemEmotionFive;
    this.itemSix = persnalDiscomfortItemEmotionSix;
    this.itemSeven = persnalDiscomfortItemEmotionSeven;
    this.itemEight = persnalDiscomfortItemEmotionEight;
    this.itemNine = persnalDiscomfortItemEmotionNine;
    this.itemTen = persnalDiscomfortItemEmotionTen;
    this.itemEleven = persnalDiscomfortItemEmotionEleven;
    this.itemTwelve = persnalDiscomfortItemEmotionTwelve;
  }

  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    // Two arguments select the Object-component overload, so the layout inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated card is added to root.
    return (PDiscomfortInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_p_discomfort, root, attachToRoot, component);
  }

  @NonNull
  public static PDiscomfortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, matching the single-argument form.
    return (PDiscomfortInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_p_discomfort, null, false, component);
  }
}
