/*
 * Sets the activity's premiumPriridexPanelFactory field from a Dagger Provider. injectMembers
 * pulls one value from the provider each time it runs and writes it through the static helper,
 * which other injection code can also call directly with a ready instance.
 */
package com.sellevex.premium.priridex.view.limitedOffer;

import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitedOffer_MembersInjector implements MembersInjector<ActivityLimitedOffer> {
  private final Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityLimitedOffer_MembersInjector(
      Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitedOffer> create(
      Provider<ConversationPanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityLimitedOffer_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitedOffer instance) {
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  public static void injectPremiumPriridexPanelFactory(ActivityLimitedOffer instance,
      ConversationPanelVMFactory premiumPriridexPanelFactory) {
    // Writes the package-private field directly, so that field must stay non-private and remain in
    // this package.
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}
