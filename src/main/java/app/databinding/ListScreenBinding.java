/*
 * Stores nine views handed in by a subclass constructor as public final fields, so callers reach
 * them without lookups; the superclass receives the binding component, root and local field count
 * first. Nothing here binds data or tracks dirty state; that stays with subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.menstrualcycletfapp.ui.view.NoAutoFocusScrollView;

public abstract class ListScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final NRoundSidedButton actionButton;

  @NonNull
  public final FrameLayout contentFrame;


  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final NoAutoFocusScrollView scrollContainer;

  @NonNull
  public final FrameLayout overlayLayout;

  /**
   * Each argument goes straight to the field of the same name in declaration order. A subclass
   * that passes two same-typed views in swapped positions would assign them to the wrong fields,
   * and the compiler only catches a swap when the types differ.
   */
  protected ListScreenBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconView,
      @NonNull TextView titleView,
      @NonNull NRoundSidedButton actionButton,
      @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView recyclerList,
      @NonNull NoAutoFocusScrollView scrollContainer,
      @NonNull FrameLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerList = recyclerList;
    this.scrollContainer = scrollContainer;
    this.overlayLayout = overlayLayout;
  }

}
