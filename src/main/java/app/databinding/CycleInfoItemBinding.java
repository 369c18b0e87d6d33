/*
 * Abstract binding for an item view with one icon and four text labels. The constructor stores the
 * views a concrete subclass finds. How the active flag reaches those views is left to the
 * subclass's setActive, and mActive is the protected field available to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CycleInfoItemBinding extends ViewDataBinding {
  protected boolean mActive;

  public final ImageView iconView;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  protected CycleInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelFour, TextView labelOne, TextView labelThree,
      TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  /**
   * Implemented by subclasses, which decide how the flag changes the views.
   */
  public abstract void setActive(boolean active);
}
