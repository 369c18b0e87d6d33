/*
 * Screen that shows one article by id: it loads the stored copy first and fetches from the API
 * only when none is stored or when refresh is pressed. A fetched article is saved, then rendered
 * as a title, an optional header image and content in which iframe shortcodes become tappable
 * media rows between WebView segments. Fetch errors pass through ErrorTransformer, and the error
 * handler falls back to the stored copy before showing the error view or a snackbar. Links inside
 * the content open in WebUrlViewActivity, and page scripts can scroll the screen through the
 * Android bridge.
 */
package com.tormezo.pregnancytracker.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.binding.AbstractTitleBinding;
import app.binding.ImageScrollBinding;
import app.util.CommonUtils;
import app.common.ImageLoader;
import app.common.ProgressDialogHelper;

import com.tormezo.pregnancytracker.AppCallbacks;
import com.tormezo.pregnancytracker.LayoutResources;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.StringResources;
import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.rest.ErrorTransformer;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.data.rest.RestResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ArticleDetailActivity extends BaseActivity {

    @Inject
    RestApi restApi;
    @Inject
    ArticleStore articleDao;

    private String articleId;
    private ImageScrollBinding binding;
    /**
     * Header image URL from the intent; displayArticle shows this URL, not one taken from the
     * article.
     */
    private String imageUrl;
    private ProgressDialogHelper loadingController;
    /**
     * Null until an article is loaded or read from the store; shareArticle does nothing while it
     * is null.
     */
    private Article article;

    //=========== View Click Methods =======================================================================================
    private void onMediaClick(String mediaUrl, View v){

        openUrl(mediaUrl);
    }

    //=========== View Subscribe Methods ===================================================================================
    private void hideLoading() {

        loadingController.setLoading(false);
    }

    /**
     * Runs on the main thread through ErrorTransformer. The intent's id is set on the article
     * before saving, so the store key matches what loadArticle looks up later.
     */
    private void onArticleLoaded(RestResponse response){

        if(response == null || response.isError() || response.getData() == null) {

            showSnackbar(StringResources.serviceError);

        }
        else{

            //get the article
            article = (Article) response.getData();

            article.setArticleId(articleId);

            //save new article
            articleDao.saveArticle( article );

            //now show the article
            displayArticle();
        }

    }

    /**
     * The message is the string ErrorTransformer chose, so equality with the network-error string
     * marks a connection failure and shows the retry view; any other message goes to a snackbar.
     */
    private void onArticleLoadError(Throwable error){

        //when it fails it tries to load locally
        Article weekPage = articleDao.getArticle(articleId);
        if(weekPage != null){
            article = (Article) weekPage;

            displayArticle();
        }
        else{
            //show the error
            if(error.getLocalizedMessage().equals( ErrorTransformer.getNetworkErrorMessage(this))){
                binding.errorLayout.errorView.setVisibility(View.VISIBLE);
            } else {
                showSnackbarMessage(error.getLocalizedMessage());
                error.printStackTrace();
            }
        }

    }

    //============= View onClick Methods ====================================================================================

    private void onBackClick(View v){
        onBackPressed();
    }

    private void onRefreshClick(View v){
        refreshArticle();
    }

    private void onShareClick(View v){

        shareArticle();

    }

    /**
     * Content views are removed first so that a refresh does not append a second copy.
     */
    private void displayArticle(){

        // title
        if (!TextUtils.isEmpty(article.getPostTitle())) {
            binding.titleText.setText(CommonUtils.fromHtml(article.getPostTitle()));
        }
        else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.contentLayout.removeAllViews();

        displayImage(imageUrl);

        displayContent(article.getPostContent());
    }

    /**
     * Trace: A[iframe src="u"]B matches [iframe src="u"], the src value u goes into mediaList and
     * the shortcode becomes the marker, giving A#MEDIA#B. Splitting gives A and B, so the views
     * are web view A, media row u, web view B. Shortcodes without a quoted src stay in the HTML.
     */
    private void displayContent(String contentHtml) {

        String content = contentHtml;
        List<String> mediaList = new ArrayList<>();

        // The lazy match stops at the first closing bracket, so each shortcode is matched on its
        // own.
        Pattern pattern = Pattern.compile("\\[iframe(.*?)\\]");
        Matcher matcher = pattern.matcher(content);
        // The matcher reads the original text, so replacing inside content does not shift later
        // matches.
        while (matcher.find()) {
            String iframe = matcher.group(0);
            if (iframe.contains("src")) {
                String[] parts = iframe.split("]", 2);
                if (parts[0].contains("src=\"")) {
                    parts = parts[0].split("src=\"",2);
                    if (parts[1].contains("\"")) {
                        parts = parts[1].split("\"", 2);
                        mediaList.add(parts[0]);
                        content = content.replace(iframe, "#MEDIA#");
                    }
                }
            }
        }

        // A negative limit keeps trailing empty strings, so media at the very end of the content is
        // still added.
        String[] contents = content.split("#MEDIA#", -1);

        int mediaIndex = 0;
        // Each segment is followed by the next media URL, pairing the k-th marker with the k-th
        // URL.
        for (String contentH : contents) {
            addWebView(contentH);

            if (mediaIndex < mediaList.size()) {
                addMediaView(mediaList.get(mediaIndex));
                mediaIndex++;
            }
        }
    }

    private void openUrl(String url) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    //retry loading same resource
    private void refreshArticle(){

        //it will force all data to be loaded from REST
        fetchArticle();
    }

    private void shareArticle(){

        if(article == null) return;

        // share article
        String shareTitle = article.getPostTitle();
        String shareText = this.getString(StringResources.shareText) +"\n\n" + article.getPostTitle() + "\n\n"+ article.getUrl();
        startActivity( CommonUtils.createShareIntent(shareTitle, shareText) );
    }

    /**
     * Each media URL appears as a titled row, and tapping its frame opens the URL with
     * ACTION_VIEW.
     */
    private void addMediaView(String mediaUrl){

        if(TextUtils.isEmpty(mediaUrl)) return;

        AbstractTitleBinding itemBinding = (AbstractTitleBinding) DataBindingUtil.inflate(getLayoutInflater(), LayoutResources.layoutTitle, null, false);
        itemBinding.setTitle(mediaUrl);

        binding.contentLayout.addView(itemBinding.getRoot());

        //set listener

        itemBinding.frame.setOnClickListener((v) -> onMediaClick(mediaUrl, v));

    }

    /**
     * Each segment gets its own WebView with JavaScript on and the Android bridge, wrapped in a
     * page that applies the bundled font and the link colour.
     */
    private void addWebView(String htmlText) {

        if(TextUtils.isEmpty(htmlText)) return;

        WebView view = new WebView(this);
        view.setBackgroundColor(Color.WHITE);
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //apply font type
        String webContent = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Light.ttf\")} a {color:#30BFBF; text-decoration:none} body {font-family: MyFont;}</style></head><body>"
                + htmlText
                + "</body></html>";

        view.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);

        //open links in the in-app web viewer
        view.setWebViewClient(new WebViewClient() {
            // Every link tap opens WebUrlViewActivity with reload and share on, and returning true
            // keeps this WebView on the article content.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                startActivity(WebUrlViewActivity.createIntentWithOptions(ArticleDetailActivity.this, url, null, true, true));

                return true;
            }

            // Newer platform callback; it forwards the URL to the string overload so both follow
            // the same rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        view.addJavascriptInterface(new ScrollBridge(this), "Android");
        binding.contentLayout.addView(view);

    }

    /**
     * The header uses the view named closeIcon, which is hidden when no URL was passed.
     */
    private void displayImage(String imageUrl) {
        if(TextUtils.isEmpty(imageUrl)) {
            binding.closeIcon.setVisibility(View.GONE);
        }
        else {
            binding.closeIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDefault(binding.closeIcon, imageUrl);
        }
    }

    /**
     * Uses the stored copy first and the network only when nothing is stored. The error view is
     * hidden before each attempt.
     */
    private void loadArticle(){

        binding.errorLayout.errorView.setVisibility(View.GONE);

        article = articleDao.getArticle(articleId);
        if (article == null) {
            fetchArticle();
        } else {
            displayArticle();
        }
    }

    /**
     * Always goes to the network. doOnTerminate hides the spinner whether the stream completes or
     * fails.
     */
    private void fetchArticle(){

        loadingController.setLoading(true);

        disposables.add(

                restApi.getArticle(articleId)
                        .compose( new ErrorTransformer(this, "getArticleDetail", articleId) )
                        .doOnTerminate(this::hideLoading)
                        .subscribe(
                                response -> onArticleLoaded((RestResponse) response),
                                error -> onArticleLoadError((Throwable) error)
                        )
        );

    }

    /**
     * readIntentExtras requires only the id; a null imageUrl just hides the header image.
     */
    public static Intent createIntent(Context context, String articleId, String imageUrl){

        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        intent.putExtra(KEY_POST_IMAGE_URL, imageUrl);

        return intent;
    }

    /**
     * Returns false when no article id was passed, and onCreate then finishes the screen.
     */
    private boolean readIntentExtras(){

        articleId = getIntent().getStringExtra(KEY_ARTICLE_ID);
        imageUrl = getIntent().getStringExtra(KEY_POST_IMAGE_URL);

        return !TextUtils.isEmpty(articleId);
    }

    @Override
    protected void onSetup() {

        PTInjector.INSTANCE.ptComponent().inject(this);
    }

    @Override
    protected boolean shouldReloadOnStart() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!readIntentExtras()){
            finish();
            return;
        }

        Context context = this;

        // If inflating the layout fails with a message naming WebView, the app-level handler is
        // told; the screen closes after any inflation failure.
        try {
            binding = DataBindingUtil.setContentView(this, LayoutResources.layoutArticleDetail);
        } catch (Exception e) {

            if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("WebView"))) {

                AppCallbacks.WebViewErrorHandler errorHandler = AppCallbacks.webViewErrorHandler;

                if (errorHandler != null) {
                    errorHandler.onWebViewError(this);
                }
            }
            finish();
            return;
        }

        loadingController = new ProgressDialogHelper(this);

        // Retry reloads only when the device has internet; otherwise the tap does nothing.
        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.hasInternetAccess(context)) {
                    loadArticle();
                }
            }
        });
        loadArticle();

        binding.iconImage.setOnClickListener((view) -> onBackClick(view));
        binding.topImage.setOnClickListener((view) -> onRefreshClick(view));
        binding.bottomImage.setOnClickListener((view) -> onShareClick(view));
    }

    private static final String KEY_ARTICLE_ID = "extra_article_id";
    private static final String KEY_POST_IMAGE_URL = "extra_image_url";

    //JavaScript Interface implementation
    private class ScrollBridge {
        private Context context;

        public ScrollBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void scrollTo(int x, int y) {

            // Page coordinates are in CSS pixels, and multiplying by density gives screen pixels:
            // density 2.0 and y 300 give 600.
            int scrollX = (int) (x * context.getResources().getDisplayMetrics().density);
            int scrollY = (int) (y * context.getResources().getDisplayMetrics().density);

            // Scrolling has to run on the main thread. The extra 50 pixels move the target further
            // down, so y 600 scrolls to 650.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    if (binding == null) {
                        return;
                    }
                    binding.scrollView.scrollTo(scrollX, scrollY+50);
                }
            });

        }
    }
}
