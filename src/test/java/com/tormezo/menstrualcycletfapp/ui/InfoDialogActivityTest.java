/*
 * Checks that the home screen's info icon starts the info dialog, and that the dialog's web view
 * loads a page that exists in the app's assets.
 */
package com.tormezo.menstrualcycletfapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.HomeFragmentBinding;

import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogActivityTest {

    @Test
    public void homeInfoOpensItsPageFromTheAssets() throws Exception {
        ReturningUser.create(28, 10);
        // Tab 0 of the started main screen holds the home fragment.
        Fragment home = ReturningUser.tab(ReturningUser.startMain(), 0);
        ((HomeFragmentBinding) DataBindingUtil.getBinding(home.requireView())).notificationIcon.performClick();

        // Under Robolectric the click only records the intent, so the test builds the dialog
        // activity from it.
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        InfoDialogActivity info = Robolectric.buildActivity(InfoDialogActivity.class, next).setup().get();
        String url = "file:///android_asset/web/info-popups/popups/home-screen-in-normal-mode-with-no-contraceptive-en.html";
        WebView webView = (WebView) info.binding.cardView.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = info.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertEquals('<', page.read());
        }
    }
}
