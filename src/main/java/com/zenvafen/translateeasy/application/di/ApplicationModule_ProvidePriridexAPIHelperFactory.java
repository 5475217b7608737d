/*
 * Supplies a PriridexAPIHelper to the dependency graph by calling the module's no-argument
 * provider method each time get() runs, and rejects a null result.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PriridexAPIHelper. It has no injected dependencies, so the module method builds
 * it alone.
 */
public final class ApplicationModule_ProvidePriridexAPIHelperFactory implements Factory<PriridexAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePriridexAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PriridexAPIHelper get() {
    return providePriridexAPIHelper(module);
  }

  public static ApplicationModule_ProvidePriridexAPIHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePriridexAPIHelperFactory(module);
  }

  /**
   * Static path for callers that already hold the module; checkNotNullFromProvides throws a
   * NullPointerException if the module method returns null, so a null never enters the graph.
   */
  public static PriridexAPIHelper providePriridexAPIHelper(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePriridexAPIHelper());
  }
}
