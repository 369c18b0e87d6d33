/*
 * Wires the app's object graph: initialize creates one provider per dependency, passing the
 * context and database providers into preference stores, DAOs, the user manager, the network chain
 * and the cycle sync components. The getters hand out instances from those providers. The inject
 * methods set the user manager and other objects on views and on the application object, which are
 * created outside the graph. Construction goes only through AppComponentBuilder, which requires an
 * AppModule and supplies a default NetworkModule. Every provider behind a getter is wrapped in
 * DoubleCheck, so each getter returns the same object for the life of one component.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.ContextBoundFactory;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.PaulaDatabaseHelperFactory;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepositoryFactory;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferencesFactory;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.database.UserManagerFactory;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefsFactory;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.log.LogFileFactory;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifierFactory;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.rest.ApiRouterFactory;
import com.tormezo.menstrualcycletfapp.rest.NetworkModule;
import com.tormezo.menstrualcycletfapp.rest.ProvideApiServiceFactory;
import com.tormezo.menstrualcycletfapp.rest.ProvideOkHttpClientFactory;
import com.tormezo.menstrualcycletfapp.rest.ProvideRetrofitFactory;
import com.tormezo.menstrualcycletfapp.rest.SessionHeaderInterceptorFactory;
import com.tormezo.menstrualcycletfapp.rest.UserApiFactory;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDaoFactory;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDaoFactory;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferencesProvider;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecalculatorFactory;
import app.cycle.CycleRecordProcessor;
import cycle.SyncManagerModule_ProvideSyncManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one Provider field per binding. All of them are filled in initialize, which the private
 * constructor calls, so none is read before construction ends.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<DayRecordDao> stmRepositoryProvider;

  private Provider<CycleDao> stmDaoProvider;

  private Provider<SyncDataPreferences> syncDataPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<STMPreferences> stmPreferencesProvider;

  private Provider<SymptomsSettingsPreferences> symptomsSettingsProvider;

  private Provider<CoursePreferences> coursePreferencesProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<CycleRecordProcessor> syncManagerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<ReminderPreferences> reminderPreferencesProvider;

  private Provider<ReminderNotifier> notificationHandlerProvider;

  private Provider<ActivityLifecycleTracker> appInitializerProvider;

  private Provider<LogFile> logBackendProvider;

  private Provider appLoggerProvider;

  private Provider<ApiRouter> apiServiceProvider;

  private Provider<CycleRecalculator> analyticsTrackerProvider;

  private Provider<WorkManager> workManagerProvider;

  private Provider<EventTrackerPrefs> eventTrackerProvider;

  private Provider<ThemePreferences> dataRepositoryProvider;

  private Provider<PaulaSettingsPreferences> dataDaoProvider;

  /**
   * Root of most bindings. It is assigned inside the first statement of initialize, and every
   * later factory that takes a Context receives this same cached provider.
   */
  private Provider<Context> contextProvider;

  /**
   * These raw-typed providers, down to interceptorProvider, and settingsDataSourceProvider below
   * hold intermediate objects of the database and network chains. They are set only in initialize,
   * and nothing outside that method reads them.
   */
  private Provider apiCacheProvider;

  private Provider retrofitProvider;

  private Provider okHttpProvider;

  private Provider syncApiProvider;

  private Provider databaseProvider;

  private Provider stmDatabaseProvider;

  private Provider stmDaoSourceProvider;

  private Provider interceptorProvider;

  private Provider<PregnancyInfoRepository> settingsRepositoryProvider;

  private Provider settingsDataSourceProvider;

  /**
   * All wiring happens here, but no dependency object is built yet. Each one is created on the
   * first get() of its provider.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {

    initialize(appModuleParam, networkModuleParam);
  }

  /**
   * This is the only way to obtain a component, since the constructor is private.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Statement order matters: a provider field passed as an argument must already be assigned, or
   * the factory receives null. For example, contextProvider and databaseProvider are set as side
   * effects of the first statement and feed nearly every later line. DoubleCheck.provider makes
   * get() build the object once, thread-safely, and return that same instance afterwards.
   */
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
    // Builds the chain innermost first: the context provider, then the database helper from it,
    // then the day-record source from the module and the database, and finally the DayRecordDao
    // kept in stmRepositoryProvider. Each inner provider is stored in its field as it is created.
    this.stmRepositoryProvider = DoubleCheck.provider(DayRecordDaoFactory.create(stmDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDayRecordDaoFactory.create(appModuleParam, databaseProvider = DoubleCheck.provider(PaulaDatabaseHelperFactory.create(contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam))))))));
    // Reuses the databaseProvider set on the previous line, so both DAO chains share one database
    // helper instance.
    this.stmDaoProvider = DoubleCheck.provider(CycleDaoFactory.create(stmDaoSourceProvider = DoubleCheck.provider(AppModule_ProvideCycleDaoFactory.create(appModuleParam, databaseProvider))));
    this.syncDataPreferencesProvider = DoubleCheck.provider(SyncDataPreferencesFactory.create(contextProvider));
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.create(contextProvider));
    this.stmPreferencesProvider = DoubleCheck.provider(STMPreferencesProvider.create(contextProvider));
    this.symptomsSettingsProvider = DoubleCheck.provider(SymptomsSettingsPreferencesFactory.create(contextProvider));
    this.coursePreferencesProvider = DoubleCheck.provider(CoursePreferencesFactory.create(contextProvider));
    // UserManager takes seven providers, including the five preference providers assigned just
    // before, so those lines must stay above this one. Many later bindings in turn take
    // userManagerProvider.
    this.userManagerProvider = DoubleCheck.provider(UserManagerFactory.create(contextProvider, databaseProvider, syncDataPreferencesProvider, appPreferencesProvider, stmPreferencesProvider, symptomsSettingsProvider, coursePreferencesProvider));
    // Assigned before syncManagerProvider because the sync manager factory takes this repository
    // as an argument.
    this.settingsRepositoryProvider = DoubleCheck.provider(PregnancyInfoRepositoryFactory.create(settingsDataSourceProvider = DoubleCheck.provider(AppModule_ProvidePregnancyInfoDaoFactory.create(appModuleParam, databaseProvider))));
    // Combines the user, day-record, cycle, pregnancy-info and STM preference providers into the
    // CycleRecordProcessor that getWorkFlowCache returns.
    this.syncManagerProvider = DoubleCheck.provider(SyncManagerModule_ProvideSyncManagerFactory.create(userManagerProvider, stmRepositoryProvider, stmDaoProvider, settingsRepositoryProvider, stmPreferencesProvider));
    this.eventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(appModuleParam));
    this.reminderPreferencesProvider = DoubleCheck.provider(ReminderPreferencesFactory.create(contextProvider, userManagerProvider));
    // Needs the reminder preferences wired on the previous line, plus the user manager and app
    // preferences.
    this.notificationHandlerProvider = DoubleCheck.provider(ReminderNotifierFactory.create(contextProvider, reminderPreferencesProvider, userManagerProvider, appPreferencesProvider));
    // Has no dependencies. It is still cached, so the instance injected into the application
    // object is the same one getActivityLifecycleTracker returns.
    this.appInitializerProvider = DoubleCheck.provider(ActivityLifecycleTracker_Factory.create());
    this.logBackendProvider = DoubleCheck.provider(LogFileFactory.create(contextProvider));
    this.appLoggerProvider = DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(appModuleParam, logBackendProvider));
    // the session header provider is not scoped
    this.retrofitProvider = DoubleCheck.provider(UserApiFactory.create(networkModuleParam, okHttpProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(networkModuleParam, interceptorProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(networkModuleParam, apiCacheProvider = SessionHeaderInterceptorFactory.create(contextProvider, userManagerProvider, appPreferencesProvider)))))));
    // okHttpProvider holds the provider made by ProvideRetrofitFactory, filled in by the statement
    // above. This API service is built from it, so this line must stay after that statement.
    this.syncApiProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(networkModuleParam, okHttpProvider));
    // Combines the UserApiFactory result held in retrofitProvider, the API service from the
    // previous line and the user manager into the ApiRouter that getRestService returns.
    this.apiServiceProvider = DoubleCheck.provider(ApiRouterFactory.create(retrofitProvider, syncApiProvider, userManagerProvider));
    // Needs only the context and STM preferences. The result is both returned by
    // getCycleRecalculator and injected into the application object.
    this.analyticsTrackerProvider = DoubleCheck.provider(CycleRecalculatorFactory.create(contextProvider, stmPreferencesProvider));
    this.workManagerProvider = DoubleCheck.provider(AppModule_ProvideWorkManagerFactory.create(appModuleParam));
    this.eventTrackerProvider = DoubleCheck.provider(EventTrackerPrefsFactory.create(contextProvider));
    this.dataRepositoryProvider = DoubleCheck.provider(ThemePreferencesFactory.create(contextProvider));
    // Produces the PaulaSettingsPreferences that getDataDatabaseHelper returns, built from the
    // context alone.
    this.dataDaoProvider = DoubleCheck.provider(ContextBoundFactory.create(contextProvider));
  }

  private GraphicalCycleLegendView injectGraphicalCycleLegendView(
      GraphicalCycleLegendView instance) {
    // get() returns the cached UserManager, so every injected view shares the single instance held
    // by this component.
    GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  private GraphicalCycleValueView injectGraphicalCycleValueView(GraphicalCycleValueView instance) {
    GraphicalCycleValueViewMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  /**
   * Sets six fields on the application object in this order. Each value is the component's cached
   * instance, created on its first request.
   */
  private MenstrualCycleTFApp injectMenstrualCycleTFApp(MenstrualCycleTFApp instance) {
    MenstrualCycleTFAppMembersInjector.injectInitializer(instance, appInitializerProvider.get());
    MenstrualCycleTFAppMembersInjector.injectUserManager(instance, userManagerProvider.get());
    MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, syncDataPreferencesProvider.get());
    MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, notificationHandlerProvider.get());
    return instance;
  }

  @Override
  public SyncDataPreferences getSyncDataPreferences() {
    return syncDataPreferencesProvider.get();
  }

  @Override
  public STMPreferences getStmPreferences() {
    return stmPreferencesProvider.get();
  }

  /**
   * Returns the cached CycleRecordProcessor from the sync manager binding.
   */
  @Override
  public CycleRecordProcessor getWorkFlowCache() {
    return syncManagerProvider.get();
  }

  @Override
  public CycleRecalculator getCycleRecalculator() {
    return analyticsTrackerProvider.get();
  }

  /**
   * Sets only the user manager field on the given view.
   */
  @Override
  public void injectLegendView(GraphicalCycleLegendView graphicalCycleLegendView) {
    injectGraphicalCycleLegendView(graphicalCycleLegendView);
  }

  @Override
  public CoursePreferences getCoursePreferences() {
    return coursePreferencesProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public UserManager getUserManager() {
    return userManagerProvider.get();
  }

  @Override
  public ActivityLifecycleTracker getActivityLifecycleTracker() {
    return appInitializerProvider.get();
  }

  @Override
  public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
    return symptomsSettingsProvider.get();
  }

  /**
   * Returns the context supplied by AppModule, cached on first use.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public EventTrackerPrefs getEventTracker() {
    return eventTrackerProvider.get();
  }

  @Override
  public WorkManager getWorkManager() {
    return workManagerProvider.get();
  }

  @Override
  public ReminderNotifier getNotificationHelper() {
    return notificationHandlerProvider.get();
  }

  @Override
  public AppPreferences getAppPreferences() {
    return appPreferencesProvider.get();
  }

  /**
   * Returns the cached ApiRouter, built from the network chain wired in initialize.
   */
  @Override
  public ApiRouter getRestService() {
    return apiServiceProvider.get();
  }

  @Override
  public void injectValueView(GraphicalCycleValueView graphicalCycleValueView) {
    injectGraphicalCycleValueView(graphicalCycleValueView);
  }

  @Override
  public DayRecordDao getStmDatabaseHelper() {
    return stmRepositoryProvider.get();
  }

  @Override
  public LogFile getLogger() {
    return logBackendProvider.get();
  }

  @Override
  public void injectApp(MenstrualCycleTFApp app) {
    injectMenstrualCycleTFApp(app);
  }

  @Override
  public CycleDao getStmDao() {
    return stmDaoProvider.get();
  }

  /**
   * Backed by dataRepositoryProvider, which holds ThemePreferences built from the context alone.
   */
  @Override
  public ThemePreferences getDataDao() {
    return dataRepositoryProvider.get();
  }

  @Override
  public PaulaSettingsPreferences getDataDatabaseHelper() {
    return dataDaoProvider.get();
  }

  @Override
  public ReminderPreferences getReminderPreferences() {
    return reminderPreferencesProvider.get();
  }

  @Override
  public PregnancyInfoRepository getDataDaoHelper() {
    return settingsRepositoryProvider.get();
  }

  /**
   * Collects the modules before build. Only appModule has a setter; a NetworkModule is created
   * when none is set.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetworkModule restModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(AppModule module) {
      // Rejects null straight away, so the mistake shows where appModule is called rather than
      // in build().
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Falls back to a fresh NetworkModule when restModule is null.
      if (restModule == null) {
        this.restModule = new NetworkModule();
      }
      // Each build creates a new component with its own cached instances, so two components share
      // no singletons.
      return new DaggerAppComponent(appModule, restModule);
    }
  }
}
