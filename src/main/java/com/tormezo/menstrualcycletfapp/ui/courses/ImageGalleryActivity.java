/*
 * Shows a swipeable full-screen gallery of images with optional HTML captions. createIntent packs
 * the URLs, captions and start index into extras. onCreate reads them back, closes at once when
 * there are no URLs, and moves an out-of-range start index to 0. It then gives a ViewPager an
 * adapter that builds one page per URL. Tapping a photo toggles its caption, any zoom hides it,
 * and tapping imageView closes the gallery.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.common.ImageLoader;
import app.databinding.CoursePagerBinding;
import app.databinding.LayoutImageGalleryBinding;
import app.util.CommonUtils;

import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.paula.R;

public class ImageGalleryActivity extends BaseActivity {
    private CoursePagerBinding binding;
    private String[] imageUrls;
    private String[] captions;
    private int currentIndex;

    /**
     * The extra keys must match those read in readExtras. Captions may be null or shorter than the
     * URL array, and the adapter handles both cases.
     */
    public static Intent createIntent(Context context, String[] imageUrls, String[] captions, int currentIndex) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("extra_urls", imageUrls);
        intent.putExtra("extra_captions", captions);
        intent.putExtra("extra_current_index", currentIndex);
        return intent;
    }

    /**
     * Only the URL array decides success, and a null or empty array returns false. Captions and
     * index are checked later.
     */
    private boolean readExtras() {
        imageUrls = getIntent().getStringArrayExtra("extra_urls");
        captions = getIntent().getStringArrayExtra("extra_captions");
        // The index defaults to 0 when the extra is missing.
        currentIndex = getIntent().getIntExtra("extra_current_index", 0);
        return (imageUrls != null && imageUrls.length > 0);
    }

    private void closeGallery(View view) {
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Course image gallery";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes before any layout is set, so an empty gallery never inflates
        // views.
        if (!readExtras()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_gallery);
        // Example: index 5 with 3 URLs, or index -1, both fall back to the first image.
        if (currentIndex < 0 || currentIndex >= imageUrls.length) {
            currentIndex = 0;
        }
        binding.pager.setAdapter(new ImagePagerAdapter(this, imageUrls, captions));
        binding.pager.setCurrentItem(currentIndex);

        binding.imageView.setOnClickListener(view -> closeGallery(view));

    }

    private static class ImagePagerAdapter extends PagerAdapter {
        private String[] urls;
        private String[] captions;
        private Context context;
        private ImageLoader imageLoader;

        public ImagePagerAdapter(Context context, String[] urls, String[] captions) {
            this.context = context;
            this.urls = urls;
            this.captions = captions;
            imageLoader = new ImageLoader(this.context);
        }

        /**
         * Inflates a new page for each call. The URL's extension decides which loader fetches the
         * image.
         */
        private View createPage(int position) {
            final LayoutImageGalleryBinding binding = LayoutImageGalleryBinding.inflate(LayoutInflater.from(context));
            boolean isSvg = false;

            if (!TextUtils.isEmpty(urls[position])) { //check if image is svg
                try {
                    String url = urls[position];
                    // The extension keeps its dot, so "a/img.SVG" gives ".SVG", which matches
                    // without regard to case. A URL with no dot makes lastIndexOf return -1, and
                    // substring(-1) throws, which the catch turns into isSvg = false. A dot
                    // earlier in the URL gives a longer suffix that is not ".svg".
                    String ext = url.substring(url.lastIndexOf("."));
                    isSvg = ext.equalsIgnoreCase(".svg");

                } catch (Exception e) {
                    // isSvg is false on any exception
                }
            }

            // The flag set above chooses between ImageLoader.loadImageDefault and imageLoader.load for this
            // URL.
            if (isSvg) {
                // SVG URLs go through the static loadImageDefault. All others use this adapter's
                // ImageLoader instance.
                ImageLoader.loadImageDefault(binding.photoView, urls[position]);
            } else {
                imageLoader.load(binding.photoView, urls[position]);
            }

            // The caption is hidden when the array is missing, too short for this position, or has
            // an empty entry.
            if (captions == null || captions.length <= position || TextUtils.isEmpty(captions[position])) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                CommonUtils.setHtmlText(binding.titleText, captions[position]);
                binding.titleText.setVisibility(View.VISIBLE);
            }
            // Lets a long caption scroll inside its view.
            binding.titleText.setMovementMethod(new ScrollingMovementMethod());
            binding.photoView.setOnClickListener(v -> toggleCaption(binding, v));
            // Every scale change hides the caption, and zooming never shows it again. Only a tap
            // does.
            binding.photoView.setOnScaleChangeListener((scaleFactor, scaleX, scaleY) -> hideCaptionOnZoom(binding, scaleFactor, scaleX, scaleY));
            return binding.getRoot();
        }

        /**
         * A VISIBLE caption becomes INVISIBLE. Any other state, GONE included, becomes VISIBLE.
         */
        private static void toggleCaption(LayoutImageGalleryBinding binding, View view) {
            if (binding.titleText.getVisibility() == View.VISIBLE) {
                binding.titleText.setVisibility(View.INVISIBLE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }

        private static void hideCaptionOnZoom(LayoutImageGalleryBinding binding, float scaleFactor, float scaleX, float scaleY) {
            if (binding.titleText.getVisibility() == View.VISIBLE) {
                binding.titleText.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * object is the page view that instantiateItem returned, so it can be removed directly.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(position);
            container.addView(page);
            return page;
        }

        /**
         * Matches by identity because instantiateItem uses the page view itself as the key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
