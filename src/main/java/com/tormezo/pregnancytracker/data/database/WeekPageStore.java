/*
 * Saves and loads week pages through the WeekPage DAO, keying each row by a string built from the
 * week number and the mode. saveWeekPage overwrites the page's id with that key before
 * createOrUpdate, and getWeekPage rebuilds the same key to find the row, so both rely on
 * buildPageId. Database errors are logged and yield nothing or null.
 */
package com.tormezo.pregnancytracker.data.database;

import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

import javax.inject.Inject;

import app.util.CommonUtils;

public class WeekPageStore {

    private RuntimeExceptionDao weekPageDao;

    @Inject
    public WeekPageStore(RuntimeExceptionDao<WeekPage, String> weekPageDao) {
        this.weekPageDao = weekPageDao;
    }

    /**
     * Week 12 gives "12" in normal mode and "completed_week_12" in completed-week mode, so both
     * versions of a week can be stored side by side.
     */
    private String buildPageId(int week, boolean isCompletedWeekMode) {
        return isCompletedWeekMode ? "completed_week_" + week : String.valueOf(week);
    }

    public synchronized void saveWeekPage(WeekPage weekPage, boolean isCompletedWeekMode) {
        if (weekPage == null) {
            return;
        }
        // The key comes from the page's own week field, so that field must be set before saving.
        weekPage.setId(buildPageId(weekPage.getWeek(), isCompletedWeekMode));
        try {
            weekPageDao.createOrUpdate(weekPage);
        } catch (Exception e) {
            CommonUtils.logNonFatal(e);
        }
    }

    public WeekPage getWeekPage(int week, boolean isCompletedWeekMode) {
        try {
            // weeks before 4 all use the page stored for week 3
            if (week < 4) {
                week = 3;
            }
            List<WeekPage> pageList = weekPageDao.queryBuilder().where().eq(WeekPage.FIELD_ID, buildPageId(week, isCompletedWeekMode)).query();
            if (pageList == null || pageList.isEmpty()) {
                return null;
            }
            return pageList.get(0);
        } catch (Exception e) {
            CommonUtils.logNonFatal(e);
        }
        return null;
    }

    /**
     * Looks only for the week 40 page in the given mode.
     */
    public boolean hasLastWeekPage(boolean isCompletedWeekMode) {
        return getWeekPage(40, isCompletedWeekMode) != null;
    }

    public boolean hasWeekPage(int week, boolean isCompletedWeekMode) {
        return getWeekPage(week, isCompletedWeekMode) != null;
    }
}
