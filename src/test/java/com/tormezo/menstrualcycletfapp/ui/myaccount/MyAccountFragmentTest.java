/*
 * Robolectric tests of the account tab of the main screen. The first two log in a returning user,
 * start MainActivity, tap the bottom bar's more tab and take the fragment at tab index 4 through
 * ReturningUser.tab. One taps a row and expects a send intent with an attached stream; the other
 * checks that nine rows are laid out and labelled. The third stores a compulsory update request in
 * the app preferences before main starts and scans main's started activities for the update alert.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.MainActivityBindingBase;
import logging.Logger;
import app.databinding.MyAccountBinding;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {

    @Test
    public void sendLogRowSharesTheLogFile() throws Exception {
        ReturningUser.login(28);
        // An entry is written through Logger before the screen opens, so the shared file has
        // content.
        Logger.log("sync failed");
        ActivityController<MainActivity> main = ReturningUser.startMain();
        // The view set as the activity's content is the first child of android.R.id.content, and
        // its binding gives access to the bottom navigation bar.
        MainActivityBindingBase mainBinding = DataBindingUtil.getBinding(
                ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0));
        mainBinding.bottomNavigationBar.moreTab.performClick();
        ReturningUser.idle();
        MyAccountFragment account = ReturningUser.tab(main, 4);
        ((MyAccountBinding) DataBindingUtil.getBinding(account.requireView())).row14.performClick();
        Intent send = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreTabShowsEachRowWithItsWord() {
        ReturningUser.login(28);
        ActivityController<MainActivity> main = ReturningUser.startMain();
        MainActivityBindingBase mainBinding = DataBindingUtil.getBinding(
                ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0));
        mainBinding.bottomNavigationBar.moreTab.performClick();
        ReturningUser.idle();
        MyAccountBinding account = DataBindingUtil.getBinding(((MyAccountFragment) ReturningUser.tab(main, 4)).requireView());
        // The rows and words arrays are paired by index, nine each, so rows[i] must show words[i]
        // and reordering one array without the other breaks the test.
        LinearLayout[] rows = {account.row11, account.row7, account.row10, account.row13, account.row2, account.row3, account.row12, account.row1, account.row4};
        int[] words = {R.string.title_profile, R.string.title_graphs_and_reports, R.string.title_pregnancy_mode_settings, R.string.title_reminders,
                R.string.title_secure_access, R.string.app_share_title, R.string.title_rate_app, R.string.title_app_method, R.string.action_contact_support};
        for (int i = 0; i < rows.length; i++) {
            // isShown together with a non-zero width and height proves the row is laid out on
            // screen, not just present in the hierarchy.
            assertTrue(rows[i].isShown() && rows[i].getWidth() > 0 && rows[i].getHeight() > 0);
            // The label is the row's second child, at index 1.
            assertEquals(main.get().getString(words[i]), ((TextView) rows[i].getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void storedForcedUpdateShowsTheUpdateAlert() {
        AppComponent app = ReturningUser.login(28);
        // The request is stored before main starts, so main reads it during start-up.
        app.getAppPreferences().setAppUpdateCompulsory(new AppUpdateRequest(99, "Update", "Please update"));
        ActivityController<MainActivity> main = ReturningUser.startMain();
        Intent started;
        // Main may start other activities first, so the loop skips them until the alert turns up.
        // If the queue empties first, getNextStartedActivity returns null and the test fails with
        // a NullPointerException.
        do {
            started = shadowOf(main.get()).getNextStartedActivity();
        } while (!AppUpdateAlertActivity.class.getName().equals(started.getComponent().getClassName()));
        // The alert receives the stored request's message under the extra_message key.
        assertEquals("Please update", started.getStringExtra("extra_message"));
    }
}
