/*
 * Supplies the other-plans PremiumDetails from PremiumModule.provideOtherPlansDetails, which has
 * no dependencies. The result is not stored, so every get() returns whatever the module produces
 * on that call.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideOtherPlansDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumModule_ProvideOtherPlansDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideOtherPlansDetailsFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static PremiumDetails provideOtherPlansDetails(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }
}
