/*
 * Supplies ReminderNotifier instances through the javax.inject Provider interface. It stores one
 * provider per constructor argument and, on each get, asks every provider for its current value
 * before calling the constructor. Every call builds a new notifier, so any sharing of instances
 * depends on how the providers and callers are set up.
 */
package com.tormezo.menstrualcycletfapp.notification;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import javax.inject.Provider;

public final class ReminderNotifierFactory implements Provider<ReminderNotifier> {
    private final Provider<Context> contextProvider;
    private final Provider<ReminderPreferences> reminderPreferencesProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ReminderNotifierFactory(Provider<Context> contextProvider,
                                   Provider<ReminderPreferences> reminderPreferencesProvider,
                                   Provider<UserManager> userManagerProvider,
                                   Provider<AppPreferences> appPreferencesProvider
    ) {
        this.contextProvider = contextProvider;
        this.reminderPreferencesProvider = reminderPreferencesProvider;
        this.userManagerProvider = userManagerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    /**
     * Static entry point that only wraps the four providers in a new factory and resolves none of
     * them yet.
     */
    public static ReminderNotifierFactory create(Provider<Context> contextProvider,
                                                 Provider<ReminderPreferences> reminderPreferencesProvider,
                                                 Provider<UserManager> userManagerProvider,
                                                 Provider<AppPreferences> appPreferencesProvider
    ) {
        return new ReminderNotifierFactory(
                contextProvider, reminderPreferencesProvider, userManagerProvider, appPreferencesProvider
        );
    }

    /**
     * Lets callers build a notifier directly from ready values, bypassing the providers. get also
     * builds its notifier through this method.
     */
    public static ReminderNotifier newInstance(Context context,
                                               ReminderPreferences reminderPreferences,
                                               UserManager userManager,
                                               AppPreferences appPreferences
    ) {
        return new ReminderNotifier(
                context, reminderPreferences, userManager, appPreferences
        );
    }

    /**
     * The providers are queried on every call in constructor order, so a provider that returns new
     * objects gives each notifier its own collaborators.
     */
    @Override
    public ReminderNotifier get() {
        return newInstance(
                contextProvider.get(), reminderPreferencesProvider.get(), userManagerProvider.get(), appPreferencesProvider.get()
        );
    }
}
