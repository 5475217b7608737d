/*
 * Supplies a DatabaseRepository to the child graph by taking a Context from the parent's provider
 * and passing it to the module. The component wraps this factory in a caching provider, so get()
 * normally runs once per child graph.
 */
package com.dorbeno.learn.dependencyInjection.language;

import android.content.Context;

import com.dorbeno.learn.repositories.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnLanguageSelectedModule_ProvideDatabaseRespositoryFactory implements Factory<DatabaseRepository> {
  private final LearnLanguageSelectedModule module;

  private final Provider<Context> contextProvider;

  public LearnLanguageSelectedModule_ProvideDatabaseRespositoryFactory(LearnLanguageSelectedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseRepository get() {
    // contextProvider.get() runs first; through the parent's cached provider it returns the same
    // Context every time. A null repository throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideDatabaseRespository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseRepository> create(LearnLanguageSelectedModule module, Provider<Context> contextProvider) {
    return new LearnLanguageSelectedModule_ProvideDatabaseRespositoryFactory(module, contextProvider);
  }

  /** Proxies {@link LearnLanguageSelectedModule#provideDatabaseRespository(Context)}. */
  public static DatabaseRepository proxyProvideDatabaseRespository(LearnLanguageSelectedModule instance, Context context) {
    // Uses the Context supplied by the caller, with no provider and no null check involved.
    return instance.provideDatabaseRespository(context);
  }
}
