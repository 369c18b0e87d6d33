/*
 * Dagger provider that hands out RestApi by calling RestModule.provideRestApi.
 */
package com.tormezo.pregnancytracker.data.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModuleFactory implements Provider {
    private final RestModule module;

    public RestModuleFactory(RestModule module) {
        this.module = module;
    }

    public static RestModuleFactory create(RestModule module) {
        return new RestModuleFactory(module);
    }

    public static RestApi provideRestApi(RestModule module) {
        // Throws if the module returns null, so a null RestApi never reaches injection.
        return Preconditions.checkNotNullFromProvides(module.provideRestApi());
    }

    @Override
    public RestApi get() {
        // Each get() calls the module again, which builds a new Retrofit client every time.
        return provideRestApi(module);
    }
}
