/*
 * Supplies a ConversationPanelLauncher for the Dagger graph from PremiumLaunchersModule, calling
 * the module's no-argument method on each get() and null-checking the result.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<ConversationPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelLauncher get() {
    return provideConverstionPanelLauncherBuilder(module);
  }

  public static PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory create(
      PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException here, so injection sites never
   * see a missing launcher.
   */
  public static ConversationPanelLauncher provideConverstionPanelLauncherBuilder(
      PremiumLaunchersModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideConverstionPanelLauncherBuilder());
  }
}
