package com.tormezo.menstrualcycletfapp.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import androidx.work.WorkInfo;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.common.DateFormats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A user past onboarding, set up as the onboarding saves one, with a period logged before. */
public final class ReturningUser {
    public static final long DAY = 86400000L;
    public static final long TODAY = DateFormats.getDayStartMillis();

    /** Logs in a user with the given cycle length whose last 5-day period began daysAgo days ago. */
    public static AppComponent create(int cycleLength, int daysAgo) {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User();
        user.setPurpose(User.PURPOSE_TRACK_CYCLE);
        user.setHormonalContraception(User.HORMONAL_CONTRACEPTION_NO);
        user.setBirthYear(1990);
        app.getUserManager().login(user);
        CycleBasicInfo info = new CycleBasicInfo();
        info.setAvgCycleLength(cycleLength);
        info.setAvgDefaultCycleLength(cycleLength);
        info.setAvgPeriodLength(5);
        info.setAvgDefaultPeriodLength(5);
        app.getUserManager().setCycleBasicInfo(info);
        List<DayRecord> days = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DayRecord record = new DayRecord(TODAY - (daysAgo - i) * DAY);
            record.setPeriodStatusActive(true);
            days.add(app.getStmDatabaseHelper().saveRecord(record));
        }
        calculate(() -> app.getCycleRecalculator().markDayRecordsChanged(days));
        return app;
    }

    /** Runs the action, then the cycle calculation it schedules, until its CycleUpdatedEvent is handled. */
    public static void calculate(Runnable action) {
        AppComponent app = Injector.INSTANCE.appComponent();
        Done done = new Done();
        app.getEventBus().register(done);
        try {
            action.run();
            for (WorkInfo info : app.getWorkManager().getWorkInfosByTag("CalculateCycleServiceJob").get()) {
                if (!info.getState().isFinished()) {
                    WorkManagerTestInitHelper.getTestDriver(app.getContext()).setInitialDelayMet(info.getId());
                }
            }
            if (!done.latch.await(20, TimeUnit.SECONDS)) throw new AssertionError("no cycle calculation");
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            app.getEventBus().unregister(done);
        }
        idle();
    }

    public static class Done {
        final CountDownLatch latch = new CountDownLatch(1);

        @Subscribe
        public void onCycleUpdated(CycleUpdatedEvent event) {
            latch.countDown();
        }
    }

    /** Starts the main screen and lets it show its tab fragment at the given position. */
    public static <T extends Fragment> T startMainTab(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(Injector.INSTANCE.appComponent().getContext(), false)).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ReturningUser() {}
}
