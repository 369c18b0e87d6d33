/*
 * Sets up the process when the application starts. onCreate builds the dependency component and
 * fills this class's injected fields. It then configures logging, language, fonts, time zones,
 * analytics, version-upgrade handling, lifecycle tracking, a daily job, notification channels and
 * the storage folder, and finally installs the RxJava error handler. The component must exist
 * before inject(this), and the fields must be filled before anything below reads them.
 * shouldUpgrade is the callback that AppVersionUpgradeNotifier.init receives through this object;
 * it sets preference flags according to the previously installed version.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.cycle.CycleRecalculator;

import app.common.AppConfig;
import app.common.DateFormats;
import app.common.DisplayUtils;

import com.tormezo.flexiblelistcalendar.CalendarUtils;
import com.tormezo.flexiblelistcalendar.LocaleHelper;
import com.tormezo.menstrualcycletfapp.appupgrade.AppVersionUpgradeNotifier;
import com.tormezo.menstrualcycletfapp.appupgrade.ReminderUpgrader;
import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.SyncDataPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;
import com.tormezo.menstrualcycletfapp.data.model.AppUpdateRequest;
import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsTracker;
import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.notification.ReminderNotifier;
import com.tormezo.menstrualcycletfapp.service.TrackDailyEventsJob;
import com.tormezo.pregnancytracker.WebViewHelper;
import com.tormezo.paula.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class MenstrualCycleTFApp extends MultiDexApplication
        implements AppVersionUpgradeNotifier.VersionUpdateListener {

    /**
     * All six fields are filled by inject(this) in onCreate and are null before that call.
     */
    @Inject
    ActivityLifecycleTracker activityTracker;
    @Inject
    UserManager userManager;
    @Inject
    CycleRecalculator dataHelper;
    @Inject
    AppPreferences appPreferences;
    @Inject
    SyncDataPreferences syncDataPreferences;
    @Inject
    ReminderNotifier notificationHelper;

    /**
     * Static, so it relies on Injector being initialised; appComponent() throws otherwise, and the
     * null check only guards a null context.
     */
    public static void sendTrackingEvents() {
        Context context = Injector.INSTANCE.appComponent().context();
        if (context == null) {
            return;
        }
        AnalyticsTracker.refreshUserProperties(context);
    }

    private void setupErrorHandler() {
        RxJavaPlugins.setErrorHandler(MenstrualCycleTFApp::handleRxError);
    }

    /**
     * Errors that RxJava could not deliver, for example after a subscriber was disposed, are only
     * logged. Any other error goes to the current thread's uncaught handler, which usually ends
     * the app; if the thread has no handler, the error is dropped.
     */
    private static void handleRxError(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            DisplayUtils.logException(throwable);
        } else {
            Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }

    private void configureTimeZone() {
        TimeZone tz = TimeZone.getDefault();

        // gets Calendar instance with the default time zone.
        Calendar cal = Calendar.getInstance(tz);
        // Offset in milliseconds at the current instant, including any daylight-saving shift.
        int mGMTOffset = tz.getOffset(cal.getTimeInMillis());
        // Builds a fixed GMT id from the offset. For +19800000 ms, 19800000/3600000 = 5 and
        // (19800000/60000) % 60 = 30, giving GMT+05:30. For -12600000 ms the parts are -3 and -30,
        // which Math.abs turns into GMT-03:30.
        String id = "GMT" +
                (mGMTOffset >= 0 ? "+" : "-") +
                String.format(Locale.US, "%02d:%02d",
                        Math.abs(mGMTOffset / 3600000),
                        Math.abs((mGMTOffset / 60000) % 60));

        try {
            // A fixed-offset zone ignores later daylight-saving changes, so AppConfig.timeZone
            // keeps the offset in force at startup; the catch keeps the device zone if the lookup
            // throws.
            AppConfig.timeZone = TimeZone.getTimeZone(id);
        } catch (Exception e) {
            AppConfig.timeZone = tz;
        }

        // Captured once at startup; nothing in this class refreshes it if the device zone changes
        // while the process runs.
        AppConfig.startOffsetMillis = AppConfig.timeZone.getOffset(DateFormats.nowMillis());
        try {
            // Replaces tz with the fixed GMT-05 zone; if the lookup throws, tz keeps the device
            // zone and endOffsetMillis uses that zone.
            tz = TimeZone.getTimeZone("GMT-05");
        } catch (Exception e) {
            // keep the default zone
        }
        AppConfig.endOffsetMillis = tz.getOffset(DateFormats.nowMillis());
        // The calendar library and the web view helper get the same fixed zone and start offset,
        // so their dates line up with AppConfig.
        CalendarUtils.timeZone = AppConfig.timeZone;
        WebViewHelper.setTimeZone(AppConfig.timeZone);
        WebViewHelper.setStartOffset(AppConfig.startOffsetMillis);
    }

    @Override
    public boolean shouldUpgrade(int currentVersion, int lastVersion) {
        if (lastVersion < 6) {
            if (userManager.isUserLoggedIn()) {
                appPreferences.setUpgradeDataPending(true);
            }
        }
        // Runs on every call, not only for old versions.
        if (userManager.isPregnancyMode()) {
            userManager.setPregnancySymptomsPending(false);
        }
        if (lastVersion < 15) {
            if (userManager.isUserLoggedIn()) {
                ReminderUpgrader.upgradePillReminders();
                appPreferences.setPillRemindersUpgraded(true);
                appPreferences.setSymptomsPromptPending(true);
            }
        }
        if (lastVersion != currentVersion && userManager.isUserLoggedIn()) {
            appPreferences.setWhatsNewPending(true);
        }
        // Set on every call, regardless of version or login state.
        appPreferences.setUpgradeDataPending(true);
        ReminderUpgrader.upgradeAllReminders();
        if (userManager.isPregnancyMode()) {
            userManager.setPregnancyDataReloadPending(true);
        }

        AppUpdateRequest ar = appPreferences.getForcedUpdateRequest();
        if (ar != null) {
            // Clears a stored forced-update request when its minimum version is not positive or is
            // at most 56. For example, a request with minimum 57 stays, and one with 40 is
            // cleared.
            if (ar.getMinVersion() <= 0 || 56 >= ar.getMinVersion()) {
                appPreferences.setAppUpdateCompulsory(null);
            }
        }
        // The same rule is applied to the optional update request.
        ar = appPreferences.getOptionalUpdateRequest();
        if (ar != null) {
            if (ar.getMinVersion() <= 0 || 56 >= ar.getMinVersion()) {
                appPreferences.setAppUpdateRecommended(null);
            }
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: appComponent() throws until init has run, and inject fills the fields
        // used below.
        Injector.init(this);
        Injector.INSTANCE.appComponent().inject(this);
        // Builds its log tree directly from the component's LogFile.
        Timber.plant(new FileLogTree(Injector.INSTANCE.appComponent().getLogger()));
        // Load language
        LocaleHelper.instance.setContext(this);
        // Reads appPreferences, so it depends on the inject call above.
        LocaleHelper.setLanguage(appPreferences.getLanguage());
        DisplayUtils.setCrashReportUser();

        // Register for events on all activities
        registerActivityLifecycleCallbacks(activityTracker);

        // Every inflated view gets the font named by R.string.app_font unless its fontPath
        // attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getString(R.string.app_font))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        configureTimeZone();

        AnalyticsTracker.init(this);
        // Version update handler
        AppVersionUpgradeNotifier.init(this, this);
        // Register for events on App lifecycle (background -> foreground)
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(new AppLifecycleListener(this, activityTracker));

        // Resets the sync failure counter on each process start.
        syncDataPreferences.setSyncFailureCount(0);
        TrackDailyEventsJob.schedule();
        notificationHelper.createChannels();
        DateFormats.refreshFormats();

        // Ensure the storage directory exists
        File dir = new File(AppConfig.storagePath);
        // mkdir creates only the last folder, so a missing parent leaves the folder absent. The
        // second check then switches AppConfig.storagePath to a Paula folder inside the app's
        // external files directory. If that directory is unavailable, the old path stays.
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (!dir.exists()) {
            File f = getApplicationContext().getExternalFilesDir(null);
            if (f != null) {
                AppConfig.storagePath = f.getPath() + File.separator + "Paula";
            }
        }

        // Installed last, so RxJava errors raised during the earlier setup steps do not pass
        // through handleRxError.
        setupErrorHandler();
    }

}
