/*
 * Builds a RobustTts for the Dagger graph from a Context. get() first resolves the Context through
 * its provider, then passes it to the module method, whose result must be non-null. The static
 * create and provide methods let the same wiring be used without holding a factory instance.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.sound.tts.failover.RobustTts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRobustTtsFactory implements Factory<RobustTts> {
  private final ApplicationModule module;

  /**
   * Read on every get() rather than at construction, so each RobustTts is built from whatever
   * Context the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRobustTtsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RobustTts get() {
    return provideRobustTts(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRobustTtsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRobustTtsFactory(module, contextProvider);
  }

  public static RobustTts provideRobustTts(ApplicationModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRobustTts(context));
  }
}
