/*
 * Holds references to the seven day cells of the week-calendar layout and inflates that layout
 * without a parent. Callers reach each cell through the final fields; nothing here binds data to
 * the cells. Both inflate methods end in one inflateInternal call on the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView;
import com.tormezo.paula.R;

  public abstract class CalendarWeekHomeBinding extends ViewDataBinding {
  @NonNull
  public final CycleWeekCalendarCellView dayCellOne;

  @NonNull
  public final CycleWeekCalendarCellView dayCellTwo;

  @NonNull
  public final CycleWeekCalendarCellView dayCellThree;

  @NonNull
  public final CycleWeekCalendarCellView dayCellFour;

  @NonNull
  public final CycleWeekCalendarCellView dayCellFive;

  @NonNull
  public final CycleWeekCalendarCellView dayCellSix;

  @NonNull
  public final CycleWeekCalendarCellView dayCellSeven;

  /**
   * Arguments map to fields strictly by position: the first cell becomes dayCellOne, the second
   * dayCellTwo, and so on up to the seventh, which becomes dayCellSeven.
   */
  protected CalendarWeekHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleWeekCalendarCellView calCellFatherDay, CycleWeekCalendarCellView calCellMotherDay,
      CycleWeekCalendarCellView calCellWorldMuslim, CycleWeekCalendarCellView calCellChildeDay,
      CycleWeekCalendarCellView calCellTotalDaysWithBookmarks,
      CycleWeekCalendarCellView calCellTotalDaysWithOutBookmarks,
      CycleWeekCalendarCellView calCellTotalTrimesters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayCellOne = calCellFatherDay;
    this.dayCellTwo = calCellMotherDay;
    this.dayCellThree = calCellWorldMuslim;
    this.dayCellFour = calCellChildeDay;
    this.dayCellFive = calCellTotalDaysWithBookmarks;
    this.dayCellSix = calCellTotalDaysWithOutBookmarks;
    this.dayCellSeven = calCellTotalTrimesters;
  }

  @NonNull
  public static CalendarWeekHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the overload taking an Object component, passing null.
    return inflate(inflater, null);
  }

  @NonNull
  public static CalendarWeekHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned binding's root view has no parent;
    // the caller adds it to a container if it should be shown.
    return (CalendarWeekHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_calendar_week_home, null, false, component);
  }
}
