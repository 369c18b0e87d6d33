/*
 * Robolectric tests of pregnancy mode, each driving the real screens by clicking their data-bound
 * views and feeding results to activities that were started for a result. The screens are built
 * from intents they started, and the tests assert on the pregnancy records and cycles stored
 * through the app component. They cover turning the mode on, ending it with a birth date or a
 * reason, restoring the baby tab after recreation, and the question the main screen asks once a
 * due date has long passed. The static helpers find bindings and text in view trees and are shared
 * with other tests in the package.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;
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
import androidx.fragment.app.Fragment;

import app.databinding.AlertDialogBinding;
import app.databinding.CalculatedAgeDueDateBinding;
import app.databinding.CycleSettingsBinding;
import app.databinding.GestationalAgeBinding;
import app.databinding.MainActivityBinding;
import app.databinding.OptionGroupBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.menstrualcycletfapp.ui.home.PregnancyDueDateExpiredDialogActivity;
import com.tormezo.menstrualcycletfapp.ui.home.ReturningUser;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PregnancyModeTest {

    /**
     * Takes the first child of the content frame, which is the root view the activity set, and
     * returns its data binding; the type is inferred from the caller, so a wrong type fails with a
     * ClassCastException at the assignment, and an unbound root yields null.
     */
    static <T extends ViewDataBinding> T bindingOf(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Consumes the next intent recorded as started, checks that it targets the expected class,
     * then builds and sets up that activity from the same intent so its extras arrive. If nothing
     * was started, next is null and the call fails on getComponent.
     */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Two seconds of main-looper time let work posted or delayed during setup run before the
        // caller inspects the screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Depth-first search that checks the view's own binding before its children and returns the
     * first binding of the wanted type, or null when no view in the tree has one.
     */
    static <T extends ViewDataBinding> T find(View view, Class<T> type) {
        if (type.isInstance(DataBindingUtil.getBinding(view))) return type.cast(DataBindingUtil.getBinding(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text has exactly these characters; contentEquals
     * compares character content, so styled or spanned text still matches.
     */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void turningOnWithDueDateShowsPregnancyWeek() {
        AppComponent app = ReturningUser.create(28, 10);
        PregnancyModeActivity mode = Robolectric.buildActivity(PregnancyModeActivity.class).setup().get();
        ((CycleSettingsBinding) bindingOf(mode)).primaryButton.performClick();
        // The edit screen is built from the intent the mode screen's primary button started.
        EditPregnancyModeActivity edit = startNext(mode, EditPregnancyModeActivity.class);
        GestationalAgeBinding binding = bindingOf(edit);

        // A due date 3 days later than the one from the period: the screen offers week 2, day 1.
        long dueDate = TODAY - 10 * DAY + 282 * DAY;
        binding.dueDate.performClick();
        // Clicking the due date starts a picker for a result; its intent is captured so the chosen
        // day can be returned as if picked.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result_extra_selected_day_millis", dueDate));
        // Half a second lets the screen react to the result and add the prompt dialog under the
        // tag looked up next.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Fragment dialog = edit.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        CalculatedAgeDueDateBinding prompt = find(dialog.requireView(), CalculatedAgeDueDateBinding.class);
        // The prompt's subtitle is the option clicked to take the offered age; the save only
        // follows after a further second of idling.
        prompt.subtitle.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ReturningUser.calculate(binding.actionSave::performClick);

        PregnancyInfo active = app.getDataDaoHelper().getActive();
        // The start asserted next is 279 days before the due date: TODAY + 272 days minus 279 days
        // gives TODAY - 7 days.
        assertEquals(dueDate, active.getEndDayMillis());
        assertEquals(TODAY - 7 * DAY, active.getStartDayMillis());
        Fragment home = ReturningUser.tab(ReturningUser.startMain(), 0);
        // Today is 7 days after the stored start, which the home tab shows through the
        // pregnancy_week_day string with 2 and 1.
        assertTrue(showsText(home.requireView(), edit.getString(R.string.pregnancy_week_day, 2, 1)));
    }

    @Test
    public void endingWithBirthDateClosesItAndCyclesGoOn() {
        AppComponent app = ReturningUser.create(28, 200);
        PregnancyModeActivity mode = Robolectric.buildActivity(PregnancyModeActivity.class).setup().get();
        ((CycleSettingsBinding) bindingOf(mode)).primaryButton.performClick();
        EditPregnancyModeActivity edit = startNext(mode, EditPregnancyModeActivity.class);
        ((GestationalAgeBinding) bindingOf(edit)).actionBabyWasBorn.performClick();
        // The baby-was-born action starts a date picker for a result, answered below with a birth
        // date 30 days ago.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        ReturningUser.calculate(() -> shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("birth_date_millis", TODAY - 30 * DAY)));

        // Handling the picked birth date closes the edit screen on its own.
        assertTrue(edit.isFinishing());
        assertNull(app.getDataDaoHelper().getActive());
        PregnancyInfo ended = app.getDataDaoHelper().getLatest();
        assertTrue(ended.isDeactivated());
        // The end is stored one day before the birth date: TODAY - 30 days becomes TODAY - 31
        // days.
        assertEquals(TODAY - 31 * DAY, ended.getEndDayMillis());
        // A period after the birth starts a new cycle of its own.
        List<DayRecord> days = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // With i from 0 to 4 the days run from TODAY - 3 days to TODAY + 1 day, five period
            // days in a row.
            DayRecord record = new DayRecord(TODAY - (3 - i) * DAY);
            record.setPeriodStatusActive(true);
            days.add(app.getStmDatabaseHelper().saveRecord(record));
        }
        // Cycles are only rebuilt once the changed records are handed to the recalculator, so the
        // current cycle is read after that.
        ReturningUser.calculate(() -> app.getCycleRecalculator().markDayRecordsChanged(days));
        Cycle current = app.getStmDao().getCurrentCycle();
        assertEquals(TODAY - 3 * DAY, current.getStartDayMillis());
        assertFalse(current.hasPregnancy());
        // The cycle just before the new one still holds the ended pregnancy.
        assertTrue(app.getStmDao().getPreviousCycle(current.getStartDayMillis()).hasPregnancy());
    }

    @Test
    public void endingWithReasonAndEndDateKeepsTheReason() {
        AppComponent app = ReturningUser.create(28, 56);
        PregnancyModeActivity mode = Robolectric.buildActivity(PregnancyModeActivity.class).setup().get();
        ((CycleSettingsBinding) bindingOf(mode)).primaryButton.performClick();
        EditPregnancyModeActivity edit = startNext(mode, EditPregnancyModeActivity.class);
        ((GestationalAgeBinding) bindingOf(edit)).actionDelete.performClick();
        Intent deactivateIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Robolectric does not start the deactivation screen, so it is built from the intent the
        // delete action started for a result.
        DeactivatePregnancyModeActivity deactivate = Robolectric.buildActivity(DeactivatePregnancyModeActivity.class, deactivateIntent).setup().get();
        OptionGroupBinding binding = bindingOf(deactivate);
        deactivate.findViewById(R.id.miscarriage).performClick();
        // After an option is chosen, this button opens the end-date picker whose result is fed in
        // next.
        binding.nRoundedButton.performClick();
        Intent picker = shadowOf(deactivate).getNextStartedActivityForResult().intent;
        shadowOf(deactivate).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("end_date_millis", TODAY - 2 * DAY));

        assertTrue(deactivate.isFinishing());
        PregnancyInfo ended = app.getDataDaoHelper().getLatest();
        assertTrue(ended.isDeactivated());
        // The stored reason code for the option clicked above is compared as it stands, with the
        // number 2.
        assertEquals(2, ended.getDeactivationReason().getReason());
        // Unlike a birth date, the end date from this picker is stored unchanged.
        assertEquals(TODAY - 2 * DAY, ended.getEndDayMillis());
    }

    @Test
    public void myBabyTabComesBackWhenTheScreenIsRecreated() {
        AppComponent app = ReturningUser.create(28, 10);
        app.getAppPreferences().setLanguage("pt");
        // An active pregnancy from TODAY - 10 days to TODAY + 270 days makes the main screen offer
        // the baby tab clicked below.
        app.getDataDaoHelper().save(new PregnancyInfo(TODAY - 10 * DAY, TODAY + 270 * DAY));
        ActivityController<MainActivity> main = ReturningUser.startMain();
        ((MainActivityBinding) bindingOf(main.get())).bottomNavigationBar.myBabyTab.performClick();
        ReturningUser.idle();

        // Recreating goes through saving and restoring state, the path in which the restored pager
        // fragment must find its container again.
        main.recreate();
        ReturningUser.idle();
        // The restored pager finds its container again and is replaced there, not left off the screen.
        List<Fragment> pagers = ReturningUser.tab(main, 2).getChildFragmentManager().getFragments();
        // Exactly one child fragment means the restored pager was not joined by a second copy.
        assertEquals(1, pagers.size());
        assertTrue(pagers.get(0).requireView().isShown());
    }

    /**
     * Set by dueDateExpiredQuestion and read by the tests after it; JUnit 4 builds a new instance
     * for each test, so it is never carried between tests.
     */
    private PregnancyDueDateExpiredDialogActivity expired;

    /** A pregnancy begun 305 days ago, past its due date and its 43 weeks: the main screen asks about it. */
    private AlertDialogBinding dueDateExpiredQuestion() {
        // The stored pregnancy spans 279 days, from TODAY - 305 days to TODAY - 26 days, so its
        // due date passed 26 days ago.
        ReturningUser.create(28, 305).getDataDaoHelper().save(new PregnancyInfo(TODAY - 305 * DAY, TODAY - 26 * DAY));
        expired = startNext(ReturningUser.startMain().get(), PregnancyDueDateExpiredDialogActivity.class);
        // The question dialog is looked up under the tag AlertDialog2, inside the activity the
        // main screen started.
        return find(expired.getSupportFragmentManager().findFragmentByTag("AlertDialog2").requireView(), AlertDialogBinding.class);
    }

    @Test
    public void dueDateExpiredBabyWasBornEndsIt() {
        // The title answer starts a birth-date picker for a result.
        dueDateExpiredQuestion().titleText.performClick();
        Intent picker = shadowOf(expired).getNextStartedActivityForResult().intent;
        shadowOf(expired).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("birth_date_millis", TODAY - 20 * DAY));

        assertTrue(expired.isFinishing());
        PregnancyInfo ended = Injector.INSTANCE.appComponent().getDataDaoHelper().getLatest();
        assertTrue(ended.isDeactivated());
        // As when ending from the edit screen, the stored end is the day before the birth: TODAY -
        // 20 days becomes TODAY - 21 days.
        assertEquals(TODAY - 21 * DAY, ended.getEndDayMillis());
        // The next time the main screen opens, it asks no more.
        shadowOf(expired).clearNextStartedActivities();
        assertNull(shadowOf(ReturningUser.startMain().get()).getNextStartedActivity());
    }

    @Test
    public void dueDateExpiredDeactivateEndsIt() {
        // The confirm answer starts the deactivation screen for a result, built from its intent
        // below.
        dueDateExpiredQuestion().confirmText.performClick();
        Intent deactivateIntent = shadowOf(expired).getNextStartedActivityForResult().intent;
        DeactivatePregnancyModeActivity deactivate = Robolectric.buildActivity(DeactivatePregnancyModeActivity.class, deactivateIntent).setup().get();
        deactivate.findViewById(R.id.miscarriage).performClick();
        ((OptionGroupBinding) bindingOf(deactivate)).nRoundedButton.performClick();
        Intent picker = shadowOf(deactivate).getNextStartedActivityForResult().intent;
        shadowOf(deactivate).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("end_date_millis", TODAY - 30 * DAY));
        // The question screen is not handed the deactivation screen's result on its own, so it
        // gets RESULT_OK here, and only then does it finish.
        shadowOf(expired).receiveResult(deactivateIntent, Activity.RESULT_OK, null);

        assertTrue(expired.isFinishing());
        assertTrue(Injector.INSTANCE.appComponent().getDataDaoHelper().getLatest().isDeactivated());
        // The next time the main screen opens, it asks no more.
        shadowOf(expired).clearNextStartedActivities();
        assertNull(shadowOf(ReturningUser.startMain().get()).getNextStartedActivity());
    }
}
