/*
 * Tests the course chapter screens against a local test server. One test opens a chapter from a
 * course's detail list; the other completes a chapter and reads the completion back from the
 * server. setUp starts the server, registers a user through the app's REST service and logs that
 * user in with the returned session token; tearDown stops the server. findWebView searches the
 * view tree because the web view is nested.
 */
package com.tormezo.menstrualcycletfapp.ui.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkInfo;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.databinding.ButtonPanelBinding;
import app.databinding.CollapsingToolbarBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.request.RegisterUserRequest;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    private AppServer server;
    private final AppComponent app = Injector.INSTANCE.appComponent();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(AppServer.DEFAULT_PORT);
        // A returning user with an account on the server, registered and logged in through the app's own classes.
        Context context = app.getContext();
        User user = new User("Ana", "Lima", "ana@example.com");
        user.setPassword("secret1");
        // Registration sends empty Reminders and CycleBasicInfo objects, and blockingFirst waits
        // for the server's reply.
        String token = app.getRestService().registerUser(new RegisterUserRequest(context, user, new Reminders(), new CycleBasicInfo()))
                .blockingFirst().getData().getSessionToken();
        app.getUserManager().login(user);
        app.getUserManager().setUserToken(token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search that returns the first WebView found in pre-order, or null when there is
     * none. The loop condition checks instanceof before the cast, so a view that is not a group
     * ends the loop at once.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void chapterRowOpensThatChapter() {
        // The course list's row opens the course's detail screen.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailActivity.createIntent(app.getContext(), 1)).setup().get();
        // The activity does not expose its binding, so it is taken from the first child of the
        // content view.
        ButtonPanelBinding chapters = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The chapter rows load asynchronously, so the test waits until both rows are present.
        ReturningUser.waitFor(() -> chapters.rootLayout.getChildCount() == 2);

        // The second row, "Fertile days", opens that chapter.
        chapters.rootLayout.getChildAt(1).performClick();
        // Under Robolectric the click only records the intent started for a result, so the chapter
        // activity is built from that intent.
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        WebView webView = findWebView(chapter.getWindow().getDecorView());
        // Waits until the chapter's HTML has reached the web view through loadDataWithBaseURL.
        ReturningUser.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Fertile days"));
    }

    @Test
    public void lastChapterLoadsAndCompletionReachesServer() throws Exception {
        Intent intent = new Intent(app.getContext(), ChapterActivity.class)
                .putExtra("extra_course_id", 1).putExtra("extra_chapter_index", 2);
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        ReturningUser.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Fertile days"));

        // Robolectric's web view renders nothing, so the test calls the client's onPageFinished
        // itself; after that the completion layout is visible.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        CollapsingToolbarBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        View complete = binding.addLayout;
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        activity.finish();

        // Completing the chapter queues the SyncCourseHistoryJob unique work. Its constraints and
        // its initial delay are both marked met so that it runs now.
        List<WorkInfo> work = app.getWorkManager().getWorkInfosForUniqueWork("SyncCourseHistoryJob").get();
        WorkManagerTestInitHelper.getTestDriver(app.getContext()).setAllConstraintsMet(work.get(0).getId());
        WorkManagerTestInitHelper.getTestDriver(app.getContext()).setInitialDelayMet(work.get(0).getId());
        // The course history is read back from the server through the same REST service, not from
        // local state.
        List<CourseCompleteHistory> histories = app.getRestService().getCourseChapterHistory().blockingFirst().getData();
        assertEquals(1, histories.size());
        assertEquals(2, histories.get(0).getChapterIds().size());
    }
}
