/*
 * Supplies PremiumPriridexDI by reading four providers (the conversation panel view-model factory,
 * the detailed constants and two PremiumDetails) and passing their values to
 * ApplicationModule.providePremiumPriridexDI. Every provider is read on each get, and the module's
 * result is checked for null before it is returned. The factory itself keeps no instance.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI;
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PremiumPriridexDI, built from the conversation panel factory, the detailed
 * constants and the two PremiumDetails.
 */
public final class ApplicationModule_ProvidePremiumPriridexDIFactory implements Factory<PremiumPriridexDI> {
  private final ApplicationModule module;

  private final Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * Shares its type with the next field, so only the order of the constructor arguments decides
   * which details are the limited offer and which belong to the conversation panel.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  public ApplicationModule_ProvidePremiumPriridexDIFactory(ApplicationModule module, Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> conversationPanelDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
  }

  @Override
  public PremiumPriridexDI get() {
    // Providers are read left to right: panel factory, constants, limited offer, then conversation
    // panel; if one throws, none of the later ones is read.
    return providePremiumPriridexDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), conversationPanelDetailsProvider.get());
  }

  public static ApplicationModule_ProvidePremiumPriridexDIFactory create(ApplicationModule module, Provider<ConversationPanelVMFactory> conversationPanelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> conversationPanelDetailsProvider) {
    return new ApplicationModule_ProvidePremiumPriridexDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider);
  }

  public static PremiumPriridexDI providePremiumPriridexDI(ApplicationModule module, ConversationPanelVMFactory conversationPanelVMFactory, DetailedConstants detailedConstants, PremiumDetails limitedOfferDetails, PremiumDetails conversationPanelDetails) {
    // A null from the module stops here with an exception instead of reaching the premium panels.
    return Preconditions.checkNotNullFromProvides(module.providePremiumPriridexDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, conversationPanelDetails));
  }
}
