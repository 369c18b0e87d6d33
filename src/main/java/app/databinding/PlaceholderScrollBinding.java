/*
 * Gathers the fourteen views of a scrolling screen that shows a PlaceholderView: header, body and
 * content layouts, back and secondary icons, two NRoundSidedButtons, three frames, title and
 * subtitle text, and a ScrollView. It has no inflate factory or variables. A subclass constructor
 * supplies every view once through the positional constructor, and the final fields never change
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.daysignals.PlaceholderView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class PlaceholderScrollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final NRoundSidedButton primaryButton;

  @NonNull
  public final NRoundSidedButton secondaryButton;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Same-typed parameters (three LinearLayouts, three FrameLayouts, two buttons, two icons, two
   * texts) can be swapped without a compile error, so callers must follow this exact order.
   */
  protected PlaceholderScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ImageView iconBack, ImageView iconSecond,
      NRoundSidedButton primaryButton, NRoundSidedButton secondaryButton,
      PlaceholderView placeholder, FrameLayout firstFrame, FrameLayout secondFrame,
      LinearLayout bodyLayout, TextView titleText, LinearLayout contentLayout,
      ScrollView scrollView, TextView subtitleText, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconBack = iconBack;
    this.iconSecond = iconSecond;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.placeholder = placeholder;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.overlayFrame = overlayFrame;
  }
}
