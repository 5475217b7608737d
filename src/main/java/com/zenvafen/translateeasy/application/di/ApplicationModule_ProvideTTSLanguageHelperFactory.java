/*
 * Supplies a TTSLanguageHelper to the Dagger graph: get() obtains a Context from its provider, the
 * module builds the helper from it, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.sound.tts.helper.TTSLanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTTSLanguageHelperFactory implements Factory<TTSLanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTTSLanguageHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSLanguageHelper get() {
    return provideTTSLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTTSLanguageHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTTSLanguageHelperFactory(module, contextProvider);
  }

  /**
   * Shared by get() and by any caller that already has a Context, so both paths apply the same
   * non-null check.
   */
  public static TTSLanguageHelper provideTTSLanguageHelper(ApplicationModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideTTSLanguageHelper(context));
  }
}
