/*
 * Holds a progress screen's views, including a progress bar and an animation view. It also keeps a
 * protected progress value that concrete subclasses set through the abstract setProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

  public abstract class LottieProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  protected int mProgress;

  /**
   * Argument order differs from field order: the two text views come first and the icons last.
   */
  protected LottieProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, ProgressBar progressbar,
      LottieAnimationView animationView, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.progressBar = progressbar;
    this.animationView = animationView;
  }

  /**
   * Abstract here; a subclass decides how the int is stored in mProgress and applied to the views.
   */
  public abstract void setProgress(int progress);

  }
