/*
 * A Dagger MembersInjector that fills the four @Inject fields of SettingsActivity. It keeps one
 * Provider per field, and injectMembers writes a value from each into the activity, in declaration
 * order. The activity's onCreate runs the component's inject before any of these fields is read.
 */
package com.zenvafen.translateeasy.settings;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Providers are kept instead of objects, so each injection asks them again, and the binding
   * decides whether the object is shared.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<SettingsAdsDelegate> adsDelegateProvider;

  public SettingsActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PremiumHelper> premiumHelperProvider, Provider<AppSettings> appSettingsProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider) {
    // Static factory that passes the providers to the constructor in the same order.
    return new SettingsActivity_MembersInjector(premiumHelperProvider, appSettingsProvider, subscriptionListenerProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // If a provider throws, the fields after it stay null in the activity.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Each static method assigns one package-visible field and can be called on its own.
   */
  public static void injectPremiumHelper(SettingsActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAppSettings(SettingsActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectSubscriptionListener(SettingsActivity instance,
      SubscriptionListener subscriptionListener) {
    // The activity starts this listener in onCreate, before it loads prices or purchases.
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectAdsDelegate(SettingsActivity instance,
      SettingsAdsDelegate adsDelegate) {
    // The activity gets its native ad delegate from this object.
    instance.adsDelegate = adsDelegate;
  }
}
