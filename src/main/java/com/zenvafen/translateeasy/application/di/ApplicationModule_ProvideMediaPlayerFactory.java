/*
 * Supplies a MediaPlayer through a static, null-checked call to
 * ApplicationModule.provideMediaPlayer.
 */
package com.zenvafen.translateeasy.application.di;

import android.media.MediaPlayer;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MediaPlayer. Each get() asks the module for a new player.
 */
public final class ApplicationModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMediaPlayerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    // The returned player is in the idle state, so a data source must be set on it before anything
    // can be played.
    return provideMediaPlayer(module);
  }

  public static ApplicationModule_ProvideMediaPlayerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMediaPlayerFactory(module);
  }

  public static MediaPlayer provideMediaPlayer(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaPlayer());
  }
}
