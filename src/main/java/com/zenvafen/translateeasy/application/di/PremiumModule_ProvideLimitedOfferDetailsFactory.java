/*
 * Supplies the limited-offer PremiumDetails by calling PremiumModule.provideLimitedOfferDetails,
 * which takes no inputs. Each get() calls the module again instead of reusing an earlier result,
 * and a null result is rejected with NullPointerException.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedOfferDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumModule_ProvideLimitedOfferDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedOfferDetailsFactory(module);
  }

  /**
   * Static form that gets the value from a module instance without building a factory object.
   */
  public static PremiumDetails provideLimitedOfferDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
