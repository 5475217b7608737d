/*
 * Builds the ProductsManager from a Context, a SubscriptionListener and DetailedConstants and
 * passes them to PremiumModule.providesProductsManager. The SubscriptionListener factory in this
 * package needs a RobustBillingClient, so this object sits above the billing client in the chain.
 * The PremiumHelper factory takes the resulting ProductsManager as an input. Each get() asks all
 * three providers again and caches nothing.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesProductsManagerFactory implements Factory<ProductsManager> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  /**
   * The conversation panel factory also takes a SubscriptionListener. Whether both consumers
   * receive the same object depends on the provider supplied here.
   */
  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesProductsManagerFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public ProductsManager get() {
    return providesProductsManager(module, contextProvider.get(), subscriptionListenerProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesProductsManagerFactory create(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesProductsManagerFactory(module, contextProvider, subscriptionListenerProvider, detailedConstantsProvider);
  }

  public static ProductsManager providesProductsManager(PremiumModule instance, Context context,
      SubscriptionListener subscriptionListener, DetailedConstants detailedConstants) {
    // A null from the module raises NullPointerException instead of reaching PremiumHelper.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsManager(context, subscriptionListener, detailedConstants));
  }
}
