/*
 * Adapts AppModule.provideLogger to Provider. get() takes a LogFile from the held provider, passes
 * it to the module, which wraps it in a new FileLogTree, and rejects a null result.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.log.LogFile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoggerFactory implements Provider {
    private final AppModule module;
    /**
     * Despite its name, this supplies the LogFile dependency, not a logger; get() casts its value
     * to LogFile.
     */
    private final Provider loggerProvider;

    public AppModule_ProvideLoggerFactory(AppModule module, Provider loggerProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
    }

    public static AppModule_ProvideLoggerFactory create(AppModule module, Provider loggerProvider) {
        return new AppModule_ProvideLoggerFactory(module, loggerProvider);
    }

    /**
     * Each call builds a new tree around the given LogFile.
     */
    public static FileLogTree provideLogger(AppModule module, LogFile logFile) {
        // The new tree goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (FileLogTree) Preconditions.checkNotNullFromProvides(module.provideLogger(logFile));
    }

    @Override
    public FileLogTree get() {
        return provideLogger(module, (LogFile) loggerProvider.get());
    }
}
