/*
 * Shows a sliding panel for one calendar day: the date through CalendarUtils.formatMonthYear, an
 * optional cycle-day label, and for days not after DateFormats.getDayStartMillis() either the
 * stored body signals or a placeholder layout. showDay slides the panel in and binds the day; the
 * close frame starts the slide-down, and only when that animation ends does the panel become GONE
 * and notify its OnDayHiddenListener. Records come from a DayRecordDao taken from Injector when
 * the view is constructed, while setUserManager and setEditor supply what each DayRecordRenderer
 * receives, so both should be called before showDay.
 */
package com.tormezo.menstrualcycletfapp.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormezo.flexiblelistcalendar.CalendarUtils;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.common.ImageLoader;

import app.databinding.LayoutCalAddedDayBodySignalsBinding;

import app.ui.day.DayRecordRenderer;

public class CalendarAddedDayBodySignalsView extends FrameLayout {
  private UserManager userManager;
  private DayRecordRenderer.DayListener editorBuilder;
  private DayRecordRenderer dayEditor;
  private OnDayHiddenListener listener;
  private DayRecordDao recordStore;

  public CalendarAddedDayBodySignalsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private LayoutCalAddedDayBodySignalsBinding binding;

  /**
   * A new renderer is built on every bind and kept in dayEditor so that a later setEditor can swap
   * its listener.
   */
  private void showEditor(DayRecord dayRecord) {

    if (dayRecord == null)
      return;

    this.dayEditor = new DayRecordRenderer(getContext(), dayRecord, userManager, editorBuilder);
    this.dayEditor.setCompactLayout(true);
    this.dayEditor.render(binding.detailsLayout, true);
  }

  /**
   * The layout is inflated without a parent and then attached, and the footer consumes every touch
   * so taps on it never reach views behind the panel.
   */
  private void init() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    binding = LayoutCalAddedDayBodySignalsBinding.inflate(inflater);

    addView(binding.getRoot());
    binding.footerLayout.setOnTouchListener((view, motionEvent) -> consumeTouch(view,motionEvent));
    ImageLoader.loadFallbackImage(binding.signalIcon, R.raw.arrow_right);

    recordStore = Injector.INSTANCE.appComponent().getStmDatabaseHelper();
  }

  private static boolean consumeTouch(View v, MotionEvent event) {
    return true;
  }

  private void onEditClick(long day, View view) {
    if (this.editorBuilder != null)
      this.editorBuilder.onDayClicked(day);
  }

  private void onCloseClick(View view) {
    hideWithAnimation();
  }

  /**
   * Returns early when already visible, so calling showDay again while open only rebinds the
   * content without replaying the slide-in.
   */
  private void showWithAnimation() {
    if (getVisibility() == View.VISIBLE)
      return;
    setVisibility(View.VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation mAnimation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    this.startAnimation(animation);
  }

  /**
   * All click handlers are rebound on each call, and the edit handler captures this call's day, so
   * it always edits the day currently shown.
   */
  private void bindDay(long day, int cycleDay) {
    binding.secondSignalText.setText(CalendarUtils.formatMonthYear(day));
    // A cycleDay of zero or below hides the label entirely.
    if (cycleDay > 0) {
      binding.firstSignalText.setVisibility(View.VISIBLE);
      binding.firstSignalText.setText(getContext().getString(R.string.label_cycle_day, cycleDay));
    } else {
      binding.firstSignalText.setVisibility(View.GONE);
    }
    binding.firstSignalFrame.setOnClickListener(this::onCloseClick);
    // Days after getDayStartMillis() hide the signals section and skip the database lookup; their
    // edit handler is not rebound.
    if (day > DateFormats.getDayStartMillis()) {
      binding.secondSignalFrame.setVisibility(View.GONE);
    } else {
      binding.secondSignalFrame.setVisibility(View.VISIBLE);
      DayRecord record = this.recordStore.getRecordByDay(day);

      // Either the rendered details with both dividers or the placeholder signals layout is shown,
      // and the other is made INVISIBLE so it still keeps its space.
      if (record != null && record.hasAnyBodySignal()) {
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.dividerTop.setVisibility(View.VISIBLE);
        binding.dividerBottom.setVisibility(View.VISIBLE);
        binding.signalsLayout.setVisibility(View.INVISIBLE);
        showEditor(record);
      } else {
        binding.detailsLayout.setVisibility(View.INVISIBLE);
        binding.dividerTop.setVisibility(View.INVISIBLE);
        binding.dividerBottom.setVisibility(View.INVISIBLE);
        binding.signalsLayout.setVisibility(View.VISIBLE);
      }
      binding.thirdSignalFrame.setOnClickListener((v) -> onEditClick(day, v));
    }
  }

  /**
   * Has no visibility guard, so it runs the slide-down even if the panel is already hidden and
   * then notifies the listener again.
   */
  public void hideWithAnimation() {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation mAnimation) {
        setVisibility(View.GONE);
        if (listener != null)
          listener.onHidden();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    this.startAnimation(animation);
  }


  /**
   * An editor already built gets the new day listener right away; later renderers receive it
   * through showEditor.
   */
  public void setEditor(DayRecordRenderer.DayListener editorBuilder, OnDayHiddenListener listener) {
    this.editorBuilder = editorBuilder;
    if (this.dayEditor != null)
      this.dayEditor.setListener(editorBuilder);
    this.listener = listener;
  }

  public void showDay(long day, int cycleDay) {
    showWithAnimation();
    bindDay(day, cycleDay);
  }

  public void setUserManager(UserManager userManager) {
    this.userManager = userManager;
  }

  public interface OnDayHiddenListener {
    void onHidden();
  }
}
