/*
 * Fills CategoriesFragment's three injected fields: the view model factory, the premium helper and
 * the conversation panel launcher. It is built with one provider for each field, and injectMembers
 * asks every provider for an instance and assigns it straight to the fragment's package-private
 * field, in declaration order. The static inject methods set one field at a time and can be called
 * on their own. Each call to injectMembers asks every provider again, so whether the same object
 * is shared depends on the providers passed in.
 */
package com.dorbeno.learn.fragments;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<LanguageViewModelFactory> factoryProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  public CategoriesFragment_MembersInjector(Provider<LanguageViewModelFactory> factoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    this.factoryProvider = factoryProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<LanguageViewModelFactory> factoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider) {
    // Factory method that simply forwards the three providers to the constructor.
    return new CategoriesFragment_MembersInjector(factoryProvider, premiumHelperProvider, mConversationPanelLauncherProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
  }

  public static void injectFactory(CategoriesFragment instance, LanguageViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectPremiumHelper(CategoriesFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(CategoriesFragment instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }
}
