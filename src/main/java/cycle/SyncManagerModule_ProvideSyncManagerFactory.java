package cycle;

import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;

import javax.inject.Provider;

/**
 * Provider that builds a new CycleRecordProcessor on each get from the user manager, both STM
 * DAOs, the pregnancy repository and the STM preferences; the component scopes it.
 */
public final class SyncManagerModule_ProvideSyncManagerFactory implements Provider<CycleRecordProcessor> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<DayRecordDao> dayRecordDaoProvider;

    private final Provider<CycleDao> cycleDaoProvider;

    private final Provider<PregnancyInfoRepository> pregnancyInfoRepositoryProvider;

    private final Provider<STMPreferences> preferencesProvider;

    /**
     * Providers are kept unresolved; nothing is fetched until get.
     */
    public SyncManagerModule_ProvideSyncManagerFactory(Provider<UserManager> userManagerProvider,
            Provider<DayRecordDao> dayRecordDaoProvider, Provider<CycleDao> cycleDaoProvider,
            Provider<PregnancyInfoRepository> pregnancyInfoRepositoryProvider,
            Provider<STMPreferences> preferencesProvider) {
        this.userManagerProvider = userManagerProvider;
        this.dayRecordDaoProvider = dayRecordDaoProvider;
        this.cycleDaoProvider = cycleDaoProvider;
        this.pregnancyInfoRepositoryProvider = pregnancyInfoRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Raw-typed parameters are accepted unchecked; a provider of the wrong type only fails when
     * get casts its value.
     */
    public static SyncManagerModule_ProvideSyncManagerFactory create(Provider userManagerProvider,
            Provider dayRecordDaoProvider, Provider cycleDaoProvider,
            Provider pregnancyInfoRepositoryProvider, Provider preferencesProvider) {
        return new SyncManagerModule_ProvideSyncManagerFactory(userManagerProvider, dayRecordDaoProvider,
                cycleDaoProvider, pregnancyInfoRepositoryProvider, preferencesProvider);
    }

    /**
     * Arguments are passed to CycleRecordProcessor in the same order as the constructor here;
     * swapping the two DAOs breaks construction.
     */
    public static CycleRecordProcessor provideSyncManager(UserManager userManager, DayRecordDao dayRecordDao,
            CycleDao cycleDao, PregnancyInfoRepository pregnancyInfoRepository, STMPreferences preferences) {
        return new CycleRecordProcessor(userManager, dayRecordDao, cycleDao, pregnancyInfoRepository, preferences);
    }

    /**
     * Calls all five providers on each call, so any unscoped dependency is created again.
     */
    @Override
    public CycleRecordProcessor get() {
        return provideSyncManager(userManagerProvider.get(), dayRecordDaoProvider.get(), cycleDaoProvider.get(),
                pregnancyInfoRepositoryProvider.get(), preferencesProvider.get());
    }
}
