/*
 * A Dagger MembersInjector that fills the seven @Inject fields of LoadingActivity from one
 * Provider each. injectMembers asks every provider once per call and writes the value through a
 * static inject method. Whether a field gets a shared object or a fresh one depends on the
 * provider's binding, not on this class. The static methods assign the fields directly, so those
 * fields cannot be private.
 */
package com.zenvafen.translateeasy.loading;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  /**
   * Providers are kept instead of objects, so every injection asks them again.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<LoadingVMFactory> vmFactoryProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  /**
   * All seven providers have distinct types, so passing them in the wrong order does not compile.
   */
  public LoadingActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<AppSettings> appSettingsProvider, Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.loadingHelperProvider = loadingHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<BillingApiClient> billingApiClientProvider,
      Provider<AppSettings> appSettingsProvider, Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    return new LoadingActivity_MembersInjector(premiumHelperProvider, mSubscriptionReminderRepositoryProvider, billingApiClientProvider, appSettingsProvider, loadingHelperProvider, vmFactoryProvider, adsConsentManagerProvider);
  }

  /**
   * Fields are set in declaration order. If a provider throws, the fields after it stay unset, and
   * the activity's lateinit reads of them throw later.
   */
  @Override
  public void injectMembers(LoadingActivity instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    injectBillingApiClient(instance, billingApiClientProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectLoadingHelper(instance, loadingHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  /**
   * Each static method sets one field and can be called alone, without the other providers.
   */
  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMSubscriptionReminderRepository(LoadingActivity instance,
      SubscriptionReminderRepository mSubscriptionReminderRepository) {
    // The field keeps its m prefix, so this method's name keeps it too.
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }

  public static void injectBillingApiClient(LoadingActivity instance,
      BillingApiClient billingApiClient) {
    instance.billingApiClient = billingApiClient;
  }

  public static void injectAppSettings(LoadingActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectLoadingHelper(LoadingActivity instance, LoadingHelper loadingHelper) {
    // The activity passes this helper the finish listener and activity results, and it releases
    // the helper in onDestroy.
    instance.loadingHelper = loadingHelper;
  }

  public static void injectVmFactory(LoadingActivity instance, LoadingVMFactory vmFactory) {
    // The activity hands this factory to ViewModelProvider to build its LoadingVM.
    instance.vmFactory = vmFactory;
  }

  public static void injectAdsConsentManager(LoadingActivity instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    // The activity uses this manager to gather consent before loading starts.
    instance.adsConsentManager = adsConsentManager;
  }
}
