/*
 * Adapts AppModule.provideContext to the Provider interface: get() and the static provideContext
 * both call the module and reject a null result.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideContextFactory create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here, so it never reaches an injection
     * site.
     */
    public static Context provideContext(AppModule module) {
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned to callers.
        return (Context) Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
