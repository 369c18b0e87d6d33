/*
 * Holds three column layouts, three title text views and an included toolbar binding for a summary
 * card. It has no inflate method of its own and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

  public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout columnOne;

  @NonNull
  public final LinearLayout columnTwo;

  @NonNull
  public final LinearLayout columnThree;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final ToolbarBinding headerBinding;

  /**
   * Arguments map by position: the three LinearLayouts fill columnOne to columnThree and the three
   * TextViews fill titleOne to titleThree, regardless of their parameter names.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inlineScrollView, LinearLayout linearContainer,
      LinearLayout relativeContainer, TextView expandableLayoutParent,
      TextView expandableLayout, TextView expandableLayoutHeader, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnOne = inlineScrollView;
    this.columnTwo = linearContainer;
    this.columnThree = relativeContainer;
    this.titleOne = expandableLayoutParent;
    this.titleTwo = expandableLayout;
    this.titleThree = expandableLayoutHeader;
    // headerBinding is a ToolbarBinding, so the toolbar's views are reached through it rather than
    // as fields here.
    this.headerBinding = toolbar;
  }
}
