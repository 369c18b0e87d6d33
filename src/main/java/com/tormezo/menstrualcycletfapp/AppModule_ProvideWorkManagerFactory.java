/*
 * Adapts AppModule.provideWorkManager to Provider; get() and the static method both return the
 * module's WorkManager after a null check.
 */
package com.tormezo.menstrualcycletfapp;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManagerFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideWorkManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideWorkManagerFactory create(AppModule module) {
        return new AppModule_ProvideWorkManagerFactory(module);
    }

    /**
     * The module calls WorkManager.getInstance with its stored context; a null result throws
     * NullPointerException here.
     */
    public static WorkManager provideWorkManager(AppModule module) {
        // The instance goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (WorkManager) Preconditions.checkNotNullFromProvides(module.provideWorkManager());
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(module);
    }
}
