/*
 * Declares the binding type for fragment_web_view. It exposes a WebView and an included card
 * layout, which is held as a TwoTitleCardBinding in the toolbar field. Both inflate overloads take
 * a parent and an attach flag and end in inflateInternal; the shorter one passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  public final TwoTitleCardBinding toolbar;

  public final WebView webView;

  /**
   * toolbar is a binding object, not a view, so the card's views are reached through its own
   * fields.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoTitleCardBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }
}
