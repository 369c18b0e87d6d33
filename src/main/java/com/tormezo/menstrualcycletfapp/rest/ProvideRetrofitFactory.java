/*
 * Dagger-style provider that turns an OkHttpClient from the injected provider into a Retrofit via
 * NetworkModule; ProvideApiServiceFactory consumes its output. Each get call resolves the client
 * and calls the module again, with no caching.
 */
package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Provider {
    private final NetworkModule module;
    private final Provider provider;

    public ProvideRetrofitFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ProvideRetrofitFactory create(NetworkModule networkModule, Provider provider) {
        return new ProvideRetrofitFactory(networkModule, provider);
    }

    public static Retrofit provideRetrofit(NetworkModule networkModule, OkHttpClient okHttpClient) {
        // Preconditions.checkNotNullFromProvides wraps the result, so a null Retrofit never reaches
        // the GuestApi factory unnoticed.
        return (Retrofit) Preconditions.checkNotNullFromProvides(networkModule.provideRetrofit(okHttpClient));
    }

    @Override
    public Retrofit get() {
        // The raw provider's result is cast to OkHttpClient; any other type fails here with a
        // ClassCastException.
        return provideRetrofit(this.module, (OkHttpClient) this.provider.get());
    }
}
