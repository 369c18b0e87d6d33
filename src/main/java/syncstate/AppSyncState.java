package syncstate;

/**
 * Process-wide sync flags. While a data upgrade or a whole-account sync runs, no sync job may
 * upload; while a screen saves one kind of data at the server, the job for that kind waits.
 * The *Synced flags mark what was already reported to analytics in this app session.
 */
public class AppSyncState {

    public static volatile boolean syncInProgress;

    public static volatile boolean upgradeInProgress;

    public static volatile boolean savingUser;

    public static volatile boolean savingCycles;

    public static volatile boolean savingCycleBasicInfo;

    public static volatile boolean savingDayRecords;

    public static volatile boolean savingPregnancyInfos;

    public static volatile boolean savingReminders;

    public static boolean userInfoSynced;

    public static boolean cycleBasicInfoSynced;

    public static boolean reminderInfoSynced;

    public static boolean dataSynced;

    public static boolean cyclesSynced;

    public static boolean dayRecordsSynced;

    public static boolean pregnancySynced;

    public static boolean symptomsSynced;

    public static boolean canSync() {
        return !syncInProgress && !upgradeInProgress;
    }

    public static boolean canSyncUser() {
        return canSync() && !savingUser;
    }

    public static boolean canSyncUserLanguage() {
        return canSync() && !savingUser;
    }

    public static boolean isCyclesSyncAllowed() {
        return canSync() && !savingCycles;
    }

    /**
     * For the cycle basic info.
     */
    public static boolean isSyncAllowed() {
        return canSync() && !savingCycleBasicInfo;
    }

    public static boolean canSyncDayRecords() {
        return canSync() && !savingDayRecords;
    }

    public static boolean canSyncPregnancyInfos() {
        return canSync() && !savingPregnancyInfos;
    }

    public static boolean canSyncReminders() {
        return canSync() && !savingReminders;
    }
}
