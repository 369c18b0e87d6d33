/*
 * Exposes the title text view of the first intro layout, with two inflate overloads that inflate
 * the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class Intro1Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected Intro1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static Intro1Binding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent() is unused; null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static Intro1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is not attached, so the caller must add it to a view hierarchy before it can be
    // shown.
    return ViewDataBinding.<Intro1Binding>inflateInternal(inflater, R.layout.layout_intro_1, null, false, component);
  }
}
