package com.tormezo.menstrualcycletfapp;

import dagger.internal.b_2;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Each get goes back to the module, which returns the default bus.
 */
public final class AppModule_ProvideEventBusFactory implements Provider {
    private final AppModule module;

    public AppModule_ProvideEventBusFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideEventBusFactory create(AppModule module) {
        return new AppModule_ProvideEventBusFactory(module);
    }

    public static EventBus provideEventBus(AppModule module) {
        // The bus goes through b_2.e before it is returned.
        return (EventBus) b_2.e(module.provideEventBus());
    }

    @Override
    public EventBus get() {
        return provideEventBus(module);
    }
}
