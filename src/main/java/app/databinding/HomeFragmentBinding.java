/*
 * Wraps the home screen layout. It holds a date title, back, menu and reminder icons, the cycle
 * view, the pregnancy cycle view and the week calendar. It also holds the body-signal view, period
 * and fertile button areas, day-info containers and a scroll view. Two inflate overloads both end
 * in inflateInternal on the same layout; the only difference is whether a component is supplied.
 * No variables are bound, so callers work on the views through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.home.AddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarView;
import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleView;
import com.tormezo.menstrualcycletfapp.ui.home.npregnancycycleview.NPregnancyCycleView;
import com.tormezo.paula.R;

  public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final AddedDayBodySignalsView bodySignalsView;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final NCycleView cycleView;

  @NonNull
  public final CycleWeekCalendarView weekCalendarView;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final LinearLayout containerOne;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout containerTwo;

  @NonNull
  public final LinearLayout containerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout containerFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final NPregnancyCycleView pregnancyCycleView;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final LinearLayout containerFive;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Views are assigned by argument position, not by field name. The first view argument,
   * tvCurrentDate, fills titleText, and the last, ivCalendar, fills settingsIcon.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCurrentDate, ImageView backArrow, ImageView btnPopupMenu, ImageView ivReminder,
      AddedDayBodySignalsView addedBodySignalView, ImageView avatarImage, FrameLayout flBtnPeriod,
      NCycleView nCycleView, CycleWeekCalendarView calenderView, FrameLayout flBtnFertile,
      View mSeparatorPeriod, LinearLayout llBtnPeriod, ImageView calenderIcon,
      LinearLayout llBtnFertile, LinearLayout llDayContainer, View mSeparatorFertile,
      LinearLayout llDayInfoContainer, TextView tvBtnPeriodTitle, TextView tvBtnPeriodSubtitle,
      NPregnancyCycleView npregnancyView, View mSeparatorInfo, LinearLayout llDayInfo,
      ScrollView svPeriodContent, FrameLayout flRemindersCard, ImageView ivCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order follows argument order except for titleText, which is set last; the outcome
    // is the same, since each field is set once.
    this.backIcon = backArrow;
    this.menuIcon = btnPopupMenu;
    this.notificationIcon = ivReminder;
    this.bodySignalsView = addedBodySignalView;
    this.avatarIcon = avatarImage;
    this.frameOne = flBtnPeriod;
    this.cycleView = nCycleView;
    // The CycleWeekCalendarView argument spelled calenderView fills weekCalendarView; the
    // ImageView spelled calenderIcon later fills addIcon.
    this.weekCalendarView = calenderView;
    this.frameTwo = flBtnFertile;
    // The three separators map to dividerOne, dividerTwo and dividerThree in argument order:
    // mSeparatorPeriod, mSeparatorFertile, mSeparatorInfo.
    this.dividerOne = mSeparatorPeriod;
    this.containerOne = llBtnPeriod;
    this.addIcon = calenderIcon;
    this.containerTwo = llBtnFertile;
    this.containerThree = llDayContainer;
    this.dividerTwo = mSeparatorFertile;
    this.containerFour = llDayInfoContainer;
    this.labelOne = tvBtnPeriodTitle;
    this.labelTwo = tvBtnPeriodSubtitle;
    // Both NCycleView and NPregnancyCycleView are held here; nothing in this class chooses which
    // one is visible.
    this.pregnancyCycleView = npregnancyView;
    this.dividerThree = mSeparatorInfo;
    this.containerFive = llDayInfo;
    this.scrollView = svPeriodContent;
    this.frameThree = flRemindersCard;
    this.settingsIcon = ivCalendar;
    this.titleText = tvCurrentDate;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a container as root and attachToRoot false, the view receives the container's layout
    // params but is not added to it.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}
