/*
 * Supplies EventTrackerPrefs instances for dependency injection: get casts the object from
 * contextProvider to Context and builds a new EventTrackerPrefs on every call, while create and
 * newInstance offer static construction without going through get.
 */
package com.tormezo.menstrualcycletfapp.eventtracker;

import android.content.Context;

import javax.inject.Provider;

public final class EventTrackerPrefsFactory implements Provider {
  private final Provider contextProvider;

  public EventTrackerPrefsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventTrackerPrefs get() {
    return newInstance((Context) contextProvider.get());
  }

  public static EventTrackerPrefsFactory create(Provider contextProvider) {
    return new EventTrackerPrefsFactory(contextProvider);
  }

  public static EventTrackerPrefs newInstance(Context context) {
    return new EventTrackerPrefs(context);
  }
}
