/*
 * Produces a Speaker for the Dagger graph by pulling a MediaPlayer from its provider and handing
 * it to the module's provider method. Each get() asks the provider for a MediaPlayer again, so
 * whether Speakers share one player depends on how the MediaPlayer binding behaves.
 */
package com.zenvafen.translateeasy.application.di;

import android.media.MediaPlayer;

import com.zenvafen.helper.speaker.Speaker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSpeakerFactory implements Factory<Speaker> {
  private final ApplicationModule module;

  private final Provider<MediaPlayer> mediaPlayerProvider;

  public ApplicationModule_ProvideSpeakerFactory(
      ApplicationModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    this.module = module;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public Speaker get() {
    return provideSpeaker(module, mediaPlayerProvider.get());
  }

  public static ApplicationModule_ProvideSpeakerFactory create(
      ApplicationModule module,
      Provider<MediaPlayer> mediaPlayerProvider) {
    return new ApplicationModule_ProvideSpeakerFactory(module, mediaPlayerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null rather than a Speaker.
   */
  public static Speaker provideSpeaker(ApplicationModule module, MediaPlayer mediaPlayer) {
    return Preconditions.checkNotNullFromProvides(module.provideSpeaker(mediaPlayer));
  }
}
