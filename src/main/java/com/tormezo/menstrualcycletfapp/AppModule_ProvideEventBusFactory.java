/*
 * Adapts AppModule.provideEventBus to Provider; both get() and the static method return the
 * module's bus after a null check.
 */
package com.tormezo.menstrualcycletfapp;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class AppModule_ProvideEventBusFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideEventBusFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideEventBusFactory create(AppModule module) {
        return new AppModule_ProvideEventBusFactory(module);
    }

    /**
     * A null bus throws NullPointerException here, so it never reaches a subscriber registration.
     */
    public static EventBus provideEventBus(AppModule module) {
        // The bus goes through Preconditions.checkNotNullFromProvides before it is returned.
        return (EventBus) Preconditions.checkNotNullFromProvides(module.provideEventBus());
    }

    @Override
    public EventBus get() {
        return provideEventBus(module);
    }
}
