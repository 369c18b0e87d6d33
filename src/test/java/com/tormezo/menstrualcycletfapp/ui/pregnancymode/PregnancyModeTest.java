package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.paula.R;

import app.common.DateFormats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PregnancyModeTest {

    static void returningUser(int periodDaysAgo) {
        AppComponent app = Injector.INSTANCE.appComponent();
        User user = new User("Ana", "Lima", null);
        user.setPurpose(User.PURPOSE_TRACK_CYCLE);
        app.getUserManager().login(user);
        app.getUserManager().setCycleBasicInfo(new CycleBasicInfo());
        long start = DateFormats.getDayStartMillis() - periodDaysAgo * 86400000L;
        for (int i = 0; i < 5; i++) {
            DayRecord dayRecord = new DayRecord(start + i * 86400000L);
            dayRecord.setPeriodStatusActive(true);
            app.getStmDatabaseHelper().saveRecord(dayRecord);
            if (i == 0) app.getCycleRecalculator().markDayRecordChanged(dayRecord);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() {
        returningUser(10);
        AppComponent app = Injector.INSTANCE.appComponent();
        System.out.println("CYCLES " + app.getStmDao().getAllSorted());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        System.out.println("NEXT " + shadowOf(main).getNextStartedActivity());
    }
}
