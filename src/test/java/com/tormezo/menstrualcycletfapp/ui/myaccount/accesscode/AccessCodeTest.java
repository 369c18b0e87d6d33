/*
 * Robolectric tests of the access-code screens: setting a code, being asked for it at launch and
 * after the main screen is left and resumed, and changing, recovering and disabling it through a
 * security question. Helpers read the binding of an activity's content root, tap keypad views and
 * answer the InputDialog fragment. Each helper ends by idling the main looper, so posted UI work
 * runs before the next assertion. The tests set the user and the code directly through
 * userManager. The first test also starts a local AppServer and moves RxJava's io work onto the
 * calling thread, undoing both in finally.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AccessCode;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.menstrualcycletfapp.ui.verifyaccesscode.VerifyAccessCodeActivity;
import com.tormezo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.DialogInputBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.StatusBinding;
import app.databinding.SummaryCardBinding;
import app.databinding.SymptomsBindingBase;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AccessCodeTest {

    /**
     * Fetched when the test instance is created; every test reads and writes the logged-in user
     * and the stored code through it.
     */
    private final UserManager userManager = Injector.INSTANCE.appComponent().getUserManager();

    /**
     * The binding type is chosen by the caller's assignment, so asking for the wrong binding class
     * fails with a ClassCastException there.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through creation to resume, and the intent may be null for
        // screens that need no extras.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * On these screens the keypad's ten text views map, by array position, to the digits 0 to 9.
     * Each character taps keys[c - '0'], so '3' taps startText. A non-digit character indexes
     * outside the array and throws.
     */
    private static void type(Activity screen, String code) {
        SymptomsBindingBase b = binding(screen);
        TextView[] keys = {b.subtitleText, b.valueText, b.unitText, b.startText, b.endText, b.hintText, b.footerText, b.statusText, b.actionText, b.lastDigitText};
        for (char c : code.toCharArray()) keys[c - '0'].performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the keypad's keys by the digit each one shows. */
    private static void typeOnVerify(Activity screen, String code) {
        // Only the root's direct children are searched, and every child whose text equals the
        // digit is clicked, so two matching children would both be tapped.
        ViewGroup keypad = (ViewGroup) binding(screen).getRoot();
        for (char c : code.toCharArray())
            for (int i = 0; i < keypad.getChildCount(); i++)
                if (keypad.getChildAt(i) instanceof TextView && String.valueOf(c).contentEquals(((TextView) keypad.getChildAt(i)).getText()))
                    keypad.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The dialog is found by its fragment tag InputDialog; its text is set and then its
     * messageText view is tapped to send the answer.
     */
    private static void answer(FragmentActivity screen, String text) {
        DialogInputBinding dialog = DataBindingUtil.getBinding(screen.getSupportFragmentManager().findFragmentByTag("InputDialog").getView());
        dialog.inputField.setText(text);
        dialog.messageText.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void setPinThenTheAppAsksForItAndRefusesAWrongOne() throws Exception {
        userManager.login(new User());
        AccessCodeActivity settings = open(AccessCodeActivity.class, null);
        ((SettingsSwitchBinding) binding(settings)).toggle.performClick();
        Intent setIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        SetAccessCodeActivity set = open(SetAccessCodeActivity.class, setIntent);
        // The code is typed twice, as entry and as confirmation; only after the second matching
        // entry does the screen finish and store 1234.
        type(set, "1234");
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertEquals("1234", userManager.getAccessCode().getCode());

        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        // The trampoline scheduler runs io work at once on the calling thread, so the looper idles
        // below see its results.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            SplashScreenActivity splash = open(SplashScreenActivity.class, null);
            // One second of looper time lets the splash screen start its next activity.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            VerifyAccessCodeActivity verify = open(VerifyAccessCodeActivity.class, shadowOf(splash).getNextStartedActivity());
            // 0000 is not the stored code: the screen must stay open and show subtitleView as the
            // error.
            typeOnVerify(verify, "0000");
            // the server's answer to the master-code check comes on OkHttp's thread and closes the progress dialog
            ReturningUser.waitFor(() -> verify.getSupportFragmentManager().getFragments().isEmpty());
            assertFalse(verify.isFinishing());
            assertEquals(View.VISIBLE, ((StatusBinding) binding(verify)).subtitleView.getVisibility());
            typeOnVerify(verify, "1234");
            assertTrue(verify.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            server.stop();
        }
    }

    @Test
    public void leavingTheMainScreenAndComingBackAsksForThePin() {
        ReturningUser.login(28);
        userManager.setAccessCode(new AccessCode("7890"));
        ActivityController<MainActivity> main = ReturningUser.startMain();
        // Activities started earlier are cleared, so the next one read is the one started by the
        // resume.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.pause().stop();
        // The app spends one second in the stopped state before it comes back.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.start().resume();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerifyAccessCodeActivity.class.getName(), ask.getComponent().getClassName());
        VerifyAccessCodeActivity verify = open(VerifyAccessCodeActivity.class, ask);
        // The right code finishes the verify screen without starting anything new.
        typeOnVerify(verify, "7890");
        assertTrue(verify.isFinishing());
        // the main screen under it is uncovered, not started again
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void securityQuestionChangeAndDisable() {
        userManager.login(new User());
        SetAccessCodeActivity set = open(SetAccessCodeActivity.class, null);
        // 12341234 is one entry plus its confirmation, storing 1234.
        type(set, "12341234");
        SetSecurityQuestionActivity question = open(SetSecurityQuestionActivity.class, null);
        ((SummaryCardBinding) binding(question)).columnOne.performClick();
        ShadowLooper.idleMainLooper();
        answer(question, "Rex");
        assertTrue(question.isFinishing());

        ChangeAccessCodeActivity change = open(ChangeAccessCodeActivity.class, null);
        // 1111 does not match the current code 1234, so titleText shows and the screen stays open.
        type(change, "1111");
        assertEquals(View.VISIBLE, ((SymptomsBindingBase) binding(change)).titleText.getVisibility());
        // 123456785678 is the current code 1234, followed by the new code 5678 and its
        // confirmation.
        type(change, "123456785678");
        assertTrue(change.isFinishing());
        assertEquals("5678", userManager.getAccessCode().getCode());

        // a forgotten code is answered with the security question, which the change kept
        VerifyAccessCodeActivity verify = open(VerifyAccessCodeActivity.class, null);
        ((StatusBinding) binding(verify)).titleView.performClick();
        // Tapping titleView opens the question dialog; the right answer finishes the screen and
        // removes the stored code.
        ShadowLooper.idleMainLooper();
        answer(verify, "Rex");
        assertTrue(verify.isFinishing());
        assertNull(userManager.getAccessCode());

        set = open(SetAccessCodeActivity.class, null);
        type(set, "43214321");
        DisableAccessCodeActivity disable = open(DisableAccessCodeActivity.class, null);
        // 1234 is no longer the code, since 43214321 stored 4321, so the screen stays open until
        // 4321 is typed.
        type(disable, "1234");
        assertFalse(disable.isFinishing());
        type(disable, "4321");
        assertTrue(disable.isFinishing());
        assertNull(userManager.getAccessCode());
    }
}
