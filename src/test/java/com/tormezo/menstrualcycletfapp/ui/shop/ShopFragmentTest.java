/*
 * Robolectric test that turns on the shop tab by setting the language, opens it from the main
 * screen's bottom bar and checks that its WebView loaded the shop address from the app's
 * resources.
 */
package com.tormezo.menstrualcycletfapp.ui.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainActivityBindingBase;

import com.tormezo.menstrualcycletfapp.ui.courses.ChapterActivityTest;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Test
    public void shopTabOpensTheShopAddress() {
        // The shop tab is offered in Portuguese only.
        ReturningUser.create(28, 10).getAppPreferences().setLanguage("pt");
        ActivityController<MainActivity> main = ReturningUser.startMain();
        // The binding is read from the root view of the content frame, the view the activity set.
        MainActivityBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0));
        binding.bottomNavigationBar.shopTab.performClick();
        ReturningUser.idle();

        // The shop is the fourth tab, index 3, and its WebView is found by searching that tab's
        // view tree.
        WebView webView = ChapterActivityTest.findWebView(ReturningUser.tab(main, 3).requireView());
        // startsWith allows the loaded address to carry more after the configured shop_url.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(main.get().getString(R.string.shop_url)));
    }
}
