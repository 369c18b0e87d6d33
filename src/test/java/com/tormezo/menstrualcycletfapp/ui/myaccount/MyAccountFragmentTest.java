package com.tormezo.menstrualcycletfapp.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;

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
        Logger.log("sync failed");
        ActivityController<MainActivity> main = ReturningUser.startMain();
        MainActivityBindingBase mainBinding = DataBindingUtil.getBinding(
                ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0));
        mainBinding.bottomNavigationBar.rowSixLayout.performClick();
        ReturningUser.idle();
        MyAccountFragment account = ReturningUser.tab(main, 4);
        ((MyAccountBinding) DataBindingUtil.getBinding(account.requireView())).row14.performClick();
        Intent send = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void storedForcedUpdateShowsTheUpdateAlert() {
        AppComponent app = ReturningUser.login(28);
        app.getAppPreferences().setAppUpdateCompulsory(new AppUpdateRequest(99, "Update", "Please update"));
        ActivityController<MainActivity> main = ReturningUser.startMain();
        Intent started;
        do {
            started = shadowOf(main.get()).getNextStartedActivity();
        } while (!AppUpdateAlertActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("Please update", started.getStringExtra("extra_message"));
    }
}
