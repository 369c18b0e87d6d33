package app.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Image loading through Glide: resource images, drawables and remote urls into ImageViews.
 */
public class ImageLoader {

    /**
     * In dp, and converted to pixels per view, so the rounding looks the same on every screen
     * density.
     */
    private static final int ROUNDED_CORNER_DP = 8;

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Loads a url with the host context, for list and gallery items.
     */
    public void load(ImageView imageView, String url) {
        // This is tied to the stored context's lifecycle rather than the view's, unlike the static
        // loaders below.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable or raw image resource; the view keeps its previous image until it is ready.
     */
    public static void loadFallbackImage(ImageView imageView, int resId) {
        // Glide.with(imageView) ties the request to the view's fragment or activity, so the load
        // stops when that screen does.
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void loadDrawable(ImageView imageView, Drawable drawable) {
        Glide.with(imageView).load(drawable).into(imageView);
    }

    public static void loadImageDefault(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadRoundedImage(ImageView imageView, String url) {
        // CenterCrop runs first, so the corners are rounded on the cropped, view-sized bitmap.
        Glide.with(imageView).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(imageView.getContext(), ROUNDED_CORNER_DP)))
                .into(imageView);
    }

    /**
     * Cancels a pending load and empties the view.
     */
    public static void clearImage(ImageView imageView) {
        Glide.with(imageView).clear(imageView);
    }

    /**
     * Tints the image with a color resource.
     */
    public static void tintImage(ImageView imageView, int colorRes) {
        ImageViewCompat.setImageTintList(imageView,
                ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
    }
}
