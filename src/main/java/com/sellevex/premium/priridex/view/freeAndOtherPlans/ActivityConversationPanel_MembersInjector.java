/*
 * Assigns the ConversationPanelVMFactory to an ActivityConversationPanel's field in one of two
 * ways. injectMembers takes a fresh get from the stored Provider on each call, while the static
 * injectPremiumPriridexPanelFactory writes a given value directly; DaggerPremiumPriridexComponent
 * uses the static one with its cached factory.
 */
package com.sellevex.premium.priridex.view.freeAndOtherPlans;

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityConversationPanel_MembersInjector implements MembersInjector<ActivityConversationPanel> {
  private final Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityConversationPanel_MembersInjector(
      Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityConversationPanel> create(
      Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityConversationPanel_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityConversationPanel instance) {
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  public static void injectPremiumPriridexPanelFactory(ActivityConversationPanel instance,
      ConversationPanelVMFactory premiumPriridexPanelFactory) {
    // Writes the package-visible field directly, so this injector must stay in the activity's
    // package.
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}
