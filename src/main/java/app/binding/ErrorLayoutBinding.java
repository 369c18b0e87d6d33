package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the offline layout included by the web and article screens: the error panel and
 * its retry button.
 */
public abstract class ErrorLayoutBinding extends ViewDataBinding {
    /**
     * Both views come from the inflated layout. They are set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final FrameLayout errorView;
    @NonNull
    public final ImageView retryButton;

    protected ErrorLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                 int _localFieldCount, FrameLayout errorView, ImageView retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.retryButton = retryButton;
    }
}
