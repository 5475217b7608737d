/*
 * Supplies PremiumDetails through the module's provideLimitedOfferDetails. Only the module is
 * stored, and each get asks the module again, so nothing is cached.
 */
package com.sellevex.premium.priridex.dependencyInjection;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumPriridexModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumPriridexModule module;

  public PremiumPriridexModule_ProvideLimitedOfferDetailsFactory(PremiumPriridexModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideLimitedOfferDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumDetails> create(PremiumPriridexModule module) {
    return new PremiumPriridexModule_ProvideLimitedOfferDetailsFactory(module);
  }
}
