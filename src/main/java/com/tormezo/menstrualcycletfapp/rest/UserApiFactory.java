package com.tormezo.menstrualcycletfapp.rest;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the UserApi built by the network module, taking the Retrofit instance from the injected
 * provider on every call.
 */
public final class UserApiFactory implements Provider {
    private final NetworkModule module;
    private final Provider provider;

    public UserApiFactory(NetworkModule networkModule, Provider provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static UserApiFactory create(NetworkModule networkModule, Provider provider) {
        return new UserApiFactory(networkModule, provider);
    }

    public static UserApi provideUserApi(NetworkModule networkModule, Retrofit retrofit) {
        return (UserApi) Preconditions.checkNotNullFromProvides(networkModule.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        return provideUserApi(this.module, (Retrofit) this.provider.get());
    }
}
