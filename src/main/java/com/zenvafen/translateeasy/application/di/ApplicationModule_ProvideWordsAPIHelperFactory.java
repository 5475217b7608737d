/*
 * Supplies a WordsAPIHelper to the Dagger graph by calling the module's no-argument provider
 * method on every get(). The factory needs no other bindings, and a null result triggers a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.helper.wordsapi.WordsAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWordsAPIHelperFactory implements Factory<WordsAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWordsAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public WordsAPIHelper get() {
    return provideWordsAPIHelper(module);
  }

  public static ApplicationModule_ProvideWordsAPIHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideWordsAPIHelperFactory(module);
  }

  public static WordsAPIHelper provideWordsAPIHelper(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideWordsAPIHelper());
  }
}
