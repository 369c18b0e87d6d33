package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.data.database.AppPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import javax.inject.Provider;

/**
 * Provider that builds a new SessionHeaderInterceptor on every get(); the component does not scope
 * it.
 */
public final class SessionHeaderInterceptorFactory implements Provider {
    private final Provider contextProvider;
    private final Provider userManagerProvider;
    private final Provider appPreferencesProvider;

    public SessionHeaderInterceptorFactory(Provider provider, Provider provider2, Provider provider3) {
        this.contextProvider = provider;
        this.userManagerProvider = provider2;
        this.appPreferencesProvider = provider3;
    }

    public static SessionHeaderInterceptorFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new SessionHeaderInterceptorFactory(provider, provider2, provider3);
    }

    public static SessionHeaderInterceptor newInstance(Context context, UserManager userManager, AppPreferences appPreferences) {
        return new SessionHeaderInterceptor(context, userManager, appPreferences);
    }

    @Override
    public SessionHeaderInterceptor get() {
        return newInstance((Context) this.contextProvider.get(), (UserManager) this.userManagerProvider.get(), (AppPreferences) this.appPreferencesProvider.get());
    }
}
