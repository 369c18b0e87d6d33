/*
 * Dagger-style provider that builds the GuestApi from a Retrofit supplied by another provider, the
 * last step of the chain OkHttpClient, Retrofit, GuestApi. Each get call asks the inner provider
 * and the module again, and nothing here caches the result.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Provider {
    private final NetworkModule module;
    /**
     * A raw Provider expected to yield a Retrofit; get casts its result.
     */
    private final Provider provider;

    public ProvideApiServiceFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ProvideApiServiceFactory create(NetworkModule networkModule, Provider provider) {
        return new ProvideApiServiceFactory(networkModule, provider);
    }

    public static GuestApi provideApiService(NetworkModule networkModule, Retrofit retrofit) {
        // Preconditions.checkNotNullFromProvides wraps the module result, so a null from
        // provideGuestApi is not passed on silently.
        return (GuestApi) Preconditions.checkNotNullFromProvides(networkModule.provideGuestApi(retrofit));
    }

    @Override
    public GuestApi get() {
        return provideApiService(this.module, (Retrofit) this.provider.get());
    }
}
