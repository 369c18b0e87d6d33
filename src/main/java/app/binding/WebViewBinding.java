/*
 * Holds typed references to the views of the layout LayoutResources.fragmentContentWeb: a WebView,
 * a ProgressBar and the binding of an included error layout. Fields are final and set once by the
 * protected constructor, which WebViewBindingImpl calls. The three-argument inflate forwards with
 * a null binding component to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * WebViewBindingImpl dereferences this field without a null check in invalidateAll and
     * hasPendingBindings, so that subclass needs the include to be present.
     */
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    protected WebViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                             int _localFieldCount,
                             ErrorLayoutBinding errorLayout, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WebViewBinding) inflateInternal(inflater, com.tormezo.pregnancytracker.LayoutResources.fragmentContentWeb, root,
                attachToRoot, bindingComponent);
    }
}
