/*
 * Assembles the PremiumHelper from a Context, the PremiumPanelExtraConfig and the ProductsManager
 * and passes them to PremiumModule.providesPremiumhelper. The three inputs are fetched from
 * providers in that order on every get(). Other factories in this package build those inputs:
 * RepositoryModule derives the extra config from ConfigRepositoryFirebase, and the products
 * manager needs a SubscriptionListener and DetailedConstants. The conversation panel and loading
 * view-model factories take the resulting helper as an input. No instance is kept here, so whether
 * those consumers share one PremiumHelper depends on the provider they are given.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesPremiumhelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumPanelExtraConfig> premiumPanelExtraConfigProvider;

  private final Provider<ProductsManager> productsManagerProvider;

  public PremiumModule_ProvidesPremiumhelperFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<PremiumPanelExtraConfig> premiumPanelExtraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumPanelExtraConfigProvider = premiumPanelExtraConfigProvider;
    this.productsManagerProvider = productsManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    return providesPremiumhelper(module, contextProvider.get(), premiumPanelExtraConfigProvider.get(), productsManagerProvider.get());
  }

  public static PremiumModule_ProvidesPremiumhelperFactory create(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<PremiumPanelExtraConfig> premiumPanelExtraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    return new PremiumModule_ProvidesPremiumhelperFactory(module, contextProvider, premiumPanelExtraConfigProvider, productsManagerProvider);
  }

  public static PremiumHelper providesPremiumhelper(PremiumModule instance, Context context,
      PremiumPanelExtraConfig premiumPanelExtraConfig, ProductsManager productsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumhelper(context, premiumPanelExtraConfig, productsManager));
  }
}
