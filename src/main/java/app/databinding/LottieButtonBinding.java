/*
 * Binds a screen with title and subtitle text, a primary button, a progress bar, a Lottie
 * animation view and three icons, and declares two variables, currentStep and onboarding. The
 * protected fields hold the variable values, and the abstract setters are left to a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class LottieButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final NRoundSidedButton primaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  /**
   * Starts at 0, and onboarding at false, the Java defaults, until a setter runs.
   */
  protected int currentStep;

  protected boolean onboarding;

  protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, NRoundSidedButton primaryButton, TextView subtitleText,
      ProgressBar progressBar, LottieAnimationView animationView, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.animationView = animationView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
  }

  /**
   * Abstract here, so the value reaches currentStep only through a subclass implementation.
   */
  public abstract void setCurrentStep(int currentStep);

  public abstract void setOnboarding(boolean onboarding);
}
