/*
 * Creates the RobustBillingClient from the App and the DetailedConstants and passes both to
 * PremiumModule.provideRobustBilling. Both inputs are fetched from their providers on each get().
 * The SubscriptionListener factory in this package takes a RobustBillingClient as its first input,
 * so this object sits at the bottom of the premium chain.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.visual.DetailedConstants;
import com.zenvafen.translateeasy.application.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvideRobustBillingFactory implements Factory<RobustBillingClient> {
  private final PremiumModule module;

  /**
   * Typed as App rather than Context, so this binding needs the concrete application class and not
   * just any Context.
   */
  private final Provider<App> applicationProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvideRobustBillingFactory(PremiumModule module,
      Provider<App> applicationProvider, Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public RobustBillingClient get() {
    return provideRobustBilling(module, applicationProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvideRobustBillingFactory create(PremiumModule module,
      Provider<App> applicationProvider, Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvideRobustBillingFactory(module, applicationProvider, detailedConstantsProvider);
  }

  public static RobustBillingClient provideRobustBilling(PremiumModule instance, App application,
      DetailedConstants detailedConstants) {
    // Rejects a null client with NullPointerException rather than letting it reach the
    // subscription listener.
    return Preconditions.checkNotNullFromProvides(instance.provideRobustBilling(application, detailedConstants));
  }
}
