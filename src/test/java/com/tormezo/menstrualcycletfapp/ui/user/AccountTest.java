package com.tormezo.menstrualcycletfapp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.RestoreDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.LogoutDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.RegisterUserActivity;
import com.tormezo.menstrualcycletfapp.ui.user.register.SaveDataAtServerActivity;
import com.tormezo.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.common.DateFormats;
import app.databinding.CycleInfoBindingBase;
import app.databinding.FormInputBinding;
import app.databinding.LottieButtonBinding;
import app.databinding.PinSetupBinding;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppServer server;
    private final AppComponent component = Injector.INSTANCE.appComponent();
    private final UserManager userManager = component.getUserManager();

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(AppServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the screens' server calls answer, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    static void runWork(String uniqueName) throws Exception {
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication());
        for (WorkInfo work : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(uniqueName).get()) {
            driver.setAllConstraintsMet(work.getId());
            driver.setInitialDelayMet(work.getId());
        }
        ShadowLooper.idleMainLooper();
    }

    private LoginActivity login(String email, String password) {
        LoginActivity activity = open(LoginActivity.class, null);
        FormInputBinding form = binding(activity);
        form.firstInput.setText(email);
        form.secondInput.setText(password);
        if (form.saveButton.getVisibility() == View.VISIBLE) form.saveButton.performClick();
        return activity;
    }

    @Test
    public void registerLogOutAndLogInAgainRestoresTheData() throws Exception {
        // a guest from the onboarding, with one period, gets its guest account on the server
        userManager.login(new User());
        long start = DateFormats.getDayStartMillis() - 10 * 86400000L;
        component.getStmDao().saveCycle(new Cycle(start));
        CreateGuestUserJob.schedule();
        runWork(CreateGuestUserJob.class.getSimpleName());

        RegisterUserActivity register = open(RegisterUserActivity.class, null);
        PinSetupBinding form = binding(register);
        form.confirmInput.setText("Ana Lima");
        form.codeInput.setText("ana@example.com");
        form.hintInput.setText("secret1");
        form.saveButton.performClick();
        SaveDataAtServerActivity save = open(SaveDataAtServerActivity.class, next(register, SaveDataAtServerActivity.class));
        await(component.getSyncDataPreferences()::isDataSavedAtServer);
        ((LottieButtonBinding) binding(save)).primaryButton.performClick();
        assertTrue(save.isFinishing());
        assertEquals("ana@example.com", userManager.getUserInfo().getEmail());

        LogoutDialogActivity logout = open(LogoutDialogActivity.class, null);
        ((CycleInfoBindingBase) binding(logout)).valueText3.performClick();
        next(logout, MainActivity.class);
        assertFalse(userManager.isUserLoggedIn());
        assertNull(component.getStmDao().getCurrentCycle());

        next(login("ana@example.com", "secret1"), MainActivity.class);
        assertEquals("Ana", userManager.getUserInfo().getFirstName());
        RestoreDataActivity restore = open(RestoreDataActivity.class, null);
        next(restore, MainActivity.class);
        assertEquals(start, component.getStmDao().getCurrentCycle().getStartDayMillis());
    }
}
