/*
 * Implements the AddUltrasoundComponent interface by forwarding every request to a parent
 * AppComponent. Each getter returns the parent's object after
 * Preconditions.checkNotNullFromComponent, which throws a NullPointerException if the parent
 * returned null. The inject methods fill their targets through the matching MembersInjector
 * classes, again using values from the parent's getters. Instances come only from builder(), which
 * needs an AppComponent before build. The component keeps no other state, so every call goes back
 * to the parent.
 */
package com.tormezo.menstrualcycletfapp.ui.daysignals.signals.pregnancy;

import android.content.Context;

import androidx.work.WorkManager;

import app.cycle.CycleRecalculator;
import app.cycle.CycleRecordProcessor;

import com.tormezo.menstrualcycletfapp.ActivityLifecycleTracker;
import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFApp;
import com.tormezo.menstrualcycletfapp.MenstrualCycleTFAppMembersInjector;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.PaulaSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.CoursePreferences;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SymptomsSettingsPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ThemePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerPrefs;
import com.tormezo.menstrualcycletfapp.log.LogFile;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.STMPreferences;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendViewMembersInjector;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueViewMembersInjector;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

final class PregnancyComponentImpl implements AddUltrasoundActivity.AddUltrasoundComponent {
   private final PregnancyComponentImpl self = this;
   /**
    * The parent that supplies every object this component hands out; the constructor sets it once
    * from the Builder's value.
    */
   private final AppComponent component;

   /**
    * Sets four dependencies on the activity: the user manager, the day record DAO from
    * getStmDatabaseHelper, the app preferences and the event tracker. The same instance is
    * returned.
    */
   private AddUltrasoundActivity injectAddUltrasoundActivity(AddUltrasoundActivity instance) {
      // Each value is checked before it is injected, so a null from the parent stops injection at
      // that point and the later members stay unset.
      AddUltrasoundActivityMembersInjector.injectUserManager(instance, (UserManager)Preconditions.checkNotNullFromComponent(this.component.getUserManager()));
      AddUltrasoundActivityMembersInjector.injectStmDatabase(instance, (DayRecordDao)Preconditions.checkNotNullFromComponent(this.component.getStmDatabaseHelper()));
      AddUltrasoundActivityMembersInjector.injectPreferences(instance, (AppPreferences)Preconditions.checkNotNullFromComponent(this.component.getAppPreferences()));
      AddUltrasoundActivityMembersInjector.injectEventTracker(instance, (EventTrackerPrefs)Preconditions.checkNotNullFromComponent(this.component.getEventTracker()));
      return instance;
   }

   /**
    * The legend view receives only the user manager.
    */
   private GraphicalCycleLegendView injectLegendBinder(GraphicalCycleLegendView instance) {
      GraphicalCycleLegendViewMembersInjector.injectUserManager(instance, (UserManager)Preconditions.checkNotNullFromComponent(this.component.getUserManager()));
      return instance;
   }

   /**
    * The value view also receives only the user manager.
    */
   private GraphicalCycleValueView injectValueBinder(GraphicalCycleValueView instance) {
      GraphicalCycleValueViewMembersInjector.injectUserManager(instance, (UserManager)Preconditions.checkNotNullFromComponent(this.component.getUserManager()));
      return instance;
   }

   /**
    * The application receives six objects in this order: lifecycle tracker, user manager, cycle
    * recalculator (through injectAnalyticsTracker), app preferences, sync preferences and
    * notifier.
    */
   private MenstrualCycleTFApp injectMenstrualCycleApp(MenstrualCycleTFApp instance) {
      MenstrualCycleTFAppMembersInjector.injectInitializer(instance, (ActivityLifecycleTracker)Preconditions.checkNotNullFromComponent(this.component.getActivityLifecycleTracker()));
      MenstrualCycleTFAppMembersInjector.injectUserManager(instance, (UserManager)Preconditions.checkNotNullFromComponent(this.component.getUserManager()));
      MenstrualCycleTFAppMembersInjector.injectAnalyticsTracker(instance, (CycleRecalculator)Preconditions.checkNotNullFromComponent(this.component.getCycleRecalculator()));
      MenstrualCycleTFAppMembersInjector.injectAppPreferences(instance, (AppPreferences)Preconditions.checkNotNullFromComponent(this.component.getAppPreferences()));
      MenstrualCycleTFAppMembersInjector.injectSyncDataPreferences(instance, (SyncDataPreferences)Preconditions.checkNotNullFromComponent(this.component.getSyncDataPreferences()));
      MenstrualCycleTFAppMembersInjector.injectNotificationHandler(instance, (ReminderNotifier)Preconditions.checkNotNullFromComponent(this.component.getNotificationHelper()));
      return instance;
   }

   @Override
   public SyncDataPreferences getSyncDataPreferences() {
      // Every getter below follows the same pattern: ask the parent, fail fast on null, and return
      // the value.
      return (SyncDataPreferences)Preconditions.checkNotNullFromComponent(this.component.getSyncDataPreferences());
   }

   @Override
   public STMPreferences getStmPreferences() {
      return (STMPreferences)Preconditions.checkNotNullFromComponent(this.component.getStmPreferences());
   }

   @Override
   public CycleRecordProcessor getWorkFlowCache() {
      return (CycleRecordProcessor)Preconditions.checkNotNullFromComponent(this.component.getWorkFlowCache());
   }

   @Override
   public CycleRecalculator getCycleRecalculator() {
      return (CycleRecalculator)Preconditions.checkNotNullFromComponent(this.component.getCycleRecalculator());
   }

   @Override
   public void injectLegendView(GraphicalCycleLegendView view) {
      // Delegates to the private helper, which sets only the user manager on the view.
      this.injectLegendBinder(view);
   }

   @Override
   public CoursePreferences getCoursePreferences() {
      return (CoursePreferences)Preconditions.checkNotNullFromComponent(this.component.getCoursePreferences());
   }

   @Override
   public EventBus getEventBus() {
      return (EventBus)Preconditions.checkNotNullFromComponent(this.component.getEventBus());
   }

   @Override
   public UserManager getUserManager() {
      return (UserManager)Preconditions.checkNotNullFromComponent(this.component.getUserManager());
   }

   @Override
   public ActivityLifecycleTracker getActivityLifecycleTracker() {
      return (ActivityLifecycleTracker)Preconditions.checkNotNullFromComponent(this.component.getActivityLifecycleTracker());
   }

   @Override
   public SymptomsSettingsPreferences getSymptomsSettingsPreferences() {
      return (SymptomsSettingsPreferences)Preconditions.checkNotNullFromComponent(this.component.getSymptomsSettingsPreferences());
   }

   @Override
   public Context getContext() {
      return (Context)Preconditions.checkNotNullFromComponent(this.component.getContext());
   }

   @Override
   public EventTrackerPrefs getEventTracker() {
      return (EventTrackerPrefs)Preconditions.checkNotNullFromComponent(this.component.getEventTracker());
   }

   @Override
   public WorkManager getWorkManager() {
      // No cast is needed here because checkNotNullFromComponent is generic and returns the type
      // it is given, which is WorkManager here.
      return Preconditions.checkNotNullFromComponent(this.component.getWorkManager());
   }

   @Override
   public ReminderNotifier getNotificationHelper() {
      return (ReminderNotifier)Preconditions.checkNotNullFromComponent(this.component.getNotificationHelper());
   }

   @Override
   public AppPreferences getAppPreferences() {
      return (AppPreferences)Preconditions.checkNotNullFromComponent(this.component.getAppPreferences());
   }

   @Override
   public ApiRouter getRestService() {
      return (ApiRouter)Preconditions.checkNotNullFromComponent(this.component.getRestService());
   }

   @Override
   public void injectValueView(GraphicalCycleValueView view) {
      // Delegates to the private helper, which sets only the user manager on the value view.
      this.injectValueBinder(view);
   }

   @Override
   public DayRecordDao getStmDatabaseHelper() {
      return (DayRecordDao)Preconditions.checkNotNullFromComponent(this.component.getStmDatabaseHelper());
   }

   @Override
   public LogFile getLogger() {
      return (LogFile)Preconditions.checkNotNullFromComponent(this.component.getLogger());
   }

   @Override
   public void injectApp(MenstrualCycleTFApp app) {
      // The app instance is filled in place, and nothing is returned to the caller.
      this.injectMenstrualCycleApp(app);
   }

   @Override
   public void inject(AddUltrasoundActivity activity) {
      // The activity's four members are set in place before this method returns.
      this.injectAddUltrasoundActivity(activity);
   }

   @Override
   public CycleDao getStmDao() {
      return (CycleDao)Preconditions.checkNotNullFromComponent(this.component.getStmDao());
   }

   @Override
   public ThemePreferences getDataDao() {
      // Returns the parent's getDataDao object, which is typed as ThemePreferences.
      return (ThemePreferences)Preconditions.checkNotNullFromComponent(this.component.getDataDao());
   }

   @Override
   public PaulaSettingsPreferences getDataDatabaseHelper() {
      return (PaulaSettingsPreferences)Preconditions.checkNotNullFromComponent(this.component.getDataDatabaseHelper());
   }

   @Override
   public ReminderPreferences getReminderPreferences() {
      return (ReminderPreferences)Preconditions.checkNotNullFromComponent(this.component.getReminderPreferences());
   }

   @Override
   public PregnancyInfoRepository getDataDaoHelper() {
      // Returns the parent's getDataDaoHelper object, which is typed as PregnancyInfoRepository.
      return (PregnancyInfoRepository)Preconditions.checkNotNullFromComponent(this.component.getDataDaoHelper());
   }

   /**
    * Private, so instances come only from a Builder that has already checked its AppComponent.
    */
   private PregnancyComponentImpl(AppComponent component) {
      this.component = component;
   }

   public static PregnancyComponentImpl.Builder builder() {
      // Each call returns a new Builder with no AppComponent set.
      return new PregnancyComponentImpl.Builder();
   }

   static final class Builder {
      /**
       * Stays null until appComponent(...) is called; build refuses to go on while it is unset.
       */
      private AppComponent appComponent;

      private Builder() {
      }

      public PregnancyComponentImpl.Builder appComponent(AppComponent appComponent) {
         // checkNotNull throws a NullPointerException for a null argument, so this method never
         // sets the field to null. It returns the builder so calls can be chained.
         this.appComponent = (AppComponent)Preconditions.checkNotNull(appComponent);
         return this;
      }

      public AddUltrasoundActivity.AddUltrasoundComponent build() {
         // checkBuilderRequirement throws an IllegalStateException mentioning AppComponent if
         // appComponent was never called.
         Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         // The result is returned under the interface type, so callers see only
         // AddUltrasoundComponent.
         return new PregnancyComponentImpl(this.appComponent);
      }
   }
}
