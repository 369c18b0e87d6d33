/*
 * Abstract base holding typed references to toolbar and content views plus a nested bottom
 * navigation bar binding. ToolbarContainerBinding passes these in from its mapped slots through
 * the positional constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LayoutBottomNavigationBarBinding bottomNavigationBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView actionRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * iconBack and actionRefresh are both ImageViews, so swapping them compiles; arguments must
   * follow this parameter order.
   */
  protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBack, LayoutBottomNavigationBarBinding bottomNavigationBar, FrameLayout container,
      ImageView actionRefresh, ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.bottomNavigationBar = bottomNavigationBar;
    this.container = container;
    this.actionRefresh = actionRefresh;
    this.progressBar = progressBar;
    this.title = title;
  }
}
