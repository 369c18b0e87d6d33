/*
 * Declares the binding type for list_item_course. It exposes a rounded-corner cover image, a frame
 * container, four TextViews and a ProgressBar as public final fields, which the constructor
 * stores. Instances come from the inflate methods, which take a parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;

public abstract class CourseListItemBinding extends ViewDataBinding {
  public final RoundRectCornerImageView coverImage;

  public final FrameLayout container;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView durationText;

  public final ProgressBar progressBar;

  public final TextView statusText;

  /**
   * A subclass must pass the views in this parameter order; each one is stored unchanged after the
   * ViewDataBinding constructor runs.
   */
  protected CourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectCornerImageView coverImage, FrameLayout container, TextView titleText,
      TextView authorText, TextView durationText, ProgressBar progressBar, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.titleText = titleText;
    this.authorText = authorText;
    this.durationText = durationText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public static CourseListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * root and attachToRoot are passed through unchanged. With attachToRoot false, the parent only
   * supplies layout parameters and the row is not added to it.
   */
  public static CourseListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_course, root, attachToRoot, component);
  }
}
