/*
 * Starts the local AppServer and sets up a returning user with ReturningUser.create. It turns
 * pregnancy mode on by pressing the primary button of the pregnancy mode screen, switches the
 * language, and opens the my baby tab of MainActivity. It checks that the tab shows the week and
 * day text. It then marks the initial delay of every DownloadPregnancyDataJob work item as met
 * through WorkManager's test driver, so the job runs now, and waits until the module's
 * WeekPageStore holds pages for weeks 3 and 4.
 */
package com.tormezo.pregnancytracker.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkInfo;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.databinding.CycleSettingsBinding;
import app.databinding.MainActivityBindingBase;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeActivity;
import com.tormezo.menstrualcycletfapp.ui.pregnancymode.PregnancyModeTest;
import com.tormezo.paula.R;
import com.tormezo.pregnancytracker.PTInjector;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DownloadPregnancyDataJobTest {

    /**
     * The binding is looked up on the first child of the content frame, which is the layout root.
     * The cast to T is unchecked, so a wrong type fails only at the caller's cast.
     */
    static <T> T bindingOf(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void myBabyTabShowsTheWeekAndDownloadsWeekPagesIntoTheModuleDatabase() throws Exception {
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            // In week 4 of a pregnancy turned on from the period logged 24 days ago.
            AppComponent app = ReturningUser.create(28, 24);
            // setup() takes the activity through create, start, resume and visible before its
            // button is clicked.
            PregnancyModeActivity mode = Robolectric.buildActivity(PregnancyModeActivity.class).setup().get();
            ((CycleSettingsBinding) bindingOf(mode)).primaryButton.performClick();
            // The my baby tab is offered in Portuguese only.
            app.getAppPreferences().setLanguage("pt");

            ActivityController<MainActivity> controller = ReturningUser.startMain();
            Activity main = controller.get();
            ((MainActivityBindingBase) bindingOf(main)).bottomNavigationBar.myBabyTab.performClick();
            ReturningUser.idle();
            assertTrue(PregnancyModeTest.showsText(ReturningUser.tab(controller, 2).requireView(),
                    main.getString(R.string.pregnancy_week_day, 4, 4)));
            // The unique work is queued with an initial delay; setInitialDelayMet lets the test
            // driver run each item at once instead of waiting.
            for (WorkInfo info : app.getWorkManager().getWorkInfosForUniqueWork("DownloadPregnancyDataJob").get()) {
                WorkManagerTestInitHelper.getTestDriver(main).setInitialDelayMet(info.getId());
            }
            WeekPageStore store = PTInjector.INSTANCE.ptComponent().weekPageStore();
            ReturningUser.waitFor(() -> store.hasWeekPage(4, false));
            // Only week 4 was waited for, so this check expects the week 3 page to be stored by
            // the time week 4 is.
            assertTrue(store.hasWeekPage(3, false));
            assertTrue(store.hasWeekPage(4, false));
        } finally {
            // Stopped in finally so that the port is freed for later tests even when an assertion
            // fails.
            server.stop();
        }
    }
}
