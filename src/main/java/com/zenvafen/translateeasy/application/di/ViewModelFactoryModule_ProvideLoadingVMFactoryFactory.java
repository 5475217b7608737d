/*
 * Builds LoadingVMFactory from the PremiumHelper and the ConfigRepositoryFirebase by calling
 * ViewModelFactoryModule.provideLoadingVMFactory. It joins the two input chains in this package.
 * The helper factory takes a products manager, which takes a subscription listener, which takes
 * the billing client. The repository needs Context, Gson and AppSettings. Every get() asks the
 * helper provider before the repository provider and then calls the module again.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateeasy.loading.LoadingVMFactory;
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideLoadingVMFactoryFactory implements Factory<LoadingVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(ViewModelFactoryModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoadingVMFactory get() {
    return provideLoadingVMFactory(module, premiumHelperProvider.get(), configRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideLoadingVMFactoryFactory create(
      ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(module, premiumHelperProvider, configRepositoryProvider);
  }

  public static LoadingVMFactory provideLoadingVMFactory(ViewModelFactoryModule instance,
      PremiumHelper premiumHelper, ConfigRepositoryFirebase configRepositoryFirebase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // LoadingVMFactory handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingVMFactory(premiumHelper, configRepositoryFirebase));
  }
}
