/*
 * Builds PremiumPanelsCounter instances for Dagger. Each get() takes a SharedPreferences from the
 * held provider and passes it to the static newInstance, so every call returns a new counter. The
 * provider decides whether those counters share one preferences object.
 */
package com.sellevex.premium22.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumPanelsCounter_Factory implements Factory<PremiumPanelsCounter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PremiumPanelsCounter_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PremiumPanelsCounter get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PremiumPanelsCounter_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PremiumPanelsCounter_Factory(sharedPreferencesProvider);
  }

  public static PremiumPanelsCounter newInstance(SharedPreferences sharedPreferences) {
    return new PremiumPanelsCounter(sharedPreferences);
  }
}
