/*
 * Declares typed fields for a panel with a title, a message, an action button, a progress bar, an
 * animation view and three icons. It also has a bindable progress value that subclasses store and
 * apply through setProgress. The constructor only stores the views in its own parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final NRoundSidedButton actionButton;

  /**
   * Animation view from the Lottie library, shown in the same panel as the progress bar.
   */
  public final LottieAnimationView animationView;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final TextView messageText;

  public final ProgressBar progressBar;

  /**
   * Written only through setProgress; its effect on the views is up to the subclass.
   */
  protected int progress;

  public final TextView titleText;

  /**
   * titleText comes first here although it is declared last, so subclasses must pass arguments in
   * this order.
   */
  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, NRoundSidedButton actionButton, TextView messageText,
      ProgressBar progressBar, LottieAnimationView animationView, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  public abstract void setProgress(int progress);
}
