/*
 * Produces the LoadingHelper binding from LoadingModule by combining a PremiumHelper, a
 * RobustBillingClient, a BillingApiClient and a SubscriptionReminderRepository. On each get() the
 * four providers are asked in that order, and their results go to the module's provider method.
 * The returned helper is then checked for null. Holding providers instead of instances means none
 * of the four inputs is resolved until get() is called.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingModule_ProvideLoadingHelperFactory implements Factory<LoadingHelper> {
  private final LoadingModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public LoadingModule_ProvideLoadingHelperFactory(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public LoadingHelper get() {
    // Resolution order matters when a provider fails: if an earlier provider throws, later ones
    // are skipped and no LoadingHelper is built.
    return provideLoadingHelper(module, premiumHelperProvider.get(), robustBillingClientProvider.get(), billingApiClientProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static LoadingModule_ProvideLoadingHelperFactory create(LoadingModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new LoadingModule_ProvideLoadingHelperFactory(module, premiumHelperProvider, robustBillingClientProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider);
  }

  /**
   * Static form used by get() and open to callers with resolved inputs; NullPointerException is
   * thrown if the module returns null.
   */
  public static LoadingHelper provideLoadingHelper(LoadingModule module, PremiumHelper premiumHelper,
      RobustBillingClient robustBillingClient, BillingApiClient billingApiClient,
      SubscriptionReminderRepository subscriptionReminderRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideLoadingHelper(premiumHelper, robustBillingClient, billingApiClient, subscriptionReminderRepository));
  }
}
