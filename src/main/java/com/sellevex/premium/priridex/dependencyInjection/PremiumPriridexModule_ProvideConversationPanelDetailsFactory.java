/*
 * Supplies PremiumDetails by delegating to the module's provideConversationPanelDetails. The
 * constructor and create only store the module, and each get calls the module again, so nothing is
 * cached here.
 */
package com.sellevex.premium.priridex.dependencyInjection;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumPriridexModule_ProvideConversationPanelDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumPriridexModule module;

  public PremiumPriridexModule_ProvideConversationPanelDetailsFactory(PremiumPriridexModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    // A null from the module throws NullPointerException with this message instead of being passed
    // on.
    return Preconditions.checkNotNull(module.provideConversationPanelDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumDetails> create(PremiumPriridexModule module) {
    return new PremiumPriridexModule_ProvideConversationPanelDetailsFactory(module);
  }
}
