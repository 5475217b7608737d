/*
 * Provides DetailedConstants from PremiumModule.providesDetailedConstants, which takes no inputs.
 * The billing client, products manager and subscription listener factories in this package each
 * take a DetailedConstants, and each get() here calls the module anew.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
