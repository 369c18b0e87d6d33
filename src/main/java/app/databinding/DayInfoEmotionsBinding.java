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
 * eleven SignalView cells, which are referenced by the simple name SignalView from this package.
 */
public abstract class DayInfoEmotionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final SignalView firstCell;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final SignalView secondCell;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final SignalView thirdCell;

  @NonNull
  public final SignalView fourthCell;

  @NonNull
  public final SignalView fifthCell;

  @NonNull
  public final SignalView sixthCell;

  @NonNull
  public final SignalView seventhCell;

  @NonNull
  public final SignalView eighthCell;

  @NonNull
  public final SignalView ninthCell;

  @NonNull
  public final SignalView tenthCell;

  @NonNull
  public final SignalView eleventhCell;

  /**
   * Eleven SignalView parameters are interleaved with icons and containers, so the order here must
   * match the subclass call exactly. A shift among same-typed cells compiles but misassigns them.
   */
  protected DayInfoEmotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, SignalView firstCell,
      LinearLayout cellContainer, CardView cardContainer, SignalView secondCell,
      ImageView iconFourth, SignalView thirdCell, SignalView fourthCell, SignalView fifthCell,
      SignalView sixthCell, SignalView seventhCell, SignalView eighthCell, SignalView ninthCell,
      SignalView tenthCell, SignalView eleventhCell) {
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

  /**
   * Delegates to the (inflater, Object) overload with a null component, not to the parent-taking
   * overload, so the result is detached.
   */
  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.g_2.d();
    return inflate(inflater, null);
  }

  /**
   * Parent-aware overload that forwards to the four-argument form with a null component.
   */
  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.g_2.d();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This overload and the one below differ only in parent handling. Both inflate
   * R.layout.layout_day_info_emotions.
   */
  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_emotions, root, attachToRoot, component);
  }

  /**
   * Detached inflation: the parent is null and attachToRoot is false.
   */
  @NonNull
  public static DayInfoEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tormezo.paula.R.layout.layout_day_info_emotions, null, false, component);
  }
}
