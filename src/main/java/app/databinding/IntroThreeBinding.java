/*
 * Declares the binding type for layout_intro_3. It has no view fields, so it only inflates the
 * layout; the root is available through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class IntroThreeBinding extends ViewDataBinding {
  protected IntroThreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IntroThreeBinding inflate(LayoutInflater inflater) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static IntroThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_intro_3, null, false, component);
  }
}
