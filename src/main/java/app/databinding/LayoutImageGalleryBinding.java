package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.paula.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Base binding for one page of the image gallery: a title and a PhotoView.
 */
public abstract class LayoutImageGalleryBinding extends ViewDataBinding {
    // fields
    public final TextView titleText;

    public final PhotoView photoView;

    protected LayoutImageGalleryBinding(Object bindingComponent, View view, int localFieldCount,
            TextView titleText, PhotoView photoView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.photoView = photoView;
    }

    /**
     * Inflates {@link LayoutImageGalleryBinding} without a binding component.
     *
     * @param inflater the {@link LayoutInflater} to create from
     *
     * @return new {@link LayoutImageGalleryBinding}
     */
    public static LayoutImageGalleryBinding inflate(LayoutInflater inflater) {
        // The default component is fetched but not used; null is passed on.
        DataBindingUtil.getDefaultComponent();
        // Without a parent, the caller must attach the root, for example as a pager page.
        return inflate(inflater, null);
    }

    /**
     * Inflates {@link LayoutImageGalleryBinding}.
     *
     * @param inflater the {@link LayoutInflater} to create from
     * @param bindingComponent the {@link DataBindingComponent} in use, if any
     *
     * @return new {@link LayoutImageGalleryBinding}
     */
    public static LayoutImageGalleryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The view is always created detached, because the parent is null and attach is false.
        return (LayoutImageGalleryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_image_gallery, null, false, bindingComponent);
    }

}
