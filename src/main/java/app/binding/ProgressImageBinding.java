/*
 * Holds typed references to six views of a layout: a frame, images, a progress bar and a text
 * view. Every field is final and set once by the protected constructor, which
 * ProgressImageBindingImpl calls with views from its mapped array. Field names need not match view
 * ids; for example, imageView2 is filled from the view with id iconImage.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView percentText;

    protected ProgressImageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                   int _localFieldCount,
                                   ImageView topImage, ImageView bottomImage, FrameLayout frame,
                                   ImageView imageView2, ProgressBar progressBar2,
                                   TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.frame = frame;
        this.imageView2 = imageView2;
        this.progressBar2 = progressBar2;
        this.percentText = percentText;
    }
}
