/*
 * Dagger members injector that fills the three @Inject fields of FragmentSetting. injectMembers
 * takes one instance from each provider on every call and writes it straight into the
 * package-visible fields, which is why those fields cannot be private. The static inject methods
 * each set a single field and can be called without an injector instance.
 */
package com.zenvafen.translateeasy.settings;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSetting_MembersInjector implements MembersInjector<FragmentSetting> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public FragmentSetting_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
  }

  public static MembersInjector<FragmentSetting> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
    return new FragmentSetting_MembersInjector(premiumHelperProvider, mConversationPanelLauncherProvider, limitedOfferPanelLauncherProvider);
  }

  @Override
  public void injectMembers(FragmentSetting instance) {
    // Fields are set in this order: premium helper, conversation launcher, then limited-offer
    // launcher. Whether each get returns a new or a shared instance depends on the provider's
    // scope.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
  }

  public static void injectPremiumHelper(FragmentSetting instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(FragmentSetting instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(FragmentSetting instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }
}
