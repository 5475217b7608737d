/*
 * Builds InsistencePremiumPanelVM objects for Dagger injection from a PremiumHelper provider and a
 * PremiumPanelsCounter provider. Each get() asks both providers for a value and passes them to
 * newInstance, so every get() returns a new view model.
 */
package com.sellevex.premium22.panels.insistence;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium22.data.PremiumPanelsCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsistencePremiumPanelVM_Factory implements Factory<InsistencePremiumPanelVM> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<PremiumPanelsCounter> premiumPanelsCounterProvider;

  public InsistencePremiumPanelVM_Factory(Provider<PremiumHelper> premiumHelperProvider,
      Provider<PremiumPanelsCounter> premiumPanelsCounterProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.premiumPanelsCounterProvider = premiumPanelsCounterProvider;
  }

  @Override
  public InsistencePremiumPanelVM get() {
    // The providers are read on each call rather than in the constructor, so their values are
    // fetched lazily.
    return newInstance(premiumHelperProvider.get(), premiumPanelsCounterProvider.get());
  }

  public static InsistencePremiumPanelVM_Factory create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<PremiumPanelsCounter> premiumPanelsCounterProvider) {
    return new InsistencePremiumPanelVM_Factory(premiumHelperProvider, premiumPanelsCounterProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static InsistencePremiumPanelVM newInstance(PremiumHelper premiumHelper,
      PremiumPanelsCounter premiumPanelsCounter) {
    return new InsistencePremiumPanelVM(premiumHelper, premiumPanelsCounter);
  }
}
