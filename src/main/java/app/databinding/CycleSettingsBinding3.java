/*
 * Abstract base binding that exposes ten non-null view references and two int values,
 * selectedPeriodLength and selectedCycleLength, which concrete subclasses set through the abstract
 * setters. The constructor passes the component, root and local field count on to ViewDataBinding
 * and stores each view once. Because the view fields are final, a subclass must supply all ten
 * views when it is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class CycleSettingsBinding3 extends ViewDataBinding {
  @NonNull
  public final NRoundSidedButton actionButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView arrowCycleLength;

  @NonNull
  public final ImageView arrowPeriodLength;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout layoutCycleLength;

  @NonNull
  public final LinearLayout layoutPeriodLength;

  @NonNull
  public final LinearLayout layoutCycleSection;

  @NonNull
  public final LinearLayout layoutSelector;

  /**
   * Java default 0; no code in this class writes it, so its value depends on the subclass's
   * setter.
   */
  protected int selectedPeriodLength;

  /**
   * Like selectedPeriodLength, it starts at 0 and is written only by whatever
   * setSelectedCycleLength does in a subclass.
   */
  protected int selectedCycleLength;

  protected CycleSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NRoundSidedButton actionButton, CalendarView calendarView, ImageView arrowCycleLength,
      ImageView arrowPeriodLength, ProgressBar progressBar, TextView hintText,
      LinearLayout layoutCycleLength, LinearLayout layoutPeriodLength,
      LinearLayout layoutCycleSection, LinearLayout layoutSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.calendarView = calendarView;
    this.arrowCycleLength = arrowCycleLength;
    this.arrowPeriodLength = arrowPeriodLength;
    this.progressBar = progressBar;
    this.hintText = hintText;
    this.layoutCycleLength = layoutCycleLength;
    this.layoutPeriodLength = layoutPeriodLength;
    this.layoutCycleSection = layoutCycleSection;
    this.layoutSelector = layoutSelector;
  }

  /**
   * Subclasses decide how the value is stored and whether storing it requests a rebind.
   */
  public abstract void setSelectedCycleLength(int selectedCycleLength);

  public abstract void setSelectedPeriodLength(int selectedPeriodLength);
}
