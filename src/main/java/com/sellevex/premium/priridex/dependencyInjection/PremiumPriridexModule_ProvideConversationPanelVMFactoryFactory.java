/*
 * Wraps the module's provideConversationPanelVMFactory as a Factory. Each get calls the module
 * anew; the single shared instance exists only because DaggerPremiumPriridexComponent wraps this
 * factory in DoubleCheck.
 */
package com.sellevex.premium.priridex.dependencyInjection;

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory implements Factory<ConversationPanelVMFactory> {
  private final PremiumPriridexModule module;

  public PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory(PremiumPriridexModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelVMFactory get() {
    // A null from the module throws NullPointerException with this message, so injected fields
    // never receive null from here.
    return Preconditions.checkNotNull(module.provideConversationPanelVMFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationPanelVMFactory> create(PremiumPriridexModule module) {
    return new PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory(module);
  }
}
