/*
 * Dagger factory that returns the Context from LearnApplicationModule.provideContext each time get
 * is called. get turns a null result into a NullPointerException with the given message. The
 * static proxy calls the module directly, with no null check.
 */
package com.dorbeno.learn.dependencyInjection.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final LearnApplicationModule module;

  public LearnApplicationModule_ProvideContextFactory(LearnApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(LearnApplicationModule module) {
    return new LearnApplicationModule_ProvideContextFactory(module);
  }

  /** Proxies {@link LearnApplicationModule#provideContext()}. */
  public static Context proxyProvideContext(LearnApplicationModule instance) {
    return instance.provideContext();
  }
}
