/*
 * Supplies NaverTranslateService by taking a Gson from its provider and passing it to
 * ApplicationModule.provideNaverTranslateService. The provider is read on each get, and the result
 * is checked for null.
 */
package com.zenvafen.translateeasy.application.di;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NaverTranslateService, built from a Gson.
 */
public final class ApplicationModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final ApplicationModule module;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideNaverTranslateServiceFactory(ApplicationModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NaverTranslateService get() {
    // Since the Gson binding is unscoped, each call here may build the service around a new Gson.
    return provideNaverTranslateService(module, gsonProvider.get());
  }

  public static ApplicationModule_ProvideNaverTranslateServiceFactory create(ApplicationModule module, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  public static NaverTranslateService provideNaverTranslateService(ApplicationModule module, Gson gson) {
    // Being static, this can be used with an existing Gson and no factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideNaverTranslateService(gson));
  }
}
