/*
 * Lets the user pick the start of their last period on a month calendar and stores the picked days
 * as period days. Taps in onDateClick fill periodDays, which the DayViewFactory reads to draw the
 * marked days. The next button calls savePeriodDays, which writes day records and then waits for a
 * CycleUpdatedEvent on the main thread before leaving. The saving flag links these steps: once
 * set, it locks the calendar and the button, and the event handler acts only when it is set.
 * onCreate registers the screen on the event bus and onDestroy unregisters it.
 */
package com.tormezo.menstrualcycletfapp.ui.logperiod;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.common.DateFormats;
import app.common.ProgressDialogHelper;
import app.cycle.CycleHelper;
import app.cycle.CycleRecalculator;
import app.databinding.ActivityLogPeriodCalendarBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.flexiblelistcalendar.DayView;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.BaseActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened from the home tab when onboarding is complete but no period is logged yet. A tap on a
 * past day marks it as the first day of the last period, followed by the user's average period
 * length; saving writes those days, queues them for sync, recalculates the cycles and then opens
 * the main screen, since the home tab cleared the task before starting this screen.
 */
public class LogLastPeriodActivity extends BaseActivity implements CalendarView.OnDateClickListener {

    @Inject ApiRouter apiService;
    @Inject DayRecordDao dayRecordDao;
    @Inject EventBus eventBus;
    @Inject CycleRecalculator cycleTracker;
    @Inject UserManager userManager;

    private ActivityLogPeriodCalendarBinding binding;
    /**
     * Holds midnight of today once onCreate has run. It is the upper limit for taps and for the
     * calendar's selectable dates and months.
     */
    private final Calendar maxDateCalendar = DateFormats.getCalendar();
    /**
     * Midnight millis of the selected days, in order with the tapped start day first; an empty
     * list means nothing is selected.
     */
    private final List<Long> periodDays = new ArrayList<>();
    private int avgPeriodLength;
    /**
     * Set when a save starts and never cleared, so later taps and button presses are ignored until
     * the screen closes.
     */
    private boolean saving;
    private ProgressDialogHelper progressDialog;

    @Override
    protected void initContent() {
        // When no app component exists yet, injection is skipped and the @Inject fields stay null.
        if (Injector.INSTANCE.appComponent() != null) {
            LogLastPeriodComponentImpl.builder()
                    .appComponent(Injector.INSTANCE.appComponent())
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "Log last period";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_log_period_calendar, null, false);
        setContentView(binding.getRoot());
        applyWindowInsets(binding.getRoot());

        // Uses the day start rather than the current time, so that tapped days, which are built at
        // midnight, are compared against the start of today.
        maxDateCalendar.setTimeInMillis(DateFormats.getDayStartMillis());
        // Read once, so a change to the average while this screen is open is not picked up.
        avgPeriodLength = userManager.getCycleBasicInfo().getAvgPeriodLength();
        progressDialog = new ProgressDialogHelper(this);
        setupCalendar();

        binding.titleText.setText(R.string.msg_log_last_period);
        binding.nextButton.setOnClickListener(v -> savePeriodDays());
        eventBus.register(this);
    }

    private void setupCalendar() {
        binding.calendarView.setOnDateClickListener(this);
        binding.calendarView.setStartDayOfTheWeek(Calendar.MONDAY);
        binding.calendarView.setMaxDateCalendar(maxDateCalendar);

        // From January five years back to the current month
        Calendar minCal = DateFormats.getCalendar();
        minCal.set(Calendar.DATE, 1);
        // Example for June, month index 5: the date becomes June 1, subtracting 5 months gives
        // January 1 of this year, and the next step subtracts 60 months more to reach January 1
        // five years earlier.
        minCal.add(Calendar.MONTH, -minCal.get(Calendar.MONTH));
        minCal.add(Calendar.MONTH, -60);
        binding.calendarView.setMinMonthCalendar(minCal);
        binding.calendarView.setMaxMonthCalendar(maxDateCalendar);
        binding.calendarView.setShowMonthTopSeparator(false);
        binding.calendarView.setShowMonthTitleSpace(true);

        // One calendar is reused for every cell. It is cleared once so its time fields stay zero,
        // which makes getTimeInMillis yield the same midnight keys that onDateClick stores.
        final Calendar dayCalendar = DateFormats.getCalendar();
        dayCalendar.clear();
        binding.calendarView.setCalendarView(new CalendarView.DayViewFactory() {
            @Override
            public DayView getView(int dayPosition, View convertView, ViewGroup parent, int dayType, int day, int month, int year) {
                dayCalendar.set(year, month, day);
                // Reuses the recycled cell when the calendar passes one in.
                PeriodDayCalendarView periodView = (PeriodDayCalendarView) convertView;
                if (periodView == null) {
                    periodView = new PeriodDayCalendarView(LogLastPeriodActivity.this);
                }
                // Days after today cannot start the last period
                if (dayType == 3 || dayType == 2) {
                    periodView.setTextColor(ContextCompat.getColor(LogLastPeriodActivity.this, R.color.text_black_light2));
                }
                // A linear lookup per cell, kept small because the list holds at most
                // max(avgPeriodLength, 1) entries.
                if (periodDays.contains(dayCalendar.getTimeInMillis())) {
                    periodView.addDayState(21);
                }
                // Cells of dayType 3 refuse period marking, while cells of type 2 are only greyed.
                periodView.setAllowAddPeriod(dayType != 3);
                return periodView;
            }
        });
        binding.calendarView.initCalendar();
    }

    /**
     * Marks the tapped day and the following days up to the average period length; a tap on the
     * marked first day clears the selection.
     */
    @Override
    public void onDateClick(int year, int month, int day) {
        Calendar calendar = DateFormats.getCalendar();
        calendar.clear();
        calendar.set(year, month, day);
        long dayMillis = calendar.getTimeInMillis();
        if (saving || dayMillis > maxDateCalendar.getTimeInMillis()) return;

        // The Long from the list is unboxed before ==, so the values are compared, not the
        // references.
        boolean sameStart = !periodDays.isEmpty() && periodDays.get(0) == dayMillis;
        periodDays.clear();
        if (!sameStart) {
            // Example: with an average of 5, a tap on day D stores D, D+1, D+2, D+3 and D+4 days
            // in millis. An average of 0 or less still marks one day.
            for (int i = 0; i < Math.max(avgPeriodLength, 1); i++) {
                periodDays.add(dayMillis + i * DateUtils.DAY_IN_MILLIS);
            }
        }
        binding.calendarView.refresh();
    }

    private void savePeriodDays() {
        if (saving) return;
        // With nothing selected, the title message is reused as a hint and the screen stays open.
        if (periodDays.isEmpty()) {
            showToast(R.string.msg_log_last_period);
            return;
        }
        saving = true;
        progressDialog.setMessage(R.string.msg_updating_cycle_calculation);
        progressDialog.setThemeColor(CycleHelper.progressRawForUser(userManager.getUserInfo()));
        progressDialog.setLoading(true);

        List<DayRecord> daysToUpdate = new ArrayList<>();
        for (Long dayMillis : periodDays) {
            // Existing records are reused. Only days that are not yet active are saved and
            // collected, so a repeated save writes nothing twice.
            DayRecord day = dayRecordDao.getRecordByDay(dayMillis);
            if (day == null) {
                day = new DayRecord(dayMillis);
            }
            if (!day.isPeriodStatusActive()) {
                day.setPeriodStatusActive(true);
                dayRecordDao.saveRecord(day);
                daysToUpdate.add(day);
            }
        }
        // No record changed, so no recalculation is requested and there is no event to wait for.
        if (daysToUpdate.isEmpty()) {
            openMainScreen();
            return;
        }
        SyncDayRecordsJob.addPendingDayRecords(daysToUpdate);
        // The screen stays open with the progress shown, and onCycleUpdatedEvent closes it.
        cycleTracker.markDayRecordsChanged(daysToUpdate);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCycleUpdatedEvent(CycleUpdatedEvent event) {
        // Events that arrive before a save has started are ignored.
        if (saving) {
            openMainScreen();
        }
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // progressDialog can be null if onCreate stopped before creating it. Hiding it here keeps
        // the dialog from outliving the activity.
        if (progressDialog != null) {
            progressDialog.setLoading(false);
        }
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Component contract for this screen: every AppComponent getter plus injection of this
     * activity.
     */
    interface LogLastPeriodComponent extends AppComponent {
        void inject(LogLastPeriodActivity activity);
    }
}
