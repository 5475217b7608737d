/*
 * Supplies a RemoteConfigHelper from the module's no-argument providesRemoteConfigHelper method,
 * with no other dependencies.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRemoteConfigHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigHelper get() {
    return providesRemoteConfigHelper(module);
  }

  public static ApplicationModule_ProvidesRemoteConfigHelperFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesRemoteConfigHelperFactory(module);
  }

  /**
   * Each call reaches the module again and throws NullPointerException if it returns null, so
   * callers never receive a null helper.
   */
  public static RemoteConfigHelper providesRemoteConfigHelper(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRemoteConfigHelper());
  }
}
