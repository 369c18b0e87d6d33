/*
 * Shows one course's content one page at a time, where a page is a chapter (topic index 0) or one
 * of its topics, rendered as HTML in a WebView. The chapter list comes from the launching intent
 * or, when absent, from a course request; a page is then picked by restoreSelection and fetched by
 * loadChapterContent, and showChapterContent renders it. Chapter and topic positions are looked up
 * by their index fields in the shared chapters list, which several methods sort in place. Progress
 * is written to CoursePreferences as pages are left, and the bookmark marks the next unfinished
 * page. An overview panel lists every chapter and topic for direct jumps.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.cycle.CycleHelper;

import app.common.DisplayUtils;
import app.common.ImageLoader;
import app.common.JsonUtils;
import app.common.ProgressDialogHelper;

import app.databinding.CollapsingToolbarBinding;
import app.databinding.SyllabusChapterMenuBinding;
import app.databinding.SyllabusChapterTopicMenuBinding;

import logging.Logger;

import com.bumptech.glide.Glide;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ErrorHandlingTransformer;
import com.tormezo.menstrualcycletfapp.rest.request.CourseChapterRequest;
import com.tormezo.menstrualcycletfapp.rest.response.CourseChapterResponse;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.WebUrlViewActivity;
import com.tormezo.paula.R;

import org.parceler.Parcels;

import io.codetail.animation.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.Component;

/**
 * Chapter navigation state lives in chapterIndex and topicIndex; every navigation path changes
 * them and then calls loadChapterContent, which reads them again when the response arrives.
 */
public class ChapterActivity extends BaseActivity {

    /**
     * Stores completion flags, the bookmark and the cached course version per course id.
     */
    @Inject
    CoursePreferences coursePreferences;
    @Inject
    UserManager userManager;
    /**
     * Supplies both the full course request and the per-page content request.
     */
    @Inject
    ApiRouter courseService;

    /**
     * Must be positive; readIntentExtras rejects 0, the value used when the extra is missing.
     */
    private int courseId;
    /**
     * Matches Course.Chapter.getIndex(), not a list position; values of 0 or less are replaced in
     * restoreSelection.
     */
    private int chapterIndex;
    /**
     * 0 selects the chapter page itself; a positive value matches a topic's getIndex() within the
     * current chapter.
     */
    private int topicIndex;
    private int courseVersion;
    /**
     * Sorted in place by renderChapterList and updateBookmark, so the lookup helpers see the same
     * order.
     */
    private ArrayList<Course.Chapter> chapters;
    private CollapsingToolbarBinding binding;
    /**
     * Built in code rather than inflated and placed inside bottomLayout, so it exists before
     * resetCacheIfOutdated clears its cache.
     */
    private WebView webView;

    /**
     * Set when fresh content arrives and cleared in onPageFinished, so the fade-in runs once per
     * loaded page.
     */
    private boolean shouldAnimateContent = false;
    private Animation fadeInAnimation;

    /**
     * Points at the next unfinished chapter and topic; rows matching it get the "current" style in
     * the overview.
     */
    private CourseCompleteHistory.Bookmark bookmark;
    private ProgressDialogHelper loadingIndicator;

    @Override
    public void finish() {
        saveCompletion();
        super.finish();
    }

    @Override
    protected String getScreenName() {
        return "Chapter";
    }

    @Override
    protected void initContent() {
        // Injection is skipped when no app component exists, leaving the three injected fields
        // null.
        if (Injector.INSTANCE.appComponent() != null) {
            DaggerChapterActivity_ChapterComponent.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    public void onBackPressed() {
        // While the overview is shown, back closes it instead of leaving the screen; the container
        // stays VISIBLE until the hide animation ends.
        if (binding != null && binding.includedToolbar.shadowContainer.getVisibility() == View.VISIBLE) {
            hideOverview();
        } else
            super.onBackPressed();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a course id there is nothing to load, so the screen closes before any view is
        // created.
        if (!readIntentExtras()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chapter);
        applyWindowInsets(binding.getRoot());

        loadingIndicator = new ProgressDialogHelper(this);
        // Tints the loading indicator with a color derived from the current user's info.
        loadingIndicator.setThemeColor(CycleHelper.progressRawForUser(userManager.getUserInfo()));

        // setup
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_chapter);
        // Views are made visible at animation start, because loadChapterContent hid them before
        // the request so the new page fades in rather than swapping abruptly.
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.scrollContainer.setVisibility(View.VISIBLE);
                binding.iconShare.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The bookmark must be loaded before restoreSelection and the overview rows, both of which
        // read it; a missing stored bookmark becomes a new empty one.
        bookmark = coursePreferences.getBookmark(courseId);
        if (bookmark == null) {
            bookmark = new CourseCompleteHistory.Bookmark();
        }

        setupControls();
        // setupWebView runs before navigation because resetCacheIfOutdated uses webView.
        setupWebView();
        setupButtons();

        // navigate
        if (chapters != null && !chapters.isEmpty()) {
            // Intent-supplied chapters are used directly; only when the list is null or empty is
            // the course fetched, and its response follows the same path.
            resetCacheIfOutdated();
            restoreSelection();
        } else
            loadCourse();
    }

    private void closeActivity(View view) {
        finish();
    }

    private void onOverviewClicked(View view) {
        showOverview();
    }

    /**
     * Reads all launch extras; chapter and topic default to 0, which restoreSelection later
     * replaces with the bookmark, and the version defaults to 1.
     */
    private boolean readIntentExtras() {
        courseId = getIntent().getIntExtra("extra_course_id", 0);
        chapters = Parcels.unwrap(getIntent().getParcelableExtra("extra_chapters"));
        chapterIndex = getIntent().getIntExtra("extra_chapter_index", 0);
        topicIndex = getIntent().getIntExtra("extra_topic_index", 0);
        courseVersion = getIntent().getIntExtra("extra_course_version", 1);

        return courseId > 0;
    }

    /**
     * Touching the content while the overview is open closes it and consumes the touch so it
     * doesn't scroll the page.
     */
    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        if (binding.includedToolbar.shadowContainer.getVisibility() == View.VISIBLE) {
            hideOverview();
            return true;
        }

        return false;
    }

    /**
     * iconMenu triggers back handling, iconClose opens the overview and iconBack closes it;
     * hideOverview and showOverview switch which of these is visible.
     */
    private void setupControls() {
        binding.iconMenu.setOnClickListener(this::onBackClicked);
        binding.iconClose.setOnClickListener(this::onOverviewClicked);
        binding.iconBack.setOnClickListener(this::onOverviewCloseClicked);
        binding.scrollContainer.setOnTouchListener(this::onContentTouch);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = new WebView(this);
        webView.setBackgroundColor(Color.WHITE);

        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the page to call JsBridge; links the page opens are routed
        // through the WebViewClient set in showChapterContent.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);

        // Cleared first so bottomLayout only ever holds this one WebView.
        binding.bottomLayout.removeAllViews();
        binding.bottomLayout.addView(webView);
    }

    private void setupButtons() {
        // contentLayout steps back, titleText steps forward, topBarLayout leaves the screen and
        // addLayout toggles the course-complete state.
        binding.contentLayout.setOnClickListener(this::onPreviousClicked);
        binding.titleText.setOnClickListener(this::onNextClicked);
        binding.topBarLayout.setOnClickListener(this::onHomeClicked);
        binding.addLayout.setOnClickListener(this::onCompleteClicked);
    }

    private void setupOverview() {
        // Called once from restoreSelection; later refreshes of the list come from
        // renderChapterList in showChapterContent.
        ImageLoader.loadFallbackImage(binding.includedToolbar.iconOne, R.raw.icon_all_courses);
        ImageLoader.loadFallbackImage(binding.includedToolbar.iconTwo, R.raw.icon_course_overview);
        ImageLoader.loadFallbackImage(binding.includedToolbar.iconThree, R.raw.icon_table_of_content);

        binding.includedToolbar.shadowView.setShadowColor(ContextCompat.getColor(this, R.color.course_overview_shadow));
        // The overview's shadow container swallows every touch so nothing beneath it reacts while
        // it is shown.
        binding.includedToolbar.shadowContainer.setOnTouchListener(ChapterActivity::consumeTouch);
        // layoutTop closes with result code 51, layoutMiddle closes without setting a result.
        binding.includedToolbar.layoutTop.setOnClickListener(this::onCloseWithResult);
        binding.includedToolbar.layoutMiddle.setOnClickListener(this::closeActivity);

        renderChapterList(chapters);
    }

    @SuppressWarnings("unchecked")
    private void loadCourse() {
        // doFinally hides the indicator after success, failure or disposal alike, and adding to
        // disposables ties the request to the activity's subscriptions.
        loadingIndicator.setLoading(true);
        disposables.add(courseService
                .getCourse(courseId)
                .compose(new ErrorHandlingTransformer<>(this, "getCourse", String.valueOf(courseId)))
                .doFinally(this::hideLoadingAfterCourse)
                .subscribe(this::onCourseResponse, this::onCourseError)
        );
    }

    private void hideLoadingAfterCourse() {
        loadingIndicator.setLoading(false);
    }

    /**
     * A successful response with chapters replaces the list and the course version, then follows
     * the same route as intent-supplied chapters; an empty chapter list closes the screen, and a
     * success without data only shows an error and logs it.
     */
    private void onCourseResponse(RestResponse<Course> response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                Course course = response.getData();
                chapters = course.getChapters();
                if (chapters != null && !chapters.isEmpty()) {
                    courseVersion = course.getVersion();
                    resetCacheIfOutdated();
                    restoreSelection();
                } else {
                    showToast(R.string.error_chapter_not_found);
                    finish();
                }
            } else {
                showToast(R.string.error_server);
                DisplayUtils.logApiError("getCourse", String.valueOf(courseId), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } else
            showToast(response.getMessage());
    }

    private void onCourseError(Throwable error) {
        showToast(error.getLocalizedMessage());
        Logger.logError(new Exception("---API error: ", error));
    }

    /**
     * The topic id is 0 for topic index 0 or an unknown topic, so the request then asks for the
     * chapter page.
     */
    private void loadChapterContent() {
        int chapterId = getChapterId(chapterIndex);
        int topicId = getTopicId(chapterIndex, topicIndex);

        // An index with no chapter (for example, stepping past the last chapter) shows a dialog
        // instead of requesting content; its dismissal logs the course id and index.
        if (chapterId <= 0) {
            new AlertDialogFragment.Builder(this)
                    .setMessage(R.string.error_chapter_not_found)
                    .setPositiveButton(R.string.action_ok, null)
                    .setOnDismissListener(this::reportChapterNotFound)
                    .show();
            return;

        } else {
            // Hidden until the fade-in animation starts, so old content isn't seen while the new
            // page loads.
            binding.scrollContainer.setVisibility(View.INVISIBLE);
            binding.appBarLayout.setExpanded(true);

            ImageLoader.clearImage(binding.iconShare);

            binding.descriptionText.setVisibility(View.INVISIBLE);

            loadingIndicator.setLoading(true);
            // The request body is captured by the subscriber so a data-less response can be logged
            // with the exact ids sent.
            CourseChapterRequest body = new CourseChapterRequest(
                    courseId,
                    chapterId,
                    topicId);

            disposables.add(courseService
                    .getCourseChapterContent(body)
                    .compose(new ErrorHandlingTransformer<>(this, "getCourseChapterContent", JsonUtils.toJson(body)))
                    .doFinally(this::hideLoadingAfterChapter)
                    .subscribe(response -> onChapterResponse(body, response), this::onChapterError)
            );
        }
    }

    private void reportChapterNotFound() {
        DisplayUtils.logException(new Exception("Chapter not found: course:" + courseId + ", index:" + chapterIndex));
    }

    private void hideLoadingAfterChapter() {
        loadingIndicator.setLoading(false);
    }

    private void onChapterResponse(CourseChapterRequest requestBody, RestResponse<CourseChapterResponse> response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Forces the fade-in in onPageFinished even if the scroll container is already
                // visible.
                shouldAnimateContent = true;
                showChapterContent(response.getData());
            } else {
                showToast(R.string.error_server);
                DisplayUtils.logApiError("getCourseChapterContent", JsonUtils.toJson(requestBody), new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
            }
        } else {
            showToast(response.getMessage());
        }
    }

    private void onChapterError(Throwable error) {
        showToast(error.getLocalizedMessage());
        Logger.logError(new Exception("---API error: ", error));
    }

    private void showChapterContent(CourseChapterResponse response) {
        // Does nothing if the content is empty or the WebView is missing; the header, footer and
        // WebView then keep showing the previous page.
        if (response != null && !TextUtils.isEmpty(response.getContent()) && webView != null) {
            CoordinatorLayout.LayoutParams appbarLayoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();

            // adjust header layout
            appbarLayoutParams.height = DisplayUtils.dpToPx(this, topicIndex > 0 ? 140.0F : 360.0F);
            binding.appBarLayout.setLayoutParams(appbarLayoutParams);

            binding.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, topicIndex > 0 ? 15 : 30);
            binding.descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, topicIndex > 0 ? 22 : 25);
            binding.footerLayout.setPadding(
                    binding.footerLayout.getPaddingLeft(),
                    binding.footerLayout.getPaddingTop(),
                    binding.footerLayout.getPaddingRight(),
                    DisplayUtils.dpToPx(this, topicIndex > 0 ? 16.0F : 30.0F));

            ImageLoader.loadImageDefault(binding.iconShare, response.getBgImageUrl());

            String caption;
            // Examples: chapter 3 with topic 0 gives "- 3 -"; chapter 3 with topic 2 gives "- 3.2
            // -".
            if (topicIndex <= 0) {
                caption = String.valueOf(chapterIndex);
            } else {
                caption = chapterIndex + "." + topicIndex;
            }
            binding.captionText.setText("- " + caption + " -");
            binding.descriptionText.setText(getTopicTitle(chapterIndex, topicIndex));

            // The previous control is hidden only on chapter 1's own page, where onPreviousClicked
            // would otherwise fall back to leaving the screen.
            binding.contentLayout.setVisibility((chapterIndex > 1 || topicIndex > 0) ? View.VISIBLE : View.INVISIBLE);

            int nextChapterId = getChapterId(chapterIndex + 1);
            // Whether chapter index + 1 exists chooses between the next-page footer (infoLayout)
            // and the leave-screen control (topBarLayout).
            binding.infoLayout.setVisibility(nextChapterId > 0 ? View.VISIBLE : View.GONE);
            binding.topBarLayout.setVisibility(nextChapterId > 0 ? View.GONE : View.VISIBLE);

            // next chapter info
            int nextChapter = chapterIndex;
            // Mirrors onNextClicked. For example, on chapter 2 topic 3 with no topic 4, the footer
            // shows "3. " and chapter 3's title.
            int nextTopic = topicIndex + 1;
            if (!hasTopic(nextChapter, nextTopic)) {
                nextChapter++;
                nextTopic = 0;
            }

            String infoText;
            if (nextTopic <= 0) {
                infoText = String.valueOf(nextChapter);
            } else {
                infoText = nextChapter + "." + nextTopic;
            }
            binding.footerText.setText(infoText + ". " + getTopicTitle(nextChapter, nextTopic));
            // Effectively-final copy so the WebViewClient below can read it after the page loads.
            int shownNextTopic = nextTopic;

            boolean complete = false;
            // The course counts as complete when the stored number of completed chapters reaches
            // the chapter count; this only sets the initial checkbox state.
            int completed = coursePreferences.getCompletedChapterCount(courseId);
            if (completed >= chapters.size()) {
                complete = true;
            }

            setCompleteState(complete);

            // Every new page starts at the top of the scroll container.
            binding.scrollContainer.scrollTo(0, 0);
            String data =  response.getContent();

            // Page scripts reach the JsBridge methods under the name "JSBridge".
            webView.addJavascriptInterface(new JsBridge(this), "JSBridge");

            // The HTML is loaded from a string with no base URL, so relative links in it have no
            // origin to resolve against.
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    // addLayout shows only when there is no next chapter and no next topic, that
                    // is on the final page of the course.
                    binding.addLayout.setVisibility(nextChapterId <= 0 && shownNextTopic <= 0 ? View.VISIBLE : View.GONE);

                    if (shouldAnimateContent || binding.scrollContainer.getVisibility() != View.VISIBLE) {
                        binding.scrollContainer.startAnimation(fadeInAnimation);
                    }
                    shouldAnimateContent = false;
                }


                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link navigation is handed to WebUrlViewActivity; returning true keeps
                    // the chapter page in this WebView.
                    startActivity(WebUrlViewActivity.newIntent(ChapterActivity.this, url, null, true, true));
                    return true;
                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request-based overload delegates to the string version so both API paths
                    // behave the same.
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
            });

            // Rebuilt after each page so completion and bookmark styling in the overview match the
            // latest saved state.
            renderChapterList(chapters);
        }
    }

    private void resetCacheIfOutdated() {
        // The cached course version is kept through getCurrentChapter/setCurrentChapter; a newer
        // version clears the WebView cache and form data once, then stores the version so later
        // opens skip this.
        if (courseVersion > coursePreferences.getCurrentChapter(courseId)) {
            webView.clearCache(true);
            webView.clearFormData();
            coursePreferences.setCurrentChapter(courseId, courseVersion);
        }
    }

    /**
     * Passes no chapter index, so the screen opens on the bookmarked page.
     */
    public static Intent createIntent(Context context, int courseId, ArrayList<Course.Chapter> chapters, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    /**
     * Topic index defaults to 0, opening the chapter's own page unless restoreSelection replaces
     * it.
     */
    public static Intent createIntentWithChapter(Context context, int courseId, ArrayList<Course.Chapter> chapters, int chapterIndex, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_chapter_index", chapterIndex);
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    public static Intent createIntentWithTopic(Context context, int courseId, ArrayList<Course.Chapter> chapters, int chapterIndex, int topicIndex, int version) {
        Intent intent = new Intent(context, ChapterActivity.class);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_chapters", Parcels.wrap(chapters));
        intent.putExtra("extra_chapter_index", chapterIndex);
        intent.putExtra("extra_topic_index", topicIndex);
        intent.putExtra("extra_course_version", version);

        return intent;
    }

    private void onNextClicked(View view) {
        // Progress for the page being left is saved before the indices change.
        saveCurrentTopic();
        topicIndex++;
        // Moves to the next topic, or to the next chapter's page when none exists; for example,
        // chapter 1 topic 2 with no topic 3 becomes chapter 2 topic 0.
        if (!hasTopic(chapterIndex, topicIndex)) {
            chapterIndex++;
            topicIndex = 0;
        }

        updateBookmark(chapterIndex, topicIndex);

        loadChapterContent();
    }

    /**
     * Recomputes the bookmark from saved completion: the first incomplete chapter in sorted order,
     * and within it the first incomplete topic.
     */
    private void updateBookmark(int chapterIdx, int topicIdx) {
        if (chapters == null) {
            return;
        }

        // The old bookmark values are kept if every chapter is complete, since the loop then never
        // assigns new ones.
        int nextChapter = bookmark.getChapterIndex();
        int nextTopic = bookmark.getTopicIndex();
        Collections.sort(chapters);

        for (Course.Chapter chapter : chapters) {
            if (chapter != null
                    && !coursePreferences.isChapterComplete(courseId, chapter.getId())) {
                if (chapter.getTopics() != null) {
                    Collections.sort(chapter.getTopics());
                    nextTopic = 0;
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (!coursePreferences.isTopicComplete(courseId, topic.getId())) {
                            // nextChapter still holds the old bookmark chapter here. Example: old
                            // bookmark chapter 2; moving to chapter 3 whose first incomplete topic
                            // is index 1 gives 1 > 1 false and 3 != 2, so the topic becomes 0 and
                            // the chapter page is bookmarked.
                            if (topic.getIndex() > 1 || chapterIdx == nextChapter) {
                                nextTopic = topic.getIndex();
                            } else {
                                nextTopic = 0;
                            }
                            break;
                        }
                    }
                } else {
                    nextTopic = 0;
                }

                nextChapter = chapter.getIndex();
                break;
            }
        }

        // A bookmark beyond the chapter count wraps to chapter 1's own page.
        if (nextChapter > chapters.size()) {
            nextChapter = 1;
            nextTopic = 0;
        }

        bookmark.setChapterIndex(nextChapter);
        bookmark.setTopicIndex(nextTopic);
        coursePreferences.setBookmark(courseId, bookmark);
    }

    private void navigateToChapter(int chapterIndex) {
        // Always reloads, even when the chosen chapter is already shown.
        hideOverview();
        this.chapterIndex = chapterIndex;
        this.topicIndex = 0;
        loadChapterContent();
    }

    private void navigateTo(int chapterIndex, int topicIndex) {
        hideOverview();

        // Reloads only when the target differs from the current page; the overview still closes
        // either way.
        if (chapterIndex != this.chapterIndex || topicIndex != this.topicIndex) {
            this.chapterIndex = chapterIndex;
            this.topicIndex = topicIndex;
            loadChapterContent();
        }
    }

    /**
     * Converts chapter and topic ids (as sent from the page) into indices; -1 marks "not found".
     */
    private void navigateByIds(int chapterId, int topicId) {
        int nextChapter = -1,
                nextTopic = -1;
        for (Course.Chapter chapter : chapters) {
            if (chapter.getId() == chapterId) {
                nextChapter = chapter.getIndex();
                // A topic id of 0 means the chapter page itself.
                if (topicId == 0) {
                    nextTopic = 0;
                } else if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getId() == topicId) {
                            nextTopic = topic.getIndex();
                            break;
                        }
                    }
                }

                break;
            }
        }

        // Navigates only when both were resolved; an unknown chapter id or an unknown topic id
        // within a known chapter does nothing.
        if (nextChapter > 0 && nextTopic >= 0) {
            navigateTo(nextChapter, nextTopic);
        }
    }

    private void onCloseWithResult(View view) {
        // The caller sees result code 51; finish then also runs saveCompletion.
        setResult(51);
        finish();
    }

    private void saveCompletion() {
        // Only the selected state of iconAdd decides this, so unchecking before leaving stores
        // nothing.
        if (binding != null && binding.iconAdd.isSelected() && chapters != null) {
            coursePreferences.markCourseComplete(courseId, chapters);
        }
    }

    private void saveCurrentTopic() {
        // A page whose chapter and topic are both already complete is left untouched.
        if (coursePreferences.isChapterComplete(courseId, getChapterId(chapterIndex))
                && coursePreferences.isTopicComplete(courseId, getTopicId(chapterIndex, topicIndex))) {
            return;
        }

        // Topic index 0 is the chapter page and has no topic to mark.
        if (topicIndex > 0) {
            coursePreferences.markTopicComplete(courseId, getTopicId(chapterIndex, topicIndex));
        }

        // When no next topic exists the chapter is marked complete. Example: in a chapter with
        // topics 1 to 3, leaving topic 3 marks topic 3 and, since getTopicId for 4 returns 0, the
        // chapter too.
        if (getTopicId(chapterIndex, topicIndex + 1) <= 0) {
            coursePreferences.markChapterComplete(courseId, getChapterId(chapterIndex));
        }
    }

    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    private void addChapterRow(Course.Chapter chapter, LinearLayout container, boolean isFirst, boolean isLast) {
        // Chapters that are null or have index 0 or less get no row.
        if (chapter != null && chapter.getIndex() > 0) {

            SyllabusChapterMenuBinding menuItem = SyllabusChapterMenuBinding.inflate(LayoutInflater.from(this));
            menuItem.setChapter(chapter.getIndex());

            menuItem.chapterText.setText(chapter.getTitle() == null ? null : chapter.getTitle().trim());

            List<Course.Chapter.Topic> topics = chapter.getTopics();
            if (topics != null) {
                Collections.sort(topics);
                for (int top = 0; top < topics.size(); top++) {
                    addTopicRow(chapter.getIndex(), topics.get(top), menuItem.chapterLayout, top == 0, top == topics.size() - 1);
                }
            }

            // With no topic rows the expand toggle is hidden but still takes its space.
            menuItem.container.setVisibility(menuItem.chapterLayout.getChildCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            if (isLast)
                menuItem.bottomTopLine.setVisibility(View.GONE);

            container.addView(menuItem.getRoot());
            menuItem.container.setOnClickListener(view -> toggleTopics(menuItem, view));

            if (!isFirst)
                menuItem.bottomTopLineOne.setVisibility(View.VISIBLE);

            if (!isLast)
                menuItem.bottomTopLineTwo.setVisibility(View.VISIBLE);

            // Only completed chapters and the bookmarked chapter get a clickable index badge; the
            // title is clickable on every row.
            if (coursePreferences.isChapterComplete(courseId, chapter.getId())) {
                menuItem.imageLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
                menuItem.chapterInfo.setTextColor(ContextCompat.getColor(this, R.color.white));

                menuItem.imageLayout.setOnClickListener(view -> onChapterIndexClicked(chapter, view));
            } else if (chapter.getIndex() == bookmark.getChapterIndex()) {
                menuItem.imageLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
                menuItem.imageLayout.setOnClickListener(view -> onCurrentChapterClicked(chapter, view));
            }

            menuItem.chapterText.setOnClickListener(view -> onChapterTitleClicked(chapter, view));
        }
    }

    /**
     * Flips the topic list and turns the arrow 180 degrees when it opens.
     */
    private static void toggleTopics(SyllabusChapterMenuBinding menuItem, View sender) {
        boolean visible = menuItem.chapterLayout.getVisibility() != View.VISIBLE;
        menuItem.chapterLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        menuItem.chapterIcon.setRotation(visible ? 180 : 0);
    }

    private void addTopicRow(int chapterIndex, Course.Chapter.Topic topic, LinearLayout container, boolean isFirst, boolean isLast) {
        // Row labels read "chapter.topic", for example "2.3"; topics with index 0 or less are
        // skipped.
        if (topic != null && topic.getIndex() > 0) {
            SyllabusChapterTopicMenuBinding menuItem = SyllabusChapterTopicMenuBinding.inflate(LayoutInflater.from(this));
            menuItem.setTitle(chapterIndex + "." + topic.getIndex());
            menuItem.topicText.setText(topic.getTitle());

            container.addView(menuItem.getRoot());

            if (!isFirst)
                menuItem.dividerBottom.setVisibility(View.VISIBLE);

            if (!isLast)
                menuItem.dividerTop.setVisibility(View.VISIBLE);

            // As with chapters, only completed topics and the bookmarked topic get a clickable
            // badge; the title is always clickable.
            if (coursePreferences.isTopicComplete(courseId, topic.getId())) {
                menuItem.ratioLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_selected));
                menuItem.chapterText.setTextColor(ContextCompat.getColor(this, R.color.white));

                menuItem.ratioLayout.setOnClickListener(view -> onTopicIndexClicked(chapterIndex, topic, view));
            } else if (chapterIndex == bookmark.getChapterIndex() && topic.getIndex() == bookmark.getTopicIndex()) {
                menuItem.ratioLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_chapter_index_current));
                menuItem.ratioLayout.setOnClickListener(view -> onCurrentTopicClicked(chapterIndex, topic, view));
            }

            menuItem.topicText.setOnClickListener(view -> onTopicTitleClicked(chapterIndex, topic, view));
        }
    }

    private void renderChapterList(List<Course.Chapter> chapters) {
        // Cleared first so repeated calls rebuild rather than append.
        binding.includedToolbar.layoutBottom.removeAllViews();
        if (chapters != null && !chapters.isEmpty()) {
            // Sorting mutates the shared chapters list, so its order also governs the lookup
            // helpers.
            Collections.sort(chapters);
            for (int ch = 0; ch < chapters.size(); ch++) {
                addChapterRow(chapters.get(ch), binding.includedToolbar.layoutBottom, ch == 0, ch == chapters.size() - 1);
            }
        }
    }

    private void onChapterIndexClicked(Course.Chapter chapter, View view) {
        navigateToChapter(chapter.getIndex());
    }

    private void onCurrentChapterClicked(Course.Chapter chapter, View view) {
        navigateToChapter(chapter.getIndex());
    }

    private void onChapterTitleClicked(Course.Chapter chapter, View view) {
        navigateToChapter(chapter.getIndex());
    }

    private void onTopicIndexClicked(int chapterIndex, Course.Chapter.Topic topic, View view) {
        navigateTo(chapterIndex, topic.getIndex());
    }

    private void onCurrentTopicClicked(int chapterIndex, Course.Chapter.Topic topic, View view) {
        navigateTo(chapterIndex, topic.getIndex());
    }

    private void onTopicTitleClicked(int chapterIndex, Course.Chapter.Topic topic, View view) {
        navigateTo(chapterIndex, topic.getIndex());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onHomeClicked(View view) {
        finish();
    }

    private void onOverviewCloseClicked(View view) {
        hideOverview();
    }

    private void hideOverview() {
        // The diagonal radius covers the whole container from its corner. Example: 1080 by 1920
        // gives sqrt(4852800) ≈ 2202.9, cast to 2202.
        int height = binding.includedToolbar.shadowContainer.getHeight();
        int width = binding.includedToolbar.shadowContainer.getWidth();
        int radius = (int) Math.sqrt(width * width + height * height);

        // Shrinks from the top-right corner to radius 0 over 400 ms.
        Animator anim =
                ViewAnimationUtils.createCircularReveal(binding.includedToolbar.shadowContainer, binding.includedToolbar.shadowContainer.getRight(),
                        binding.includedToolbar.shadowContainer.getTop(), radius, 0f);
        anim.setDuration(400);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility only changes when the animation ends, so the panel stays VISIBLE (and
                // back still targets it) during the 400 ms.
                binding.includedToolbar.shadowContainer.setVisibility(View.INVISIBLE);
                binding.webViewContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        anim.start();

        binding.scrollContainer.setFocusable(true);
        binding.iconBack.setVisibility(View.GONE);
        binding.iconClose.setVisibility(View.VISIBLE);
        binding.iconMenu.setVisibility(View.VISIBLE);
    }

    private void showOverview() {
        // Made visible before the reveal starts so the expanding circle is drawn; the size read is
        // from the last layout.
        binding.includedToolbar.shadowContainer.setVisibility(View.VISIBLE);

        // circular reveal
        int height = binding.includedToolbar.shadowContainer.getHeight();
        int width = binding.includedToolbar.shadowContainer.getWidth();
        int radius = (int) Math.sqrt(width * width + height * height);

        Animator anim =
                ViewAnimationUtils.createCircularReveal(binding.includedToolbar.shadowContainer, binding.includedToolbar.shadowContainer.getRight(),
                        binding.includedToolbar.shadowContainer.getTop(), 0, radius);
        anim.setDuration(400);

        anim.start();

        // While the overview is open, the content can't take focus and only iconBack is shown in
        // the toolbar.
        binding.scrollContainer.setFocusable(false);
        binding.iconBack.setVisibility(View.VISIBLE);
        binding.iconClose.setVisibility(View.GONE);
        binding.iconMenu.setVisibility(View.GONE);
        binding.webViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up by index field, not list position; only the first chapter with that index is
     * examined.
     */
    private boolean hasTopic(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return true;
                        }
                    }
                }

                break;
            }
        }

        return false;
    }

    /**
     * Returns 0 when the chapter or topic isn't found; callers read a value of 0 or less as
     * "absent".
     */
    private int getTopicId(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return topic.getId();
                        }
                    }
                }

                break;
            }
        }
        return 0;
    }


    /**
     * Falls back to the chapter title when no topic matches, so topic index 0 yields the chapter
     * title unless a topic has index 0; an unknown chapter gives null.
     */
    private String getTopicTitle(int chapterIndex, int topicIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                if (chapter.getTopics() != null) {
                    for (Course.Chapter.Topic topic : chapter.getTopics()) {
                        if (topic.getIndex() == topicIndex) {
                            return topic.getTitle();
                        }
                    }
                }

                return chapter.getTitle();
            }
        }

        return null;
    }

    /**
     * Returns 0 for an unknown index, which loadChapterContent treats as chapter not found.
     */
    private int getChapterId(int chapterIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                return chapter.getId();
            }
        }

        return 0;
    }

    private void restoreSelection() {
        // Negative topics are clamped; a missing or unknown chapter, or a topic absent from it,
        // falls back to the bookmark.
        if (topicIndex < 0) {
            topicIndex = 0;
        }

        if (chapterIndex <= 0 || (topicIndex > 0 && !hasTopic(chapterIndex, topicIndex))) {
            chapterIndex = bookmark.getChapterIndex();
            topicIndex = bookmark.getTopicIndex();
        }

        // Compares an index with the list size, so an index past the chapter count restarts at
        // chapter 1.
        if (chapterIndex > chapters.size()) {
            chapterIndex = 1;
            topicIndex = 0;
        }

        // The overview is built after the request starts, so its rows use the bookmark already
        // loaded in onCreate.
        loadChapterContent();
        setupOverview();
    }

    private int getTopicCount(int chapterIndex) {
        for (Course.Chapter chapter : chapters) {
            if (chapter.getIndex() == chapterIndex) {
                // Gives the size of the topic list, used by onPreviousClicked as the last topic's
                // index.
                return chapter.getTopics() == null ? 0 : chapter.getTopics().size();
            }
        }

        return 0;
    }

    private void setCompleteState(boolean complete) {
        // The selected flag doubles as the stored state read by onCompleteClicked and
        // saveCompletion.
        binding.iconAdd.setSelected(complete);
        if (complete) {
            ImageLoader.loadFallbackImage(binding.iconAdd, R.drawable.ic_done_white_18dp);
        } else {
            Glide.with(this).clear(binding.iconAdd);
        }

        binding.headerText.setText(complete ? getString(R.string.mark_complete_couse_done) : getString(R.string.mark_complete_course));
    }

    /**
     * Only flips the UI state; nothing is persisted until finish calls saveCompletion.
     */
    private void onCompleteClicked(View view) {
        if (binding.iconAdd.isSelected()) {
            setCompleteState(false);
        } else {
            setCompleteState(true);
        }
    }

    private void onPreviousClicked(View view) {
        // Chapter 1's own page has nothing before it, so back handling runs instead.
        if (chapterIndex > 1 || topicIndex > 0) {
            topicIndex--;
            // Stepping back from a chapter page goes to the previous chapter's last topic.
            // Example: chapter 3 topic 0 becomes chapter 2 with topicIndex equal to its topic
            // count, say 4, which is that chapter's last topic when its indices run 1 to 4.
            if (topicIndex < 0) {
                chapterIndex--;
                topicIndex = getTopicCount(this.chapterIndex);
            }

            loadChapterContent();
        } else
            onBackPressed();
    }

    /**
     * Receives calls from page JavaScript; these calls arrive off the UI thread, so methods that
     * touch views post work to it.
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showGalleryInNative(String[] links, String[] message, int defaultIndex) {
            context.startActivity(ImageGalleryActivity.createIntent(context, links, message, defaultIndex));
        }

        @JavascriptInterface
        public void scrollTo(float imagePosition) {
            try {
                // Converts the page's CSS-pixel position to device pixels. Example: 120 at density
                // 2.75 gives 330.
                int offset = (int) (imagePosition * context.getResources().getDisplayMetrics().density);
                // The scroll changes a view, so it is posted to the UI thread. Any exception is
                // swallowed and the page keeps running.
                runOnUiThread(() -> binding.scrollContainer.scrollTo(0, offset));
            } catch (Exception ex) {

            }
        }

        // expects "<chapterId>_<topicId>"
        @JavascriptInterface
        public void openTopic(String route) {
            // Splits at the first underscore, so "12_40" gives 12 and 40, which selectTopicById
            // treats as ids; "3_4_5" leaves "4_5", which fails to parse and is ignored.
            if (!TextUtils.isEmpty(route) && route.contains("_")) {
                int idx = route.indexOf("_");
                String chapterIndex = route.substring(0, idx);
                String topicIndex = route.substring(idx + 1);
                try {
                    int chIndex = Integer.parseInt(chapterIndex);
                    int tpIndex = Integer.parseInt(topicIndex);

                    // Navigation changes views, so it runs on the UI thread.
                    runOnUiThread(() -> selectTopicById(chIndex, tpIndex));
                } catch (NumberFormatException ignored) {

                }
            }
        }

        private void selectTopicById(int chapterId, int topicId) {
            navigateByIds(chapterId, topicId);
        }
    }

    @Component(dependencies = AppComponent.class)
    interface ChapterComponent extends AppComponent {

        void inject(ChapterActivity activity);
    }
}
