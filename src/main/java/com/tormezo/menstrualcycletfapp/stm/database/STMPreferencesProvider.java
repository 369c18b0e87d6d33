/*
 * Supplies STMPreferences through the javax.inject Provider interface: each get call asks the
 * context provider for a Context and builds a new instance.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.content.Context;

import javax.inject.Provider;

public final class STMPreferencesProvider implements Provider<STMPreferences> {
  private final Provider<Context> contextProvider;

  public STMPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public STMPreferences get() {
    // Nothing is cached, so every call constructs a fresh STMPreferences.
    return providePreferences(contextProvider.get());
  }

  public static STMPreferencesProvider create(Provider<Context> contextProvider) {
    return new STMPreferencesProvider(contextProvider);
  }

  public static STMPreferences providePreferences(Context context) {
    return new STMPreferences(context);
  }
}
