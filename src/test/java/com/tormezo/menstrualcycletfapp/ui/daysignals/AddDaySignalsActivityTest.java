/*
 * Robolectric tests drive the day-signals screen for a logged-in user planning a baby. Each test
 * builds the activity for today, works with its data-bound cards under the symptoms container, and
 * then checks either what the save button wrote to the record store and preferences or which
 * screen a tap started. The computation scheduler is swapped for a TestScheduler, so time-based Rx
 * work only runs when a test advances that clock. The test then idles the main looper so results
 * posted back to the UI thread are delivered. Pregnancy tests first save a PregnancyInfo that
 * spans today, so the screen builds its pregnancy cards.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Digestion;
import com.tormezo.menstrualcycletfapp.stm.model.Emotions;
import com.tormezo.menstrualcycletfapp.stm.model.Ultrasound;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddExamsActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy.AddUltrasoundActivity;
import com.tormezo.menstrualcycletfapp.ui.user.profile.TemperatureType;
import com.tormezo.paula.R;

import app.common.DateFormats;
import app.databinding.DayInfoBbtBinding;
import app.databinding.DayInfoCervicalMucusBinding;
import app.databinding.DayInfoIllnessBinding;
import app.databinding.DayInfoNoteBinding;
import app.databinding.DayInfoPMovementsBinding;
import app.databinding.DayInfoSymptomActionSettingsBinding;
import app.databinding.DayInfoSymptomItemBinding;
import app.databinding.SimpleDayInfoBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddDaySignalsActivityTest {

    /**
     * Virtual clock that stands in for every computation scheduler. Nothing scheduled on it runs
     * until the test calls advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Shared component that supplies the user manager, preferences and database helpers. Tests use
     * it both to set up state and to read back what the screen saved.
     */
    private final AppComponent app = Injector.INSTANCE.appComponent();
    /**
     * Start of today in millis. This is the key the screen saves the day's record under and the
     * key the tests look it up by.
     */
    private final long day = DateFormats.getDayStartMillis();
    private AddDaySignalsActivity activity;

    @Before
    public void returningUser() {
        // The handler has to be installed before the activity is built, so Rx chains created
        // during onCreate pick up the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_PLANNING_BABY);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        app.getAppPreferences().setTemperature(TemperatureType.CELSIUS);
        // setup() takes the activity through create, start and resume. The intent carries the day
        // the screen edits.
        activity = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntent(app.getContext(), day)).setup().get();
        // The first idle runs start-up work posted to the main thread. Advancing the clock
        // releases work waiting on the computation scheduler. The second idle delivers what that
        // work posted back.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        // Removes the scheduler handler so the test clock does not carry over into later tests in
        // the same run.
        RxJavaPlugins.reset();
    }

    /**
     * Walks the direct children of the symptoms container and returns the first one whose data
     * binding is of the requested type. Views without a binding give null, which isInstance
     * rejects. If nothing matches, the test fails with an AssertionError naming the type.
     */
    private <T extends ViewDataBinding> T card(Class<T> type) {
        ViewGroup cards = activity.findViewById(R.id.symptoms);
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(cards.getChildAt(i));
            if (type.isInstance(binding)) return type.cast(binding);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Sets the text in the BBT card's input, then advances the clock and idles so the screen takes
     * in the value before any save.
     */
    private void typeTemperature(String text) {
        card(DayInfoBbtBinding.class).noteInput.setText(text);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses save-all and idles, so the save and the finish both run before the caller asserts.
     */
    private void close() {
        activity.findViewById(R.id.actionSaveAllData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsTemperatureMucusAndNote() {
        // The digits are typed without a decimal point. The test expects "3655" to be stored as
        // 36.55 °C, so input is read as having two decimal places.
        typeTemperature("3655");
        // Taps the second item in the cervical mucus card. The saved mucus type is asserted below
        // as 1.
        card(DayInfoCervicalMucusBinding.class).itemTwo.getRoot().performClick();
        DayInfoNoteBinding note = card(DayInfoNoteBinding.class);
        // The note text is typed only after layoutThird of the note card has been tapped.
        note.layoutThird.performClick();
        note.noteInput.setText("headache after run");
        // Advances the clock so the typed note is taken in before saving.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        close();

        assertTrue(activity.isFinishing());
        DayRecord saved = app.getStmDatabaseHelper().getRecordByDay(day);
        assertEquals(36.55, saved.getBbt().getCelsius(), 0.001);
        assertEquals(1, saved.getCervicalMucusType());
        assertEquals("headache after run", saved.getNotes().getText());
        // Besides writing the record, the save is expected to list the day among the days to sync
        // and among the fertility days.
        assertTrue(app.getSyncDataPreferences().getSyncDayRecordMillis().contains(day));
        assertTrue(app.getStmPreferences().getFertilityDays().contains(day));
    }

    @Test
    public void recordsFahrenheitTemperatureOnAnEmptyDay() {
        // The preference changes after setUp has already built an activity in Celsius, so a second
        // activity is built to read Fahrenheit.
        app.getAppPreferences().setTemperature(TemperatureType.FAHRENHEIT);
        activity = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntent(app.getContext(), day)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // "10040" is read as 100.40 °F. Converted: (100.40 − 32) × 5 / 9 = 38.0 °C, which is what
        // the record is expected to hold.
        typeTemperature("10040");
        close();

        assertEquals(38.0, app.getStmDatabaseHelper().getRecordByDay(day).getBbt().getCelsius(), 0.01);
    }

    @Test
    public void refusesTemperatureOutsideRange() {
        // "4250" reads as 42.50 °C, which is above the 39.99 upper bound the toast below names.
        typeTemperature("4250");
        close();

        // The screen still finishes. The temperature is not kept: either no record exists or the
        // record has no BBT. A toast states the allowed range of 35.0 to 39.99.
        assertTrue(activity.isFinishing());
        DayRecord saved = app.getStmDatabaseHelper().getRecordByDay(day);
        assertTrue(saved == null || saved.getBbt() == null);
        assertEquals(activity.getString(R.string.error_bbt_outside_range, 35.0F, 39.99F), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untouchedDayClosesWithoutWritingARecord() {
        // With no input at all, saving closes the screen without creating a record, so the lookup
        // returns null.
        close();

        assertTrue(activity.isFinishing());
        assertNull(app.getStmDatabaseHelper().getRecordByDay(day));
    }

    @Test
    public void infoIconOpensTheSignalsPage() {
        // The BBT card's iconSecond starts the info screen. That intent is then launched to check
        // that its WebView loads a local asset page for basal temperature, in the "trying"
        // variant.
        card(DayInfoBbtBinding.class).iconSecond.performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(BodySignalInfoActivity.class.getName(), info.getComponent().getClassName());
        BodySignalInfoActivity page = Robolectric.buildActivity(BodySignalInfoActivity.class, info).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/web/signals/pages/basal-temperature-temperatura-basal-trying"));
    }

    @Test
    public void digestionTextNamesBloating() {
        Digestion digestion = new Digestion();
        digestion.setTypes(new ArrayList<>(Arrays.asList(Digestion.BLOATED, Digestion.DIARRHEA)));
        // The text joins the label of each type with ", " in the order the types were set.
        assertEquals("Bloated, Digestion diarrhea", digestion.toString(activity));
    }

    @Test
    public void moodTextNamesTiredPowerlessAndPms() {
        Emotions emotions = new Emotions();
        emotions.setTypes(new ArrayList<>(Arrays.asList(Emotions.TIRED, Emotions.HAPPY, Emotions.POWERLESS, Emotions.PMS)));
        // Labels come out in the order the types were set, not sorted.
        assertEquals("Tired, Happy, Powerless, Pms", emotions.toString(activity));
    }

    @Test
    public void cardOrderScreenNamesTheInjuryRow() {
        // The settings card starts the card-order screen. The test launches that intent itself.
        card(DayInfoSymptomActionSettingsBinding.class).actionSettings.performClick();
        EditSymptomSequenceActivity edit = Robolectric.buildActivity(EditSymptomSequenceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ViewGroup list = edit.findViewById(R.id.symptoms);
        // Stays null if no illness card is found, in which case the first assertion fails with a
        // NullPointerException.
        DayInfoSymptomItemBinding injury = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            // Inside the illness card, item6 is the row the test expects to carry the injury
            // title.
            if (binding instanceof DayInfoIllnessBinding) injury = ((DayInfoIllnessBinding) binding).item6;
        }
        assertEquals(activity.getString(R.string.injury), injury.titleText.getText().toString());
        // The injury row's status icon is expected to be invisible.
        assertEquals(View.INVISIBLE, injury.statusIcon.getVisibility());
    }

    /** Opens the day's screen during a pregnancy; returns its cards. */
    private ViewGroup openPregnancyDay() {
        // Saves a pregnancy from 60 days before today to 200 days after, at 86400000 ms per day,
        // so today falls inside it.
        app.getDataDaoHelper().save(new PregnancyInfo(day - 60 * 86400000L, day + 200 * 86400000L));
        // The activity is rebuilt after the save so the new instance loads the pregnancy and
        // builds its cards.
        activity = Robolectric.buildActivity(AddDaySignalsActivity.class,
                AddDaySignalsActivity.createIntent(app.getContext(), day)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return activity.findViewById(R.id.symptoms);
    }

    @Test
    public void pregnancyDayShowsThePregnancyCardsFirst() {
        ViewGroup cards = openPregnancyDay();
        // The fetal movements card is expected at index 0, ahead of all other cards.
        assertTrue(DataBindingUtil.getBinding(cards.getChildAt(0)) instanceof DayInfoPMovementsBinding);

        // The exams card opens the exams screen of the day
        card(SimpleDayInfoBinding.class).card.performClick();
        Intent exams = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddExamsActivity.class.getName(), exams.getComponent().getClassName());
        // The exams screen starts from the day's intent and stays open.
        assertFalse(Robolectric.buildActivity(AddExamsActivity.class, exams).setup().get().isFinishing());
    }

    @Test
    public void ultrasoundSavesTheAmnioticLiquidTappedAbnormal() {
        ViewGroup cards = openPregnancyDay();
        // card() returns only the first SimpleDayInfo card, which is the exams card, so the
        // ultrasound card is matched by its title text instead.
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(cards.getChildAt(i));
            if (binding instanceof SimpleDayInfoBinding
                    && activity.getString(R.string.ultrasound).contentEquals(((SimpleDayInfoBinding) binding).titleText.getText()))
                ((SimpleDayInfoBinding) binding).card.performClick();
        }
        // If no title matched, nothing was started, getNextStartedActivity returns null and the
        // next line fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddUltrasoundActivity.class.getName(), intent.getComponent().getClassName());
        AddUltrasoundActivity ultrasound = Robolectric.buildActivity(AddUltrasoundActivity.class, intent).setup().get();

        RadioButton abnormal = ultrasound.findViewById(R.id.amnioticLiquidAbnormal);
        assertEquals(ultrasound.getString(R.string.abnormal), abnormal.getText().toString());
        // Picks abnormal amniotic liquid, saves, and idles so the write and the finish both run.
        abnormal.performClick();
        ultrasound.findViewById(R.id.actionSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ultrasound.isFinishing());
        // The amniotic liquid is stored as a list holding only ABNORMAL.
        assertEquals(Collections.singletonList(Ultrasound.ABNORMAL),
                app.getStmDatabaseHelper().getRecordByDay(day).getUltrasound().getAmnioticLiquid());
    }
}
