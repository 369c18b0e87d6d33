/*
 * Runs one version check per process. init stores the default shared preferences and a listener,
 * then compares the stored last version with a fixed current version. When the stored value is
 * lower, the listener decides whether the upgrade counts as done, and only a true answer records
 * the new version. A false answer keeps the old value, so the listener is asked again the next
 * time init runs in a new process.
 */
package com.tormezo.menstrualcycletfapp.appupgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import logging.Logger;

public enum AppVersionUpgradeNotifier {
    INSTANCE;
    private static final String TAG = "AppVersionUpgradeNotifier";
    private static final String PREF_LAST_VERSION = "last_version";
    private boolean isInitialized;
    private SharedPreferences sharedPreferences;
    private VersionUpdateListener versionUpdateListener;

    /**
     * Synchronized so two threads cannot both pass the isInitialized check. A repeat call only
     * logs a warning, and nothing in the enum clears the flag.
     */
    public static synchronized void init(Context ctx, VersionUpdateListener versionUpdateListener) {
        if (ctx == null || versionUpdateListener == null) {
            throw new IllegalArgumentException("AppVersionUpgradeNotifier : Context or VersionUpdateListener is null");
        }
        if (!INSTANCE.isInitialized) {
            INSTANCE.initInternal(ctx, versionUpdateListener);
        } else {
            Logger.warn("AppVersionUpgradeNotifier : Init called twice, ignoring...");// let user know init called twice, but will continue working.
        }
    }

    private void initInternal(Context ctx, VersionUpdateListener versionUpdateListener) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        this.versionUpdateListener = versionUpdateListener;
        this.isInitialized = true;
        checkVersionUpdate();
    }

    /**
     * Decision Making Code
     */
    // decide when to call the updates
    private void checkVersionUpdate() {
        int lastVersion = getLastVersion();
        int currentVersion = getCurrentVersion();
        if (lastVersion < currentVersion) {
            if (versionUpdateListener.shouldUpgrade(currentVersion, lastVersion)) {
                setLastVersion(currentVersion);
            }
        }
    }

    public interface VersionUpdateListener {
        // call only those upgrades which are time expensive
        // call only expensive upgrades here.
        // handle error yourselves
        boolean shouldUpgrade(int currentVersion, int lastVersion);
    }

    // Returns the current version's code
    private int getCurrentVersion() {
        return 56;
    }

    private int getLastVersion() {
        // A missing key reads as 0, so a fresh install is treated as an upgrade from 0 to 56.
        return sharedPreferences.getInt(PREF_LAST_VERSION, 0);
    }

    private void setLastVersion(int version) {
        sharedPreferences.edit().putInt(PREF_LAST_VERSION, version).apply();
    }
}
