/*
 * Assigns FragmentHistory's premiumHelper field from a provider each time injectMembers runs.
 */
package com.zenvafen.translateeasy.Fragment.history;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentHistory_MembersInjector implements MembersInjector<FragmentHistory> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  public FragmentHistory_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<FragmentHistory> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new FragmentHistory_MembersInjector(premiumHelperProvider);
  }

  @Override
  public void injectMembers(FragmentHistory instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  // Static so a caller can set the field directly; the field must stay non-private and in this
  // package for the assignment to compile.
  public static void injectPremiumHelper(FragmentHistory instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
