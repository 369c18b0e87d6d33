package com.tormezo.menstrualcycletfapp.rest;

import com.tormezo.menstrualcycletfapp.data.database.UserManager;

import javax.inject.Provider;

/**
 * Provider that builds a new ApiRouter from the user API, the guest API and the user manager on
 * every get().
 */
public final class ApiRouterFactory implements Provider {
    private final Provider userApiProvider;
    private final Provider guestApiProvider;
    private final Provider userManagerProvider;

    public ApiRouterFactory(Provider provider, Provider provider2, Provider provider3) {
        this.userApiProvider = provider;
        this.guestApiProvider = provider2;
        this.userManagerProvider = provider3;
    }

    public static ApiRouterFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ApiRouterFactory(provider, provider2, provider3);
    }

    public static ApiRouter newInstance(UserApi userApi, GuestApi guestApi, UserManager userManager) {
        return new ApiRouter(userApi, guestApi, userManager);
    }

    @Override
    public ApiRouter get() {
        return newInstance((UserApi) this.userApiProvider.get(), (GuestApi) this.guestApiProvider.get(), (UserManager) this.userManagerProvider.get());
    }
}
