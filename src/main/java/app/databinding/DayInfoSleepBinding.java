/*
 * Exposes the views of the sleep card on the day info screen: hour and minute edit fields, a notes
 * field with its layout, icons, a card, two included symptom item bindings and an included pair of
 * edit fields. Four inflate overloads differ only in whether a parent and an extra factory
 * component are supplied, and all of them reach inflateInternal with the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class DayInfoSleepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final EditText hoursEditText;

  @NonNull
  public final EditText minutesEditText;

  @NonNull
  public final LinearLayout sleepLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DayInfoSymptomItemBinding itemFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final DayInfoSymptomItemBinding itemSecond;

  /**
   * Nested binding for an included two-field row; its own EditText fields are separate from
   * hoursEditText and minutesEditText here.
   */
  @NonNull
  public final EditTextPairBinding editItem;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final EditText notesEditText;

  /**
   * Takes thirteen references in a fixed positional order that mixes views and nested bindings;
   * each is stored once in a final field and never replaced.
   */
  protected DayInfoSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, EditText hoursEditText,
      EditText minutesEditText, LinearLayout sleepLayout, CardView cardView, DayInfoSymptomItemBinding itemFirst,
      ImageView iconFourth, DayInfoSymptomItemBinding itemSecond, EditTextPairBinding editItem,
      LinearLayout notesLayout, EditText notesEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.hoursEditText = hoursEditText;
    this.minutesEditText = minutesEditText;
    this.sleepLayout = sleepLayout;
    this.cardView = cardView;
    this.itemFirst = itemFirst;
    this.iconFourth = iconFourth;
    this.itemSecond = itemSecond;
    this.editItem = editItem;
    this.notesLayout = notesLayout;
    this.notesEditText = notesEditText;
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Shorthand for no parent and no extra component, so the result is detached from any
    // hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object extraFactoryComponent) {
    return ViewDataBinding.<DayInfoSleepBinding>inflateInternal(inflater, R.layout.layout_day_info_sleep, null, false, extraFactoryComponent);
  }

  @NonNull
  public static DayInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object extraFactoryComponent) {
    // The overload with a parent and an extra component; the three-argument parent overload
    // reaches inflateInternal through here.
    return ViewDataBinding.<DayInfoSleepBinding>inflateInternal(inflater, R.layout.layout_day_info_sleep, root, attachToRoot, extraFactoryComponent);
  }
}
