/*
 * Abstract data-binding class for the intro layout. It exposes no views or variables, only inflate
 * helpers that build the layout without a parent, leaving the caller to attach the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class IntroBinding extends ViewDataBinding {
  protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IntroBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static IntroBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (IntroBinding)inflateInternal(inflater, R.layout.layout_intro_2, null, false, _bindingComponent);
  }
}
