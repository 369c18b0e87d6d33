/*
 * Holds references for a day screen with name and message SelectorLayouts, matching arrow icons
 * and layouts, plus an included toolbar binding. It has no inflate factory, so instances come only
 * from a subclass constructor that supplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class DaySelectorsBinding extends ViewDataBinding {
  @NonNull
  public final SelectorLayout nameSelector;

  @NonNull
  public final SelectorLayout messageSelector;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final ImageView messageArrow;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * A nested binding for the included toolbar, not a view; its root view is reached through
   * getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  protected DaySelectorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectorLayout nameSelector, SelectorLayout messageSelector, ImageView nameArrow,
      ImageView messageArrow, LinearLayout nameLayout, LinearLayout messageLayout,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameSelector = nameSelector;
    this.messageSelector = messageSelector;
    this.nameArrow = nameArrow;
    this.messageArrow = messageArrow;
    this.nameLayout = nameLayout;
    this.messageLayout = messageLayout;
    this.toolbarBinding = toolbarBinding;
  }
}
