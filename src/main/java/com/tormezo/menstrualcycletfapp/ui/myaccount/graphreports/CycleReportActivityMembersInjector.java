/*
 * Static helpers that assign a CycleDao and a UserManager straight into CycleReportActivity's
 * fields. Those fields must be reachable from this package.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;

import dagger.MembersInjector;

public abstract class CycleReportActivityMembersInjector implements MembersInjector {

    public static void injectStmDatabase(CycleReportActivity cycleReportActivity, CycleDao cycleRepository) {
        cycleReportActivity.cycleRepository = cycleRepository;
    }

    public static void injectUserManager(CycleReportActivity cycleReportActivity, UserManager userManager) {
        cycleReportActivity.userManager = userManager;
    }
}
