/*
 * Holds view references for an emotions card: a card and a linear container of cells, four icons
 * and eleven cells of the shared symptom item type. A subclass supplies every reference through
 * the protected constructor, and the static inflate overloads build the layout and return the
 * binding. Each inflate path ends in ViewDataBinding.inflateInternal with the same layout
 * resource. The paths differ only in the parent, attach flag and component they pass on.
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
 * Abstract binding for the day info emotions card. It holds four icons, a card and container, and
 * eleven DayInfoSymptomItemBinding cells, which are referenced by the simple name DayInfoSymptomItemBinding from this package.
 */
public abstract class DayInfoEmotionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * The fields follow the constructor's parameter order rather than numeric order, so cells are
   * interleaved with icons and containers.
   */
  @NonNull
  public final DayInfoSymptomItemBinding firstCell;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final DayInfoSymptomItemBinding secondCell;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final DayInfoSymptomItemBinding thirdCell;

  @NonNull
  public final DayInfoSymptomItemBinding fourthCell;

  @NonNull
  public final DayInfoSymptomItemBinding fifthCell;

  @NonNull
  public final DayInfoSymptomItemBinding sixthCell;

  @NonNull
  public final DayInfoSymptomItemBinding seventhCell;

  @NonNull
  public final DayInfoSymptomItemBinding eighthCell;

  @NonNull
  public final DayInfoSymptomItemBinding ninthCell;

  @NonNull
  public final DayInfoSymptomItemBinding tenthCell;

  @NonNull
  public final DayInfoSymptomItemBinding eleventhCell;

  /**
   * Eleven DayInfoSymptomItemBinding parameters are interleaved with icons and containers, so the order here must
   * match the subclass call exactly. A shift among same-typed cells compiles but misassigns them.
   */
  protected DayInfoEmotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, DayInfoSymptomItemBinding firstCell,
      LinearLayout cellContainer, CardView cardContainer, DayInfoSymptomItemBinding secondCell,
      ImageView iconFourth, DayInfoSymptomItemBinding thirdCell, DayInfoSymptomItemBinding fourthCell, DayInfoSymptomItemBinding fifthCell,
      DayInfoSymptomItemBinding sixthCell, DayInfoSymptomItemBinding seventhCell, DayInfoSymptomItemBinding eighthCell, DayInfoSymptomItemBinding ninthCell,
      DayInfoSymptomItemBinding tenthCell, DayInfoSymptomItemBinding eleventhCell) {
    // Only stores references and runs no checks, so a null argument is kept as is; @NonNull on a
    // field is not enforced at runtime.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.firstCell = firstCell;
    this.cellContainer = cellContainer;
    this.cardContainer = cardContainer;
    this.secondCell = secondCell;
    this.iconFourth = iconFourth;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.fifthCell = fifthCell;
    this.sixthCell = sixthCell;
    this.seventhCell = seventhCell;
    this.eighthCell = eighthCell;
    this.ninthCell = ninthCell;
    this.tenthCell = tenthCell;
    this.eleventhCell = eleventhCell;
  }

  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the overload that takes an Object component, since the
    // other overloads take three or four. The card is therefore inflated without a parent and with
    // a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies LayoutParams for the
    // card's root. When attachToRoot is true, the card is also added to root.
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_emotions, root, attachToRoot, component);
  }

  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false, so the
    // returned card is detached.
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_emotions, null, false, component);
  }
}
