/*
 * Edits the pregnancy exams stored on one day's DayRecord. onCreate loads the record for the day
 * in the intent extra, binds the layout and fills the form from the stored Exams. Saving builds a
 * new Exams from the form, stores it on the record, records tracking events and finishes with
 * RESULT_OK. The group builders pair each radio button with its Exams code, and both showResult
 * and readResult walk those same arrays, so a pairing change made in one builder applies to both
 * display and save.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Exams;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.BodySignalInfoActivity;
import com.tormezo.menstrualcycletfapp.ui.daysignals.DaySignalTexts;
import com.tormezo.paula.R;

import app.databinding.RadioFormBinding;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Pregnancy exams of one day: beta hCG as a number, and one result per exam chosen from its radio
 * group. Saving replaces the day's Exams with what the form shows.
 */
public class AddExamsActivity extends BaseActivity {

    /**
     * Passed as the three extra slugs to DaySignalTexts.selectSignalText when the info page is
     * opened; all three are null here.
     */
    public static final String helpSlugOne = null;
    public static final String helpSlugTwo = null;
    public static final String helpSlugThree = null;

    /**
     * Filled by initContent, and only when Injector has an app component; otherwise these stay
     * null.
     */
    @Inject AppPreferences appPreferences;
    @Inject DayRecordDao dayRecordDao;
    @Inject EventTrackerPrefs eventTracker;
    @Inject UserManager userManager;

    private RadioFormBinding binding;
    /**
     * Never null after loadDayRecord, which supplies a new DayRecord when the day has none stored.
     */
    private DayRecord dayRecord;

    /**
     * The day travels as a long extra; a caller that leaves it out makes loadDayRecord use 0.
     */
    public static Intent createIntent(Context context, long day) {
        Intent intent = new Intent(context, AddExamsActivity.class);
        intent.putExtra("extra_day_millis", day);
        return intent;
    }

    /**
     * A day with no stored record gets a fresh DayRecord, so the form never sees a null record.
     */
    private void loadDayRecord() {
        // The default 0 applies when the extra is missing, and the lookup then runs for day 0.
        long day = getIntent().getLongExtra("extra_day_millis", 0);
        // Needs dayRecordDao, so injection must already have happened when super.onCreate returns.
        dayRecord = dayRecordDao.getRecordByDay(day);
        if (dayRecord == null) {
            dayRecord = new DayRecord(day);
        }
    }

    private void setupContent() {
        // Click listeners are attached before the early return so that back, info and save work on
        // a day with no stored exams.
        binding.imageView1.setOnClickListener(v -> onBackPressed());
        binding.imageView2.setOnClickListener(v -> showInfo());
        binding.roundSidedButton.setOnClickListener(v -> saveExams());

        Exams exams = dayRecord.getExams();
        // With no stored Exams, every field keeps its layout default.
        if (exams == null) return;
        // Only a positive value is shown; 0 or a negative value leaves the field empty. A stored
        // 12.5 is shown as "12.5".
        if (exams.getBetaHCG() > 0) {
            binding.editText.setText(String.valueOf(exams.getBetaHCG()));
        }
        // The builders take buttons by meaning, not by number; here radioButton2 is positive,
        // radioButton1 negative and radioButton3 waiting.
        showResult(exams.getAids(), positiveNegative(binding.radioButton2, binding.radioButton1, binding.radioButton3));
        showResult(exams.getAmniocentesis(), normalAbnormal(binding.radioButton5, binding.radioButton4, binding.radioButton6));
        showResult(exams.getBiopsyVilocorial(), normalAbnormal(binding.radioButton8, binding.radioButton7, binding.radioButton9));
        // Blood pressure has no waiting choice; its three buttons map to normal, high and low.
        showResult(exams.getBloodPressure(), bloodPressure());
        showResult(exams.getBloodSugar(), normalAbnormal(binding.radioButton14, binding.radioButton13, binding.radioButton15));
        showResult(exams.getBloodType(), bloodType());
        showResult(exams.getCytomegalovirus(), immuneNotImmune(binding.radioButton20, binding.radioButton21, binding.radioButton22));
        showResult(exams.getDopplerVelocimetry(), normalAbnormal(binding.radioButton24, binding.radioButton23, binding.radioButton25));
        showResult(exams.getEchocardiography(), normalAbnormal(binding.radioButton27, binding.radioButton26, binding.radioButton28));
        showResult(exams.getFeces(), normalAbnormal(binding.radioButton30, binding.radioButton29, binding.radioButton31));
        showResult(exams.getHemogram(), normalAbnormal(binding.radioButton33, binding.radioButton32, binding.radioButton34));
        showResult(exams.getHepatitis(), immuneNotImmune(binding.radioButton35, binding.radioButton36, binding.radioButton37));
        showResult(exams.getPapanicolaou(), normalAbnormal(binding.radioButton39, binding.radioButton38, binding.radioButton40));
        showResult(exams.getPCR(), normalAbnormal(binding.radioButton42, binding.radioButton41, binding.radioButton43));
        showResult(exams.getProfileFetalBiophysical(), normalAbnormal(binding.radioButton45, binding.radioButton44, binding.radioButton46));
        showResult(exams.getRhesusFactor(), rhesusFactor());
        showResult(exams.getRubella(), immuneNotImmune(binding.radioButton49, binding.radioButton50, binding.radioButton51));
        showResult(exams.getStreptococcusB(), normalAbnormal(binding.radioButton53, binding.radioButton52, binding.radioButton54));
        showResult(exams.getSyphilis(), positiveNegative(binding.radioButton56, binding.radioButton55, binding.radioButton57));
        showResult(exams.getToxoplasmose(), immuneNotImmune(binding.radioButton58, binding.radioButton59, binding.radioButton60));
        showResult(exams.getUrinaryInfection(), positiveNegative(binding.radioButton62, binding.radioButton61, binding.radioButton63));
    }

    /**
     * Each group pairs its buttons with the codes of Exams, in the same order.
     */
    private Object[] positiveNegative(RadioButton positive, RadioButton negative, RadioButton waiting) {
        // Even indexes hold a RadioButton and the next odd index its Integer code, so a group of n
        // choices has length 2n. This one has length 6.
        return new Object[]{positive, Exams.POSITIVE, negative, Exams.NEGATIVE, waiting, Exams.WAITING_FOR_RESULT};
    }

    private Object[] normalAbnormal(RadioButton normal, RadioButton abnormal, RadioButton waiting) {
        return new Object[]{normal, Exams.NORMAL, abnormal, Exams.ABNORMAL, waiting, Exams.WAITING_FOR_RESULT};
    }

    private Object[] immuneNotImmune(RadioButton immune, RadioButton notImmune, RadioButton waiting) {
        return new Object[]{immune, Exams.IMMUNE, notImmune, Exams.NOT_IMMUNE, waiting, Exams.WAITING_FOR_RESULT};
    }

    private Object[] bloodPressure() {
        return new Object[]{binding.radioButton12, Exams.NORMAL, binding.radioButton10, Exams.HIGH, binding.radioButton11, Exams.LOW};
    }

    private Object[] bloodType() {
        return new Object[]{binding.radioButton16, Exams.BLOOD_TYPE_A, binding.radioButton18, Exams.BLOOD_TYPE_B,
                binding.radioButton17, Exams.BLOOD_TYPE_AB, binding.radioButton19, Exams.BLOOD_TYPE_O};
    }

    private Object[] rhesusFactor() {
        return new Object[]{binding.radioButton48, Exams.POSITIVE, binding.radioButton47, Exams.NEGATIVE};
    }

    /**
     * Checks each button whose code is in values and unchecks the rest. For values [NEGATIVE], the
     * negative button is checked and the positive and waiting buttons are unchecked. A null or
     * empty list leaves the whole group untouched.
     */
    private static void showResult(ArrayList<Integer> values, Object[] group) {
        if (values == null || values.isEmpty()) return;
        for (int i = 0; i < group.length; i += 2) {
            ((RadioButton) group[i]).setChecked(values.contains((Integer) group[i + 1]));
        }
    }

    /**
     * The code of the checked button as a one-item list, or null when none is checked.
     */
    private static ArrayList<Integer> readResult(Object[] group) {
        // The first checked button in array order wins, and the result always holds exactly one
        // code.
        for (int i = 0; i < group.length; i += 2) {
            if (((RadioButton) group[i]).isChecked()) {
                ArrayList<Integer> values = new ArrayList<>();
                values.add((Integer) group[i + 1]);
                return values;
            }
        }
        // With nothing checked, the exam's field on the new Exams is set to null.
        return null;
    }

    private void saveExams() {
        hideKeyboard();
        // A fresh Exams, so anything the stored Exams held that this form does not set is not
        // carried over.
        Exams exams = new Exams();
        // A decimal comma is accepted: "12,5 " becomes "12.5" and parses as 12.5.
        String betaHCG = binding.editText.getText().toString().replace(',', '.').trim();
        // Empty input leaves betaHCG at the default of a new Exams.
        if (!TextUtils.isEmpty(betaHCG)) {
            try {
                exams.setBetaHCG(Float.parseFloat(betaHCG));
            } catch (NumberFormatException e) {
                showToast(R.string.exams);
                return;
            }
        }
        exams.setAids(readResult(positiveNegative(binding.radioButton2, binding.radioButton1, binding.radioButton3)));
        exams.setAmniocentesis(readResult(normalAbnormal(binding.radioButton5, binding.radioButton4, binding.radioButton6)));
        exams.setBiopsyVilocorial(readResult(normalAbnormal(binding.radioButton8, binding.radioButton7, binding.radioButton9)));
        exams.setBloodPressure(readResult(bloodPressure()));
        exams.setBloodSugar(readResult(normalAbnormal(binding.radioButton14, binding.radioButton13, binding.radioButton15)));
        exams.setBloodType(readResult(bloodType()));
        exams.setCytomegalovirus(readResult(immuneNotImmune(binding.radioButton20, binding.radioButton21, binding.radioButton22)));
        exams.setDopplerVelocimetry(readResult(normalAbnormal(binding.radioButton24, binding.radioButton23, binding.radioButton25)));
        exams.setEchocardiography(readResult(normalAbnormal(binding.radioButton27, binding.radioButton26, binding.radioButton28)));
        exams.setFeces(readResult(normalAbnormal(binding.radioButton30, binding.radioButton29, binding.radioButton31)));
        exams.setHemogram(readResult(normalAbnormal(binding.radioButton33, binding.radioButton32, binding.radioButton34)));
        exams.setHepatitis(readResult(immuneNotImmune(binding.radioButton35, binding.radioButton36, binding.radioButton37)));
        exams.setPapanicolaou(readResult(normalAbnormal(binding.radioButton39, binding.radioButton38, binding.radioButton40)));
        exams.setPCR(readResult(normalAbnormal(binding.radioButton42, binding.radioButton41, binding.radioButton43)));
        exams.setProfileFetalBiophysical(readResult(normalAbnormal(binding.radioButton45, binding.radioButton44, binding.radioButton46)));
        exams.setRhesusFactor(readResult(rhesusFactor()));
        exams.setRubella(readResult(immuneNotImmune(binding.radioButton49, binding.radioButton50, binding.radioButton51)));
        exams.setStreptococcusB(readResult(normalAbnormal(binding.radioButton53, binding.radioButton52, binding.radioButton54)));
        exams.setSyphilis(readResult(positiveNegative(binding.radioButton56, binding.radioButton55, binding.radioButton57)));
        exams.setToxoplasmose(readResult(immuneNotImmune(binding.radioButton58, binding.radioButton59, binding.radioButton60)));
        exams.setUrinaryInfection(readResult(positiveNegative(binding.radioButton62, binding.radioButton61, binding.radioButton63)));

        // The record is updated only after every group has been read, so a parse failure above
        // leaves the stored record unchanged.
        dayRecord.setExams(exams);
        dayRecordDao.saveRecord(dayRecord);
        SyncDayRecordsJob.deleteDayRecord(dayRecord);
        trackEvent("Exams");

        // RESULT_OK is set only on this path; leaving through the back button keeps Android's
        // default RESULT_CANCELED.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showInfo() {
        // The user's purpose decides which slug is used, and the page address is then built for
        // the app's language.
        String signalUrl = DaySignalTexts.selectSignalText(userManager.getUserInfo().getPurpose(), "exams-exames", helpSlugOne, helpSlugTwo, helpSlugThree);
        String pageUrl = DaySignalTexts.buildPageUrl(signalUrl, appPreferences.getLanguage());
        startActivity(BodySignalInfoActivity.createIntent(this, getString(R.string.exams), pageUrl));
    }

    private void trackEvent(String eventType) {
        // The unique-type event and the stored marker happen only when shouldTrackSymptom allows
        // it, while the click event below is sent on every save.
        if (eventTracker.shouldTrackSymptom(33)) {
            EventTrackerUtils.trackUniqueSymptomType(33);
            eventTracker.recordSymptom(33);
        }
        EventTrackerUtils.trackSymptomClick(33, eventType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDayRecord();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_exams);
        applyWindowInsets(binding.getRoot());
        setupContent();
    }

    @Override
    protected String getScreenName() {
        return "Add exams";
    }

    @Override
    protected void initContent() {
        // Without an app component the injected fields stay null.
        if (Injector.INSTANCE.appComponent() != null)
            AddExamsSubcomponentImpl.builder().setAppComponent(Injector.INSTANCE.appComponent()).build().inject(this);
    }

    interface ActivityComponent extends AppComponent {
        void inject(AddExamsActivity activity);
    }
}
