/*
 * Carries typed references to the views of a selector layout: three SelectorLayout views, three
 * icons, five rows and a divider. It declares no inflate methods, so instances only come from a
 * subclass that passes the views to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout;

public abstract class SelectorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SelectorLayout selector1;

  @NonNull
  public final SelectorLayout selector2;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final SelectorLayout selector3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional. The three selectors share a type, as do the three icons and the five
   * rows, so the caller's order alone decides which view each field holds.
   */
  protected SelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectorLayout selector1, SelectorLayout selector2, LinearLayout row1,
      SelectorLayout selector3, ImageView icon1, ImageView icon2, ImageView icon3,
      LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selector1 = selector1;
    this.selector2 = selector2;
    this.row1 = row1;
    this.selector3 = selector3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.divider = divider;
  }
}
