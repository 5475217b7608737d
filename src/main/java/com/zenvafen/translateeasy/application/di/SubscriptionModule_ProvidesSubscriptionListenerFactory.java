/*
 * Produces the SubscriptionListener from a RobustBillingClient and DetailedConstants, passed to
 * SubscriptionModule.providesSubscriptionListener. It sits in the middle of the premium chain. The
 * ProductsManager and conversation panel factories both take a SubscriptionListener, while this
 * one needs the billing client, which in turn needs App and DetailedConstants. Both providers are
 * read on each get(), billing client first.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final SubscriptionModule module;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  /**
   * The billing client factory in this package also reads DetailedConstants. If the client comes
   * from there, one get() here asks for DetailedConstants twice unless the provider shares one
   * instance.
   */
  private final Provider<DetailedConstants> detailedConstantsProvider;

  public SubscriptionModule_ProvidesSubscriptionListenerFactory(SubscriptionModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    return providesSubscriptionListener(module, robustBillingClientProvider.get(), detailedConstantsProvider.get());
  }

  public static SubscriptionModule_ProvidesSubscriptionListenerFactory create(
      SubscriptionModule module, Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new SubscriptionModule_ProvidesSubscriptionListenerFactory(module, robustBillingClientProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(SubscriptionModule instance,
      RobustBillingClient robustBillingClient, DetailedConstants detailedConstants) {
    // A null listener raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(robustBillingClient, detailedConstants));
  }
}
