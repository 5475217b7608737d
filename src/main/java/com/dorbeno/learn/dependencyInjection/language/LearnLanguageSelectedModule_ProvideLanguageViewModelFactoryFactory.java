/*
 * Builds the LanguageViewModelFactory for the child graph from the module's two languages and a
 * repository obtained through a provider. Holding a Provider instead of a repository defers the
 * lookup: the repository is fetched, and through its caching provider created, only when get()
 * here is first called.
 */
package com.dorbeno.learn.dependencyInjection.language;

import com.dorbeno.learn.repositories.DatabaseRepository;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnLanguageSelectedModule_ProvideLanguageViewModelFactoryFactory implements Factory<LanguageViewModelFactory> {
  private final LearnLanguageSelectedModule module;

  private final Provider<DatabaseRepository> dbRepositoryProvider;

  public LearnLanguageSelectedModule_ProvideLanguageViewModelFactoryFactory(LearnLanguageSelectedModule module, Provider<DatabaseRepository> dbRepositoryProvider) {
    this.module = module;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public LanguageViewModelFactory get() {
    // This class does not cache, so each get() makes a new LanguageViewModelFactory; the
    // component's DoubleCheck wrapper is what limits it to one per child graph. For example,
    // injecting MainActivity and then CategoriesFragment on the same child reaches this get() only
    // once.
    return Preconditions.checkNotNull(module.provideLanguageViewModelFactory(dbRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageViewModelFactory> create(LearnLanguageSelectedModule module, Provider<DatabaseRepository> dbRepositoryProvider) {
    return new LearnLanguageSelectedModule_ProvideLanguageViewModelFactoryFactory(module, dbRepositoryProvider);
  }

  /** Proxies {@link LearnLanguageSelectedModule#provideLanguageViewModelFactory(DatabaseRepository)}. */
  public static LanguageViewModelFactory proxyProvideLanguageViewModelFactory(
      LearnLanguageSelectedModule instance, DatabaseRepository dbRespository) {
    // Takes the repository directly, with no provider and no null check.
    return instance.provideLanguageViewModelFactory(dbRespository);
  }
}
