/*
 * Wraps the day-info card for contraceptive injections: four icons, a container, the card view and
 * two nested item bindings. Four inflate overloads all end in inflateInternal on the same layout.
 * The overloads without a component pass null, and those without a parent inflate the view
 * detached.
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

  public abstract class ContraceptiveInjectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final DayInfoSymptomItemBinding itemOne;

  @NonNull
  public final DayInfoSymptomItemBinding itemTwo;

  /**
   * The six views and two nested bindings are stored in positional order. The item bindings belong
   * to included layouts and expose their own views.
   */
  protected ContraceptiveInjectionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView showMoreIcon, ImageView altIcon,
      LinearLayout containerInfo, CardView cvContainer, ImageView extraIcon,
      DayInfoSymptomItemBinding contraceptivePillAddedItemOne,
      DayInfoSymptomItemBinding contraceptivePillAddedItemTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = icon;
    this.iconTwo = showMoreIcon;
    this.iconThree = altIcon;
    this.containerLayout = containerInfo;
    this.cardView = cvContainer;
    this.iconFour = extraIcon;
    this.itemOne = contraceptivePillAddedItemOne;
    this.itemTwo = contraceptivePillAddedItemTwo;
  }

  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the Object-component overload, so the result has no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view becomes a child of root.
    return (ContraceptiveInjectionInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_contraceptive_injection, root, attachToRoot, component);
  }

  @NonNull
  public static ContraceptiveInjectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, matching the single-argument form.
    return (ContraceptiveInjectionInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_day_info_contraceptive_injection, null, false, component);
  }
}
