package com.tormezo.menstrualcycletfapp.ui.home;

import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.DAY;
import static com.tormezo.menstrualcycletfapp.ui.home.ReturningUser.TODAY;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.OvulationTest;
import com.tormezo.paula.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExplorePregTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("TXT " + ind + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test public void preg() {
        AppComponent app = ReturningUser.create(28, 40);
        app.getDataDaoHelper().save(new PregnancyInfo(TODAY - 12 * DAY, TODAY + 268 * DAY));
        app.getStmPreferences().setUpdateCyclesPregnancyInfo(true);
        ReturningUser.calculate(() -> app.getCycleRecalculator().markCalculationNow());
        ActivityController<MainActivity> main = ReturningUser.startMain();
        HomeFragment home = ReturningUser.tab(main, 0);
        ReturningUser.waitFor(() -> false);
        dump(home.getView().findViewById(R.id.pregnancyCycleView), "P ");
        System.out.println("CYCLEVIEW " + home.getView().findViewById(R.id.cycleView).getVisibility());
    }

    @Test public void signals() {
        AppComponent app = ReturningUser.create(28, 20);
        DayRecord today = new DayRecord(TODAY);
        OvulationTest test = new OvulationTest();
        test.setResults(new ArrayList<>(Arrays.asList(OvulationTest.POSITIVE)));
        today.setOvulationTest(test);
        app.getStmDatabaseHelper().saveRecord(today);
        ActivityController<MainActivity> main = ReturningUser.startMain();
        HomeFragment home = ReturningUser.tab(main, 0);
        dump(home.getView().findViewById(R.id.layoutBodySignals), "S ");
        home.getView().findViewById(R.id.layoutBodySignals).performClick();
        ReturningUser.waitFor(() -> false);
        dump(home.getView().findViewById(R.id.addedDayBodySignalsView), "B ");
        main.pause().stop().destroy();
    }
}
