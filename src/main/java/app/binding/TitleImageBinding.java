/*
 * Shows a string as an image. setTitle stores the string and marks dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * re-derives every view state when either bit is set. An empty string hides the container. A
 * YouTube link shows the frame and passes the video's thumbnail URL to
 * ImageLoader.loadRoundedImage. Any other string is passed as the URL itself, and the frame is
 * hidden.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormezo.pregnancytracker.BR;

import app.util.CommonUtils;
import app.common.ImageLoader;

public class TitleImageBinding extends AbstractTitleBinding {

    private static final ViewDataBinding.IncludedLayouts bindingsInfo;
    private static final SparseIntArray viewIds;

    static {
        // With no included layouts and no id map, mapBindings collects only the three views that
        // carry binding tags, at slots 0 to 2.
        bindingsInfo = null;
        viewIds = null;
    }

    private final FrameLayout container;
    private final ImageView image;

    private long dirtyFlags = -1L;


    public TitleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingsInfo, viewIds));
    }


    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base class's frame. Zero local fields means no observable objects are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]);
        this.container = (FrameLayout) bindings[0];
        container.setTag(null);
        this.image = (ImageView) bindings[1];
        image.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial title even when
        // it is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, leaving only bit 0x2, which still
            // matches every 0x3 check in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleImage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;

        String imageUrl = null;
        boolean isTitle = false;
        boolean isYoutube = false;
        int visibilityFrame = View.VISIBLE;
        int visibilityContainer = View.VISIBLE;

        if((dirtyFlags & 0x3L) != 0) {
            // isTitle is true when the string is null or empty, and that hides the container
            // below.
            isTitle = TextUtils.isEmpty(title);
            isYoutube = CommonUtils.isYoutubeUrl(title);

            if ((dirtyFlags & 0x3L) != 0) {
                if (isTitle) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x8 marks the YouTube case; the thumbnail lookup below runs only when it is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(isYoutube) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            visibilityFrame = isYoutube ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            visibilityContainer = isTitle ? View.GONE : View.VISIBLE;
        }

        // YouTube links are shown by their thumbnail image
        if((dirtyFlags & 0x8L) != 0) {
            String id = CommonUtils.getYoutubeVideoId(title);
            imageUrl = CommonUtils.getYoutubeThumbnailUrl(id);
        }
        if((dirtyFlags & 0x3L) != 0) {
            // For a non-YouTube string the string itself is the URL, so imageUrl has its value
            // before loading whichever branch ran.
            imageUrl = isYoutube ? imageUrl : title;
        }
        if((dirtyFlags & 0x3L) != 0) {
            container.setVisibility(visibilityContainer);
            ImageLoader.loadRoundedImage(image, imageUrl);
            frame.setVisibility(visibilityFrame);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
