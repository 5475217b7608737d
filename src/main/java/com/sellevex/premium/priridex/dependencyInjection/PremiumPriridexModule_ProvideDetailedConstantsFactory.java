/*
 * Supplies DetailedConstants by delegating to the module's provideDetailedConstants. Only the
 * module is stored, and each get calls it again, so no instance is kept here.
 */
package com.sellevex.premium.priridex.dependencyInjection;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumPriridexModule_ProvideDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumPriridexModule module;

  public PremiumPriridexModule_ProvideDetailedConstantsFactory(PremiumPriridexModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideDetailedConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailedConstants> create(PremiumPriridexModule module) {
    return new PremiumPriridexModule_ProvideDetailedConstantsFactory(module);
  }
}
