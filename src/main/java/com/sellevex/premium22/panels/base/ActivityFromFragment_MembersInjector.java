/*
 * Fills the injected fields of an ActivityFromFragment for Dagger. injectMembers reads one value
 * from each provider per call. It hands the dispatching injector to the base-class injector before
 * setting premiumHelper here, so base-class fields are set first.
 */
package com.sellevex.premium22.panels.base;

import com.sellevex.dagger.activity.ActivityBaseDagger_MembersInjector;
import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivityFromFragment_MembersInjector implements MembersInjector<ActivityFromFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public ActivityFromFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<ActivityFromFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new ActivityFromFragment_MembersInjector(dispatchingAndroidInjectorProvider, premiumHelperProvider);
  }

  @Override
  public void injectMembers(ActivityFromFragment instance) {
    // The dispatching injector field is declared in the base class, so that class's injector sets
    // it through its static method.
    ActivityBaseDagger_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * Static so that callers can set this one field alone; it writes the value exactly as given,
   * null included.
   */
  public static void injectPremiumHelper(ActivityFromFragment instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
