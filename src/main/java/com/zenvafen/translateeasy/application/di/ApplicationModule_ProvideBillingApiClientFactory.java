/*
 * Supplies a BillingApiClient by taking GoogleCredentials from its provider and passing them to
 * ApplicationModule.provideBillingApiClient. The provider is read again on every get, so each
 * client is built around whatever credentials that provider returns at that moment. The module's
 * result is checked for null before it is handed back.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BillingApiClient, built from GoogleCredentials.
 */
public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // Each call asks the module for a new client; this class stores none.
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ApplicationModule_ProvideBillingApiClientFactory create(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  public static BillingApiClient provideBillingApiClient(ApplicationModule module, GoogleCredentials googleCredentials) {
    // Being static, this can be used by a caller that holds the module and credentials but no
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideBillingApiClient(googleCredentials));
  }
}
