/*
 * Supplies a LimitedOfferPanelLauncher from PremiumLaunchersModule: get() resolves a Context
 * through its provider, hands it to the module, and null-checks what comes back.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumLaunchersModule module;

  /**
   * Asked anew on each get(), so the launcher is built with the Context available at request time
   * rather than at factory construction.
   */
  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }

  /**
   * Same path without a provider, for callers that already hold a Context; throws
   * NullPointerException on a null result.
   */
  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(
      PremiumLaunchersModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLimitedOfferLauncherBuilder(context));
  }
}
