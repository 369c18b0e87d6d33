/*
 * Abstract data-binding class for a web page shown in a card with a close icon;
 * WebViewFragmentBinding fills its three views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ImageView actionClose;

  public final CardView cardView;

  public final WebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionClose, CardView cardView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.cardView = cardView;
    this.webView = webView;
  }
}
