/*
 * Once a day at midnight, adds medication types whose auto-select date has not passed to today's
 * day record. collectDueMedicationIds reads the id-to-date map from AppPreferences, keeps ids
 * dated today or later, and drops entries dated today or earlier from the preferences. doWork
 * filters those ids for pregnancy, merges them into the record's medication types, saves the
 * record and hands it to SyncDayRecordsJob.deleteDayRecord. scheduleAlarm chains the next run
 * under the unique name "MedicationAutoSelectorJob", and resetAndSchedule restarts that chain
 * after cancelling it.
 */
package com.tormezo.menstrualcycletfapp.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.cycle.CycleHelper;
import app.common.DateFormats;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.Medication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MedicationAutoSelectorJob extends Worker {
    public MedicationAutoSelectorJob(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    public static void cancelWork() {
        Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("MedicationAutoSelectorJob");
    }

    /**
     * Returns null when logged out or when there are no selectors, and doWork treats that like an
     * empty list. Example with today T: an entry dated T is kept and removed from preferences, so
     * it applies once. An entry dated T plus one day is kept and left in place, and one dated T
     * minus one day is only removed.
     */
    private ArrayList collectDueMedicationIds() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        UserManager userManager = appComponent.getUserManager();
        if (!userManager.isUserLoggedIn()) {
            return null;
        }
        AppPreferences appPreferences = appComponent.getAppPreferences();
        Map<Integer, Long> selectors = appPreferences.getMedicationAutoSelectors();
        if (selectors == null || selectors.isEmpty()) {
            return null;
        }
        long today = DateFormats.getDayStartMillis();
        ArrayList<Integer> dueIds = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : selectors.entrySet()) {
            if (e.getValue() >= today) dueIds.add(e.getKey());
            if (e.getValue() <= today) {
                appPreferences.removeMedicationAutoSelector(e.getKey());
            }
        }
        return dueIds;
    }

    // Runs the worker at the next occurrence of hour24:minute
    private static void scheduleAlarm(Class klass, String name, int hour24, int minute, Bundle bundle, boolean runImmediatelyIfBehind) {
        // Out-of-range hours or minutes fall back to 0, so 24 means midnight. Only the hour and
        // minute of now are used. At 22:30 with a target of 00:00, nowMillis is 81,000,000, and
        // the negative difference becomes 86,400,000 - 81,000,000 = 5,400,000 ms, ninety minutes.
        if (hour24 >= 24)
            hour24 = 0;
        if (minute >= 60)
            minute = 0;

        long jobMillis2Start = TimeUnit.HOURS.toMillis(hour24) + TimeUnit.MINUTES.toMillis(minute);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateFormats.nowMillis());
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        int nowMinute = c.get(Calendar.MINUTE);
        long nowMillis = TimeUnit.HOURS.toMillis(nowHour) + TimeUnit.MINUTES.toMillis(nowMinute);

        long diffTime = jobMillis2Start - nowMillis;
        if (diffTime < 0) {
            diffTime = TimeUnit.DAYS.toMillis(1) - nowMillis + jobMillis2Start;
        }
        // A zero difference means now is within the target minute. runImmediatelyIfBehind turns it
        // into a 1 ms delay, otherwise into a full day, so a run starting at 00:00 queues the next
        // one for the following midnight.
        if (diffTime == 0) {
            if (runImmediatelyIfBehind) {
                diffTime = 1;
            } else {
                diffTime = TimeUnit.DAYS.toMillis(1) - nowMillis + jobMillis2Start;
            }
        }

        // The worker is enqueued after the delay under its name, after a run still in progress.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(klass).addTag(name)
                .setInitialDelay(diffTime, TimeUnit.MILLISECONDS).build();
        Injector.INSTANCE.appComponent().getWorkManager().enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }


    /**
     * Cancelling first leaves any pending request under the name cancelled, so APPEND_OR_REPLACE
     * replaces it instead of chaining the new request behind it.
     */
    public static void resetAndSchedule() {
        MedicationAutoSelectorJob.cancelWork();
        scheduleAlarm(MedicationAutoSelectorJob.class, "MedicationAutoSelectorJob", 0, 0, null, false);
    }


    @NonNull
    @Override
    public Result doWork() {
        ArrayList dueMedicationIds = collectDueMedicationIds();
        // Returning failure here skips the reschedule at the end, so no further daily runs are
        // queued until resetAndSchedule is called again.
        if (dueMedicationIds == null || dueMedicationIds.isEmpty()) {
            return Result.failure();
        }

        long dayMillis = DateFormats.getDayStartMillis();
        DayRecordDao stmDatabaseHelper = Injector.INSTANCE.appComponent().getStmDatabaseHelper();
        // A missing record for today is created fresh so the medication can still be stored on it.
        DayRecord dayRecord = stmDatabaseHelper.getRecordByDay(dayMillis);
        if (dayRecord == null) {
            dayRecord = new DayRecord(dayMillis);
        }

        Medication medication = dayRecord.getMedication();
        if (medication == null) {
            medication = new Medication();
        }
        if (CycleHelper.hasPregnancyOn(dayMillis)) {
            // The list is raw, so remove(i) takes an index, and stepping i back keeps the element
            // that shifted into slot i from being skipped. Example: ids [3, 5], with 3 not shown
            // in pregnancy, leaves [5].
            for (int i=0; i<dueMedicationIds.size(); i++) {
                if (!Medication.showInPregnancy((Integer)dueMedicationIds.get(i))) {
                    dueMedicationIds.remove(i);
                    i--;
                }
            }
        }

        // Due ids are appended to the types already on the record. When the record has none, the
        // due list itself becomes the types.
        ArrayList<Integer> medications = medication.getTypes();
        if (medications != null) {
            medications.addAll(dueMedicationIds);
            dueMedicationIds = medications;
        }
        medication.setTypes(dueMedicationIds);

        dayRecord.setMedication(medication);
        stmDatabaseHelper.saveRecord(dayRecord);

        SyncDayRecordsJob.deleteDayRecord(dayRecord);

        // Reached only after the record is saved; the next run is queued for the coming midnight
        // under the same name.
        scheduleAlarm(getClass(), "MedicationAutoSelectorJob", 0, 0, null, false);

        return Result.success();
    }
}
