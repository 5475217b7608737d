/*
 * Supplies a GoogleMobileAdsConsentManager by taking a Context from its provider and passing it to
 * AdsModule.providesAdsConsent. get reads the provider on every call, and the static
 * providesAdsConsent throws if the module returns null.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GoogleMobileAdsConsentManager, built from a Context.
 */
public final class AdsModule_ProvidesAdsConsentFactory implements Factory<GoogleMobileAdsConsentManager> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_ProvidesAdsConsentFactory(AdsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMobileAdsConsentManager get() {
    // This class stores no instance, so each call goes back to the module.
    return providesAdsConsent(module, contextProvider.get());
  }

  public static AdsModule_ProvidesAdsConsentFactory create(AdsModule module, Provider<Context> contextProvider) {
    return new AdsModule_ProvidesAdsConsentFactory(module, contextProvider);
  }

  public static GoogleMobileAdsConsentManager providesAdsConsent(AdsModule module, Context context) {
    // A null from the module is stopped here with an exception rather than handed to an injected
    // field.
    return Preconditions.checkNotNullFromProvides(module.providesAdsConsent(context));
  }
}
