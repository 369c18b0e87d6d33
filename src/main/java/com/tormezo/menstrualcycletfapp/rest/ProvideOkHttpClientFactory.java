/*
 * Dagger-style provider that builds the OkHttpClient through NetworkModule from a
 * SessionHeaderInterceptor taken from the injected provider. This is the first step before
 * ProvideRetrofitFactory and ProvideApiServiceFactory, and each get builds through the module
 * again without caching.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientFactory implements Provider {
    private final NetworkModule module;
    private final Provider provider;

    public ProvideOkHttpClientFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ProvideOkHttpClientFactory create(NetworkModule networkModule, Provider provider) {
        return new ProvideOkHttpClientFactory(networkModule, provider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, SessionHeaderInterceptor sessionHeaderInterceptor) {
        // The module result passes through Preconditions.checkNotNullFromProvides, so a null client
        // is not handed to Retrofit silently.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(networkModule.provideOkHttpClient(sessionHeaderInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // The inner provider must return a SessionHeaderInterceptor, or this cast throws a
        // ClassCastException.
        return provideOkHttpClient(this.module, (SessionHeaderInterceptor) this.provider.get());
    }
}
