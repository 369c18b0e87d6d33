package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

/**
 * Abstract data-binding class for the shop fragment, holding a title and a WebView, with inflate
 * helpers that take a parent view.
 */
public abstract class ShopFragmentBinding extends ViewDataBinding {
  public final TextView title;

  public final WebView webView;

  protected ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webView = webView;
  }

  public static ShopFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The one-argument forms call DataBindingUtil.getDefaultComponent() before delegating; the overloads that take a binding
    // component skip it.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * attachToRoot true adds the inflated root to root; false only uses root for layout parameters,
   * and the caller attaches the view later.
   */
  public static ShopFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ShopFragmentBinding)inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, _bindingComponent);
  }
}
