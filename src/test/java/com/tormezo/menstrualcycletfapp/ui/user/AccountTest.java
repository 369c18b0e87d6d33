/*
 * Robolectric tests of the account flows against a local AppServer, which is started before each
 * test and stopped after it. Each screen is built directly with open, which clears the
 * started-activity record so that next sees only what that screen starts. Because the screens talk
 * to the server off the main thread, await keeps running the main looper with short real sleeps
 * until a condition holds. WorkManager's test driver forces the guest-account job to run, and
 * register chains that job with the register and save-data screens so that later steps start from
 * a registered, logged-in user.
 */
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.CreateGuestUserJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Notes;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.AlertDialogFragment;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.myaccount.rateapp.RateAppPlayStoreDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.ForgotPasswordActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.LoginActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.ResetPasswordActivity;
import com.tormezo.menstrualcycletfapp.ui.user.login.RestoreDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.BackUpDataActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.ChangePasswordActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.DeleteAccountDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.MyProfileActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.common.DateFormats;
import app.databinding.CycleInfoBindingBase;
import app.databinding.CycleInfoItemBinding;
import app.databinding.CycleSetupBinding;
import app.databinding.DialogRateAppBinding;
import app.databinding.EditTextFormBindingBase;
import app.databinding.InputFieldBinding;
import app.databinding.FormInputBinding;
import app.databinding.LottieButtonBinding;
import app.databinding.PinEntryBinding;
import app.databinding.PinSetupBinding;
import app.databinding.ProgressButtonBinding;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server for each test, so no account or one-time code outlives the test that made it.
     */
    private AppServer server;
    /**
     * The component comes from the process-wide injector, so tests share its stores, while each
     * test instance reads the user manager afresh.
     */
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
        // The condition is checked once before looping, so one that already holds costs no idling;
        // otherwise it is polled up to 500 times with 10 ms sleeps, at least about five seconds,
        // before the assertion fails.
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        // Returns the data binding of the root view the activity set, typed by the caller's
        // assignment, or null when that view is unbound.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Clearing the application-wide record first means a later next call on this screen cannot
        // pick up an activity started by an earlier screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it took, since
        // getNextStartedActivity removes it from the record.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Only the target class is checked; the intent is returned so callers can build that
        // screen or deliver a result to it.
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    static void runWork(String uniqueName) throws Exception {
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication());
        // Every work request enqueued under the unique name has its constraints and initial delay
        // marked met, which lets the test driver run it; idling afterwards delivers main-thread
        // work the job posted.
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
        // The save button is clicked only when visible, so with an empty email nothing is sent and
        // the caller can check that the button stays hidden.
        if (form.saveButton.getVisibility() == View.VISIBLE) form.saveButton.performClick();
        return activity;
    }

    private void logOut() throws Exception {
        LogoutDialogActivity logout = open(LogoutDialogActivity.class, null);
        ((CycleInfoBindingBase) binding(logout)).valueText3.performClick();
        next(logout, MainActivity.class);
    }

    /** Registers the guest on this device through the register and save-data screens. */
    private void register(String email, String password) throws Exception {
        // A local user is made when none is logged in, because the guest job and the screens act
        // for the logged-in user.
        if (!userManager.isUserLoggedIn()) userManager.login(new User());
        CreateGuestUserJob.schedule();
        // The work is looked up under the job class's simple name.
        runWork(CreateGuestUserJob.class.getSimpleName());
        registerOnScreens(email, password);
    }

    /** Fills in and sends the register screen, then saves the data on the save-data screen. */
    private void registerOnScreens(String email, String password) throws Exception {
        RegisterUserActivity register = open(RegisterUserActivity.class, null);
        PinSetupBinding form = binding(register);
        form.confirmInput.setText("Ana Lima");
        form.codeInput.setText(email);
        form.hintInput.setText(password);
        form.saveButton.performClick();
        // The save-data screen is built from the intent the register screen started once the
        // server accepted the form.
        SaveDataAtServerActivity save = open(SaveDataAtServerActivity.class, next(register, SaveDataAtServerActivity.class));
        // The button below is pressed only after the save-data flag is set.
        await(component.getSyncDataPreferences()::isDataSavedAtServer);
        ((LottieButtonBinding) binding(save)).primaryButton.performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void registerLogOutAndLogInAgainRestoresTheData() throws Exception {
        // a guest from the onboarding, with one day noted, gets its guest account on the server
        userManager.login(new User());
        // 86400000 is the milliseconds in a day, so this is the start of the day ten days before
        // today.
        long day = DateFormats.getDayStartMillis() - 10 * 86400000L;
        DayRecord record = new DayRecord(day);
        Notes notes = new Notes();
        notes.setText("cramps");
        record.setNotes(notes);
        component.getStmDatabaseHelper().saveRecord(record);

        register("ana@example.com", "secret1");
        assertEquals("ana@example.com", userManager.getUserInfo().getEmail());

        // a day noted after the registration is pending, so logging out backs it up first
        DayRecord later = new DayRecord(day + 86400000L);
        later.setNotes(notes);
        component.getStmDatabaseHelper().saveRecord(later);
        // Marking the later record pending is what makes logout go through the back-up screen
        // instead of straight to the main screen.
        SyncDayRecordsJob.addPendingDayRecords(Collections.singletonList(later));
        LogoutDialogActivity logout = open(LogoutDialogActivity.class, null);
        ((CycleInfoBindingBase) binding(logout)).valueText3.performClick();
        Intent backUpIntent = next(logout, BackUpDataActivity.class);
        BackUpDataActivity backUp = open(BackUpDataActivity.class, backUpIntent);
        // The back-up is done once no sync time is pending and the data is flagged as saved on the
        // server.
        await(() -> !component.getSyncDataPreferences().hasSyncDayRecordMillis() && component.getSyncDataPreferences().isDataSavedAtServer());
        ((LottieButtonBinding) binding(backUp)).primaryButton.performClick();
        // The back-up screen's result is given to the logout dialog by hand, and only then does it
        // go on to the main screen.
        shadowOf(logout).receiveResult(backUpIntent, Activity.RESULT_OK, null);
        next(logout, MainActivity.class);
        assertFalse(userManager.isUserLoggedIn());
        // After logout the record noted before registration is gone from the device, so finding it
        // later proves the restore.
        assertNull(component.getStmDatabaseHelper().getRecordByDay(day));

        next(login("ana@example.com", "secret1"), MainActivity.class);
        // The register form gave a two-word name and the first name comes back as its first word;
        // the profile test shows three words giving the first two.
        assertEquals("Ana", userManager.getUserInfo().getFirstName());
        RestoreDataActivity restore = open(RestoreDataActivity.class, null);
        await(component.getSyncDataPreferences()::isDataRestored);
        ((ProgressButtonBinding) binding(restore)).titleText.performClick();
        next(restore, MainActivity.class);
        assertEquals("cramps", component.getStmDatabaseHelper().getRecordByDay(day).getNotes().getText());
        // The record saved after registration comes back too, so the pending back-up at logout
        // reached the server.
        assertEquals("cramps", component.getStmDatabaseHelper().getRecordByDay(day + 86400000L).getNotes().getText());
    }

    @Test
    public void registeringBeforeTheGuestAccountIsCreatedKeepsTheLoggedDays() throws Exception {
        // the onboarding's user, offline until now: her guest account was never created
        userManager.login(new User());
        long day = DateFormats.getDayStartMillis() - 3 * 86400000L;
        DayRecord record = new DayRecord(day);
        record.setPeriodStatusActive(true);
        component.getStmDatabaseHelper().saveRecord(record);

        // The guest job is never scheduled or run here, so registration starts without a guest
        // account on the server.
        registerOnScreens("fia@example.com", "pass11");
        assertTrue(userManager.isUserLoggedIn());
        assertEquals("fia@example.com", userManager.getUserInfo().getEmail());
        assertTrue(component.getStmDatabaseHelper().getRecordByDay(day).isPeriodStatusActive());
    }

    @Test
    public void loginRefusesAnEmptyEmailAndAWrongPasswordUntilThePasswordIsReset() throws Exception {
        register("bia@example.com", "first1");
        logOut();

        LoginActivity empty = login("", "first1");
        // With an empty email the login form hides its button and login never clicks it.
        assertEquals(View.GONE, ((FormInputBinding) binding(empty)).saveButton.getVisibility());
        LoginActivity wrong = login("bia@example.com", "wrong1");
        // A wrong password shows an alert dialog, and the user stays logged out.
        await(() -> dialog(wrong) != null);
        assertFalse(userManager.isUserLoggedIn());

        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        InputFieldBinding forgotForm = binding(forgot);
        forgotForm.inputText.setText("bia@example.com");
        forgotForm.actionButton.performClick();
        // The server holds a one-time code for the email once the forgot-password request is
        // handled; the dialog is dismissed before the reset screen is opened.
        await(() -> server.oneTimeCode("bia@example.com") != null && dialog(forgot) != null);
        dialog(forgot).dismiss();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(forgot, ResetPasswordActivity.class));
        EditTextFormBindingBase resetForm = binding(reset);
        resetForm.firstInput.setText(String.valueOf(server.oneTimeCode("bia@example.com")));
        resetForm.secondInput.setText("second2");
        resetForm.submitButton.performClick();
        // The code is gone from the server once the reset has used it, so the new password is in
        // place before the next login.
        await(() -> server.oneTimeCode("bia@example.com") == null);

        next(login("bia@example.com", "second2"), MainActivity.class);
        assertEquals("bia@example.com", userManager.getUserInfo().getEmail());
    }

    @Test
    public void changedPasswordIsTheOneTheServerAccepts() throws Exception {
        register("caio@example.com", "old111");
        ChangePasswordActivity change = open(ChangePasswordActivity.class, null);
        PinEntryBinding form = binding(change);
        // The current password goes in hintInput and the new one in both confirmInput and
        // codeInput.
        form.hintInput.setText("old111");
        form.confirmInput.setText("new222");
        form.codeInput.setText("new222");
        form.submitButton.performClick();
        await(change::isFinishing);
        logOut();
        next(login("caio@example.com", "new222"), MainActivity.class);
    }

    @Test
    public void deletedAccountIsLoggedOutAndGoneFromTheServer() throws Exception {
        register("dora@example.com", "pass11");
        DeleteAccountDialogActivity delete = open(DeleteAccountDialogActivity.class, null);
        ((CycleInfoItemBinding) binding(delete)).labelOne.performClick();
        next(delete, MainActivity.class);
        assertFalse(userManager.isUserLoggedIn());
        // Toasts are cleared so that only one raised by the failed login can meet the check below.
        ShadowToast.reset();
        LoginActivity again = login("dora@example.com", "pass11");
        // A refusal counts whether it comes as an alert dialog or as a toast.
        await(() -> dialog(again) != null || ShadowToast.getLatestToast() != null);
        assertFalse(userManager.isUserLoggedIn());
    }

    @Test
    public void profileSavesTheNameTheTemperatureUnitAndTheLanguage() throws Exception {
        register("eva@example.com", "pass11");
        component.getAppPreferences().setTemperature(TemperatureType.CELSIUS);
        MyProfileActivity profile = open(MyProfileActivity.class, null);
        CycleSetupBinding form = binding(profile);
        form.choiceTwo.performClick();
        // Choosing the second temperature option switches the stored unit at once, before the form
        // is saved.
        assertEquals(TemperatureType.FAHRENHEIT, component.getAppPreferences().getTemperature());
        form.optionNine.performClick();
        form.noteField.setText("Eva Maria Rocha");
        form.primaryButton.performClick();
        // Of the three words typed, the first two are kept as the first name.
        assertEquals("Eva Maria", userManager.getUserInfo().getFirstName());
        next(profile, SplashScreenActivity.class);
        // After saving, the screen moves on to the splash screen, and the language chosen with
        // optionNine is stored as de.
        assertEquals("de", component.getAppPreferences().getLanguage());
    }

    @Test
    public void fiveStarsAreSentAndLeadToTheStoreDialog() throws Exception {
        // The intent comes from the dialog's own factory, here with the flag set to false.
        RateAppDialogActivity rate = open(RateAppDialogActivity.class, RateAppDialogActivity.createIntent(RuntimeEnvironment.getApplication(), false));
        ((DialogRateAppBinding) binding(rate)).markerFive.performClick();
        // The default 0 makes a missing stars extra fail the comparison with 5.
        assertEquals(5, next(rate, RateAppPlayStoreDialogActivity.class).getIntExtra("extra_stars", 0));
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // Only the activity's top-level fragments are searched; the first AlertDialogFragment is
        // returned, or null when none is showing.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) return (DialogFragment) f;
        }
        return null;
    }
}
