/*
 * Adapts LearnApplicationModule.providePremiumHelper() to Dagger's Factory interface, so the
 * component can wrap it in a caching provider.
 */
package com.dorbeno.learn.dependencyInjection.application;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnApplicationModule_ProvidePremiumHelperFactory implements Factory<PremiumHelper> {
  private final LearnApplicationModule module;

  public LearnApplicationModule_ProvidePremiumHelperFactory(LearnApplicationModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    // Calls the module on each get() without caching. A null PremiumHelper throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.providePremiumHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumHelper> create(LearnApplicationModule module) {
    return new LearnApplicationModule_ProvidePremiumHelperFactory(module);
  }

  /** Proxies {@link LearnApplicationModule#providePremiumHelper()}. */
  public static PremiumHelper proxyProvidePremiumHelper(LearnApplicationModule instance) {
    // Direct call with no null check.
    return instance.providePremiumHelper();
  }
}
