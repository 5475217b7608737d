/*
 * Adapts LearnApplicationModule.provideConversationPanelLauncher() to Dagger's Factory interface,
 * so the component can wrap it in a caching DoubleCheck provider.
 */
package com.dorbeno.learn.dependencyInjection.application;

import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnApplicationModule_ProvideConversationPanelLauncherFactory implements Factory<ConversationPanelLauncher> {
  private final LearnApplicationModule module;

  public LearnApplicationModule_ProvideConversationPanelLauncherFactory(LearnApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelLauncher get() {
    // Calls the module on every get() and does no caching itself. A null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideConversationPanelLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationPanelLauncher> create(LearnApplicationModule module) {
    return new LearnApplicationModule_ProvideConversationPanelLauncherFactory(module);
  }

  /** Proxies {@link LearnApplicationModule#provideConversationPanelLauncher()}. */
  public static ConversationPanelLauncher proxyProvideConversationPanelLauncher(
      LearnApplicationModule instance) {
    // Skips the null check and returns whatever the module gives, including null.
    return instance.provideConversationPanelLauncher();
  }
}
