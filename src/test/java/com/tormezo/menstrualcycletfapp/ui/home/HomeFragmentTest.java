/*
 * Robolectric tests for the main screen's home tab. The user comes from ReturningUser with a
 * 28-day cycle and a 5-day period that began 20 days ago. The tests check the cycle day and days
 * left until the next period, the body-signal section, and whether those views can be scrolled
 * into sight. They also cover re-querying a day chosen in the predicted next cycle, saving the
 * theme and re-applying it on resume, the info page's asset URL, and start-up with no network. The
 * home fragment is reached through ReturningUser.tab, and asynchronous loads are waited for by
 * idling the main looper.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainActivityBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Casts the found view to TextView. A missing id or a view of another type fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Laid out with a size, and on screen once the screen scrolls to it. */
    private static boolean reachable(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void showsTodaysCycleDayPredictionAndSignals() {
        // The period began 20 days ago and that day counts as day 1, so today is cycle day 21.
        AppComponent app = ReturningUser.create(28, 20);
        DayRecord today = new DayRecord(TODAY);
        OvulationTest test = new OvulationTest();
        test.setResults(new ArrayList<>(Arrays.asList(OvulationTest.POSITIVE)));
        today.setOvulationTest(test);
        // A positive ovulation test saved for today gives the home tab a body signal to list.
        app.getStmDatabaseHelper().saveRecord(today);

        HomeFragment fragment = ReturningUser.tab(ReturningUser.startMain(), 0);
        View home = fragment.getView();
        assertEquals(app.getContext().getString(R.string.label_cycle_day, 21), text(home, R.id.cycleDay));
        assertTrue(reachable(home.findViewById(R.id.cycleView)) && reachable(home.findViewById(R.id.cycleDay)));
        // The next period is due 28 days after the last start, 8 days from today
        assertTrue(text(home, R.id.remainingDays).startsWith("8 "));
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottomBodySignalLayout).getVisibility());
        assertTrue(((ViewGroup) home.findViewById(R.id.layoutBodySignals)).getChildCount() > 0);
        assertTrue(reachable(home.findViewById(R.id.layoutBodySignals)));

        // A day the week strip picks in the predicted next cycle
        fragment.onSelectedDayChanged(TODAY + 10 * DAY);
        // The selected day is loaded in the background, so the test polls until the label ends
        // with " 3".
        ReturningUser.waitFor(() -> text(home, R.id.cycleDay).endsWith(" 3"));
        assertEquals(app.getContext().getString(R.string.label_cycle_day, 3), text(home, R.id.cycleDay));
    }

    @Test
    public void chosenThemeIsSavedAndAppliedOnReturn() {
        AppComponent app = ReturningUser.create(28, 20);
        ActivityController<MainActivity> main = ReturningUser.startMain();
        View home = ReturningUser.tab(main, 0).getView();
        home.findViewById(R.id.actionChangeTheme).performClick();
        // The theme dialog is launched from the intent the home tab started.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        SelectThemeDialog dialog = Robolectric.buildActivity(SelectThemeDialog.class, intent).setup().get();
        dialog.findViewById(R.id.themeWatercolor).performClick();
        dialog.findViewById(R.id.actionSave).performClick();
        assertTrue(dialog.isFinishing());
        // Picking watercolor is expected to store theme 3.
        assertEquals(3, app.getDataDao().getTheme());

        // Pausing and resuming makes the main screen re-read the theme. The FAB background is then
        // expected to come from the grey drawable.
        main.pause().resume();
        ReturningUser.idle();
        assertEquals(R.drawable.bg_fab_home_grey,
                shadowOf(home.findViewById(R.id.fabAddDayRecord).getBackground()).getCreatedFromResId());
    }

    @Test
    public void infoOpensThePopupPageOfHerMode() throws Exception {
        ReturningUser.create(28, 20);
        ActivityController<MainActivity> main = ReturningUser.startMain();
        ReturningUser.tab(main, 0).getView().findViewById(R.id.actionCycleInfo).performClick();
        InfoDialogActivity info = Robolectric.buildActivity(InfoDialogActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The page is the first child of the dialog's root layout.
        WebView page = (WebView) ((ViewGroup) info.findViewById(R.id.rootLayout)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL names normal mode with no contraceptive, which matches the user's contraception
        // answer in ReturningUser.login.
        assertTrue(url, url.startsWith("file:///android_asset/web/info-popups/popups/home-screen-in-normal-mode-with-no-contraceptive"));
        // The page is one the app ships in its assets
        assertNotNull(info.getAssets().open(url.substring("file:///android_asset/".length())));
    }

    @Test
    public void homeIsShownOfflineOnceHerCyclesAreLoaded() {
        AppComponent app = ReturningUser.create(28, 20);
        ConnectivityManager connectivity = (ConnectivityManager) app.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing all networks and nulling the active network info makes the app see no
        // connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestScheduler timer = new TestScheduler();
        // A TestScheduler holds back io work until it is advanced. Because this class has no
        // @After, the handler is reset in the finally block.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> timer);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(app.getContext(), true)).setup().get();
            // Advancing 10 seconds releases the timed io work, and the idle then delivers its
            // results to the main thread.
            timer.advanceTimeBy(10, TimeUnit.SECONDS);
            ReturningUser.idle();
            // Once the cycles are loaded, the loader is hidden and the pager is shown.
            assertFalse(main.findViewById(R.id.cyclesLoaderLayout).isShown());
            assertTrue(main.findViewById(R.id.viewPager).isShown());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void launchAnimationGoesAwayOffline() {
        AppComponent app = ReturningUser.create(28, 20);
        // Only the active network info is nulled here; registered networks are left as they are.
        shadowOf((ConnectivityManager) app.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = ReturningUser.startMain().get();
        MainActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // Right after startMain, the binding's fragment container is expected not to be shown.
        assertFalse(binding.fragmentContainer.isShown());
    }
}
