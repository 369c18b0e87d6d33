/*
 * Holds view references for a period strength card: a card and container, four icons and three
 * cells of the shared symptom item type. The fields are set once by the protected constructor and
 * never change afterwards. The static inflate overloads inflate the period strength layout and
 * return the binding.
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
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the period strength card, with four icons, a container, a card and three
 * DayInfoSymptomItemBinding cells.
 */
public abstract class DayInfoPeriodStrengthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final DayInfoSymptomItemBinding firstCell;

  @NonNull
  public final DayInfoSymptomItemBinding secondCell;

  @NonNull
  public final DayInfoSymptomItemBinding thirdCell;

  /**
   * Unlike the emotions card, here all four icons and both containers come before the cells, so an
   * argument list cannot be copied between the two constructors.
   */
  protected DayInfoPeriodStrengthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      LinearLayout container, CardView cardContainer, ImageView iconFourth, DayInfoSymptomItemBinding firstCell,
      DayInfoSymptomItemBinding secondCell, DayInfoSymptomItemBinding thirdCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.container = container;
    this.cardContainer = cardContainer;
    this.iconFourth = iconFourth;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
  }

  @NonNull
  public static DayInfoPeriodStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The two-argument call resolves to the Object component overload, which gives a detached card
    // with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoPeriodStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoPeriodStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the card is added to root. With attachToRoot
    // false, a non-null root only supplies LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_period_strength, root, attachToRoot, component);
  }

  @NonNull
  public static DayInfoPeriodStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_period_strength, null, false, component);
  }
}
