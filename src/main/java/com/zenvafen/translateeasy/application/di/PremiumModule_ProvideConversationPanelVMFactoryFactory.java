/*
 * Builds a ConversationPanelVMFactory for Dagger's Factory interface. It pulls a PremiumHelper, a
 * SubscriptionListener and two PremiumDetails from providers and hands them to
 * PremiumModule.provideConversationPanelVMFactory. The object holds only the module and the
 * providers and caches nothing, so every get() asks every provider again and calls the module
 * again.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvideConversationPanelVMFactoryFactory implements Factory<ConversationPanelVMFactory> {
  private final PremiumModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  /**
   * Both details providers have the same type, so only their position in the constructor and in
   * get() decides which PremiumDetails becomes limitedOfferDetails and which becomes
   * conversationPanelDetails. Swapping the two arguments would still compile and would silently
   * swap the two details.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  public PremiumModule_ProvideConversationPanelVMFactoryFactory(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
  }

  @Override
  public ConversationPanelVMFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: helper,
    // listener, limited offer, then conversation panel.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), subscriptionListenerProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get());
  }

  public static PremiumModule_ProvideConversationPanelVMFactoryFactory create(PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider) {
    return new PremiumModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, subscriptionListenerProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider);
  }

  public static ConversationPanelVMFactory provideConversationPanelVMFactory(PremiumModule instance,
      PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
      PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // factory is never handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails, conversationPanelDetails));
  }
}
