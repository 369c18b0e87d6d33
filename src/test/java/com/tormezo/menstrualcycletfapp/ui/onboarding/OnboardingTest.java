/*
 * Robolectric tests of onboarding. One test runs from the splash screen through language,
 * introduction, purpose, contraception, last period, period length, cycle length, birth year and
 * consent to the main screen, then checks the saved user, cycle settings and period day. The
 * others start single screens from their createIntent. The helpers come from StartApp: bound looks
 * up a view by name and follow opens the next started screen. pick turns a wheel, click taps and
 * follows, forResult runs a child screen and returns its result, and tapLabelled taps by visible
 * text.
 */
package com.tormezo.menstrualcycletfapp.ui.onboarding;

import static com.tormezo.menstrualcycletfapp.StartApp.bound;
import static com.tormezo.menstrualcycletfapp.StartApp.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.StartApp;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.ui.SplashScreenActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.IntroductionActivity;
import com.tormezo.menstrualcycletfapp.ui.intro.SelectLanguageActivity;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

import app.common.DateFormats;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /** Turns the wheel to the position as a user's scroll does, and returns the value shown there. */
    private static String pick(Activity activity, String wheel, int position) throws Exception {
        NumberPicker picker = (NumberPicker) bound(activity, wheel);
        // setValueInternal is private in NumberPicker; calling it with notifyChange true fires the
        // value-change listener as a scroll does, which the public setValue does not.
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        // The label is read from the displayed values, so the picker must have them and the
        // position must lie inside that array.
        String shown = picker.getDisplayedValues()[position];
        setValue.invoke(picker, position, true);
        return shown;
    }

    private static Activity click(Activity activity, String view) throws Exception {
        bound(activity, view).performClick();
        return follow(activity);
    }

    @Test
    public void newUserIsOnboardedFromTheLauncherToTheMainScreen() throws Exception {
        Activity screen = StartApp.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        while (!(screen instanceof SelectLanguageActivity)) screen = follow(screen);
        screen.findViewById(R.id.textEnglish).performClick();
        screen = click(screen, "saveButton");
        assertTrue(screen instanceof IntroductionActivity);
        screen = click(screen, "actionButton");
        screen = click(screen, "row4");
        assertTrue(screen instanceof AddHormonalContraceptionActivity);
        // Choosing selectorFirst is what saves HORMONAL_CONTRACEPTION_NO, as the final check
        // shows.
        bound(screen, "selectorFirst").performClick();
        screen = click(screen, "buttonAction");
        // Chosen so that the final check finds a period starting ten days before today.
        int lastPeriod = 300 - 10;
        pick(screen, "wheelPicker", lastPeriod);
        screen = click(screen, "nextButton");
        // The shown labels are kept and later compared with the saved numbers as strings.
        String periodLength = pick(screen, "wheelPicker", 3);
        screen = click(screen, "nextButton");
        String cycleLength = pick(screen, "wheelPicker", 9);
        screen = click(screen, "confirmButton");
        // The birthday screen's wheel is bound under the name periodLengthPicker.
        String birthYear = pick(screen, "periodLengthPicker", 5);
        screen = click(screen, "actionNext");
        assertTrue(screen instanceof ConsentScreenActivity);
        for (String box : new String[]{"firstCheckBox", "secondCheckBox", "thirdCheckBox"}) {
            ((CheckBox) bound(screen, box)).setChecked(true);
        }
        screen = click(screen, "nextButton");

        assertTrue(screen instanceof MainActivity);
        assertFalse(screen.isFinishing());
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = app.getUserManager().getUserInfo();
        assertEquals(User.PURPOSE_TRACK_CYCLE, user.getPurpose());
        assertEquals(User.HORMONAL_CONTRACEPTION_NO, user.getHormonalContraception());
        assertEquals(birthYear, String.valueOf(user.getBirthYear()));
        assertEquals(periodLength, String.valueOf(app.getUserManager().getCycleBasicInfo().getAvgPeriodLength()));
        assertEquals(cycleLength, String.valueOf(app.getUserManager().getCycleBasicInfo().getAvgCycleLength()));
        // 86400000 ms is one day (24 × 60 × 60 × 1000), so this is the day start ten days back.
        long periodStart = DateFormats.getDayStartMillis() - 10 * 86400000L;
        assertTrue(app.getStmDatabaseHelper().getRecordByDay(periodStart).isPeriodStatusActive());
    }

    @Test
    public void aLastPeriodOfTodayGoesOnWithoutTurningTheWheel() throws Exception {
        Activity screen = StartApp.launch(AddLastPeriodInfoActivity.class,
                AddLastPeriodInfoActivity.createIntent(RuntimeEnvironment.getApplication(), new User(), true, true));
        // With the last period left at today, next is already visible, and it leads to the average
        // period length screen.
        assertEquals(View.VISIBLE, bound(screen, "nextButton").getVisibility());
        assertTrue(click(screen, "nextButton") instanceof AddAveragePeriodLengthActivity);
    }

    /** Runs the screen the parent started for a result through the given action and hands the result back. */
    private static Activity forResult(Activity parent, Class<? extends Activity> type, ThrowingAction action) throws Exception {
        // peek keeps the request queued for follow; the child must finish inside the action, and
        // its result code and intent are delivered to the parent as the system would deliver them.
        Intent request = shadowOf(parent).peekNextStartedActivityForResult().intent;
        Activity child = follow(parent);
        assertTrue(type.isInstance(child));
        action.run(child);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    /**
     * Lets the lambdas below call pick, which throws checked reflection exceptions that a plain
     * functional interface could not pass on.
     */
    interface ThrowingAction {
        void run(Activity screen) throws Exception;
    }

    @Test
    public void pregnantUserGivesADueDateAndIsSavedWithHerPregnancy() throws Exception {
        Activity purpose = StartApp.launch(AddUserPurposeActivity.class,
                AddUserPurposeActivity.createIntent(RuntimeEnvironment.getApplication(), new User()));
        // row3 on the purpose screen must lead to the due date screen, or the cast fails.
        AddPregnancyDueDateActivity dueDate = (AddPregnancyDueDateActivity) click(purpose, "row3");
        Calendar due = DateFormats.getCalendar();
        due.setTimeInMillis(DateFormats.getDayStartMillis() + 100 * 86400000L);
        // The Calendar fields are passed as they are, so the month is zero-based; the due date is
        // the day start 100 days from today.
        dueDate.onDateClick(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        bound(dueDate, "actionButton").performClick();
        forResult(dueDate, SelectBirthdayActivity.class, screen -> {
            pick(screen, "periodLengthPicker", 5);
            bound(screen, "actionNext").performClick();
        });
        forResult(dueDate, ConsentScreenActivity.class, screen -> {
            for (String box : new String[]{"firstCheckBox", "secondCheckBox", "thirdCheckBox"}) {
                ((CheckBox) bound(screen, box)).setChecked(true);
            }
            bound(screen, "nextButton").performClick();
        });

        assertTrue(follow(dueDate) instanceof MainActivity);
        AppComponent app = Injector.INSTANCE.appComponent();
        assertEquals(User.PURPOSE_USER_IS_PREGNANT, app.getUserManager().getUserInfo().getPurpose());
        PregnancyInfo pregnancy = app.getDataDaoHelper().getActive();
        assertEquals(due.getTimeInMillis(), pregnancy.getEndDayMillis());
        // The pregnancy starts 279 days before the due date: with the due date 100 days ahead, the
        // start is 179 days back.
        assertEquals(due.getTimeInMillis() - 279 * 86400000L, pregnancy.getStartDayMillis());
    }

    /** Taps the row that shows the given text, as a finger does: the nearest clickable view under it. */
    private static void tapLabelled(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, and the first
        // match is used; no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void theRowLabelledPillSavesThePill() throws Exception {
        Activity screen = StartApp.launch(AddHormonalContraceptionActivity.class,
                AddHormonalContraceptionActivity.createIntent(RuntimeEnvironment.getApplication(), new User()));
        tapLabelled(screen, R.string.hormonal_contraception_yes);
        tapLabelled(screen, R.string.contraception_type_pill);
        bound(screen, "buttonAction").performClick();

        // The next screen receives the user wrapped with Parceler under extra_user, and choosing
        // the pill row must leave contraception type 0.
        User user = Parcels.unwrap(shadowOf(screen).getNextStartedActivity().getParcelableExtra("extra_user"));
        assertEquals(User.HORMONAL_CONTRACEPTION_YES, user.getHormonalContraception());
        assertEquals(0, user.getHormonalContraceptionType());
    }
}
