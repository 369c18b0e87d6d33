/*
 * Holds three icons, a frame container, a progress bar and a label text for an image-and-progress
 * layout. Each reference is passed in by a subclass and stored once in a final field, and
 * _localFieldCount goes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView labelText;

    protected ImageProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon1, ImageView icon2, FrameLayout container, ImageView icon3,
        ProgressBar progressBar, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.container = container;
        this.icon3 = icon3;
        this.progressBar = progressBar;
        this.labelText = labelText;
    }
}
