/*
 * Robolectric tests of stored day records and account state: saving day records and querying them
 * by range, a database upgrade that fails partway, and login followed by logout. Each test takes
 * the app component from the injector, which the test application resets for each test.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The account state and the stored day records it owns. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private static final long DAY = 86400000L;
    /**
     * The base day for the records; every other day is a whole-day offset from it.
     */
    private static final long FIRST = 1700006400000L;
    private final AppComponent app = Injector.INSTANCE.appComponent();

    @Test
    public void dayRecordsAreSavedAndLoadedByInclusiveRange() {
        DayRecordDao dao = app.getStmDatabaseHelper();
        // Saved out of order; FIRST is then saved a second time with the period flag set.
        for (long day : new long[]{FIRST + 3 * DAY, FIRST, FIRST + DAY}) dao.saveRecord(new DayRecord(day));
        DayRecord changed = new DayRecord(FIRST);
        changed.setPeriodStatusActive(true);
        dao.saveRecord(changed);

        // The range includes both ends and is sorted by day: FIRST, FIRST + DAY, FIRST + 3 * DAY.
        // Saving FIRST twice left a single record for that day, the one with the period flag.
        List<DayRecord> range = dao.getRecordsInRange(FIRST, FIRST + 3 * DAY).blockingFirst();
        assertEquals(3, range.size());
        assertTrue(range.get(0).isPeriodStatusActive());
        assertEquals(FIRST + DAY, range.get(1).getDayInMillis());
        // FIRST + 2 * DAY has no record, so this range holds only FIRST + DAY.
        assertEquals(1, dao.getRecordsInRange(FIRST + DAY, FIRST + 2 * DAY).blockingFirst().size());
        assertNull(dao.getRecordByDay(FIRST + 2 * DAY));
    }

    @Test
    public void failedUpgradeKeepsTheOldVersionToRunAgain() {
        // a version 3 database whose day records table is missing, so the last step fails midway
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getContext().getDatabasePath("paula.db"), null);
        // The file has only a cycle table, so the upgrade fails at its last step.
        old.execSQL("CREATE TABLE `cycle` (id VARCHAR)");
        old.setVersion(3);
        old.close();

        // Opening the file through the app's database helper runs the upgrade from version 3, and
        // that upgrade throws.
        assertThrows(RuntimeException.class, () -> new PaulaDatabaseHelper(app.getContext()).getWritableDatabase());
        old = SQLiteDatabase.openOrCreateDatabase(app.getContext().getDatabasePath("paula.db"), null);
        // SQLiteOpenHelper writes the new version only when the upgrade transaction succeeds, so
        // the file stays at 3 and the upgrade runs again on the next open.
        assertEquals(3, old.getVersion());
        old.close();
    }

    @Test
    public void loginKeepsTheUserUntilLogoutWipesTheData() {
        UserManager userManager = app.getUserManager();
        assertFalse(userManager.isUserLoggedIn());
        userManager.login(new User("Ann", "Lee", "ann@example.com"));
        assertTrue(userManager.isUserLoggedIn());
        assertEquals("ann@example.com", userManager.getUserInfo().getEmail());
        // Login also sets the guest-created flag.
        assertTrue(userManager.isGuestUserCreated());
        app.getStmDatabaseHelper().saveRecord(new DayRecord(FIRST));

        // Logout returns true and removes the stored day records as well as the user.
        assertTrue(userManager.logout());
        assertFalse(userManager.isUserLoggedIn());
        assertNull(userManager.getUserInfo());
        assertNull(app.getStmDatabaseHelper().getRecordByDay(FIRST));
    }
}
