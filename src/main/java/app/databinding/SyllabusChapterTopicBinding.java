/*
 * Wraps a chapter topic layout with title, subtitle and footer texts, two divider views and a
 * RatioFrameLayout. It also keeps a label string that subclasses set through the abstract
 * setLabel. Both inflate overloads inflate the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.paula.R;

  public abstract class SyllabusChapterTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final RatioFrameLayout ratioLayout;

  @NonNull
  public final TextView footerText;

  protected String mLabel;

  /**
   * The second argument is the RatioFrameLayout and the third fills subtitleText, so argument
   * order differs from field order.
   */
  protected SyllabusChapterTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSyllabus, RatioFrameLayout btnExplore, TextView tvProgress, View viewDivider,
      View viewFillDivider, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tvSyllabus;
    this.subtitleText = tvProgress;
    this.dividerOne = viewDivider;
    this.dividerTwo = viewFillDivider;
    this.ratioLayout = btnExplore;
    this.footerText = emptyText;
  }

  /**
   * May be passed null; how the label reaches the views is left to the subclass.
   */
  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static SyllabusChapterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but inflation runs without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SyllabusChapterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is always null and attachToRoot false, so the caller adds the returned root to a
    // container.
    return (SyllabusChapterTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_syllabus_chapter_topic, null, false, component);
  }
}
