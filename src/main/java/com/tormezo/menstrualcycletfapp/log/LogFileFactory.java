/*
 * Supplies LogFile objects for injection. get pulls a Context from the wrapped provider and builds
 * a new LogFile from it, so each call returns a fresh instance.
 */
package com.tormezo.menstrualcycletfapp.log;

import android.content.Context;

import javax.inject.Provider;

public final class LogFileFactory implements Provider {

    private final Provider provider;

    public LogFileFactory(Provider contextProvider) {
        this.provider = contextProvider;
    }

    public static LogFileFactory create(Provider provider) {
        return new LogFileFactory(provider);
    }

    public static LogFile newInstance(Context context) {
        return new LogFile(context);
    }

    @Override
    public LogFile get() {
        // The cast throws ClassCastException if the wrapped provider yields something other than a
        // Context.
        return newInstance((Context) this.provider.get());
    }
}
