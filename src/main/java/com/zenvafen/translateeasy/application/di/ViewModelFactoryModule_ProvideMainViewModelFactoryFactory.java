/*
 * Supplies MainActivityVMFactory by passing a SubscriptionReminderRepository to
 * ViewModelFactoryModule.provideMainViewModelFactory. Unlike the loading factory, it needs nothing
 * from the billing or config chains, only the repository that PremiumModule builds from a Context.
 * Each get() fetches the repository again, calls the module again and keeps no result.
 */
package com.zenvafen.translateeasy.application.di;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.translateeasy.viewmodel.MainActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideMainViewModelFactoryFactory implements Factory<MainActivityVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(ViewModelFactoryModule module,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public MainActivityVMFactory get() {
    return provideMainViewModelFactory(module, subscriptionReminderRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideMainViewModelFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(module, subscriptionReminderRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a module and a repository. It applies the
   * same check, so a null return from the module raises NullPointerException.
   */
  public static MainActivityVMFactory provideMainViewModelFactory(ViewModelFactoryModule instance,
      SubscriptionReminderRepository subscriptionReminderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModelFactory(subscriptionReminderRepository));
  }
}
