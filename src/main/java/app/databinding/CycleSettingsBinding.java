/*
 * Abstract data-binding class for a cycle settings card with title, subtitle, four icons, a
 * container, a footer and a primary button. It also declares a selected variable that concrete
 * subclasses set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class CycleSettingsBinding extends ViewDataBinding {
  public final ImageView icon;

  public final NRoundSidedButton primaryButton;

  public final TextView title;

  public final LinearLayout container;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ImageView checkIcon;

  public final LinearLayout footer;

  public final CardView card;

  public final TextView subtitle;

  /**
   * Backing field for the selected binding variable; only subclasses read it.
   */
  protected boolean selected;

  protected CycleSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, NRoundSidedButton primaryButton, TextView title, LinearLayout container,
      ImageView leftIcon, ImageView rightIcon, ImageView checkIcon, LinearLayout footer,
      CardView card, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.title = title;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.checkIcon = checkIcon;
    this.footer = footer;
    this.card = card;
    this.subtitle = subtitle;
  }

  /**
   * Left to the concrete binding; callers set the selection state through this method rather than
   * through the protected field.
   */
  public abstract void setSelected(boolean selected);
}
