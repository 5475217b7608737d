/*
 * Builds the application-level object graph from a LearnApplicationModule and hands out
 * per-language child graphs that fill fields of activities and fragments. The Builder must receive
 * a module before build() succeeds. The constructor then wraps each module factory in a
 * DoubleCheck provider, so the context, premium helper and conversation panel launcher are each
 * fetched from the module once and reused. plus() creates a LearnLanguageSelectedComponentImpl, an
 * inner class that reads the parent's providers directly, so every child shares those three
 * objects while keeping its own cached repository and view model factory.
 */
package com.dorbeno.learn.dependencyInjection.application;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.activities.FavouriteActivity;
import com.dorbeno.learn.activities.FavouriteActivity_MembersInjector;
import com.dorbeno.learn.activities.MainActivity;
import com.dorbeno.learn.activities.MainActivity_MembersInjector;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedModule;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedModule_ProvideDatabaseRespositoryFactory;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedModule_ProvideLanguageViewModelFactoryFactory;
import com.dorbeno.learn.fragments.CategoriesFragment;
import com.dorbeno.learn.fragments.CategoriesFragment_MembersInjector;
import com.dorbeno.learn.fragments.SentencesFragment;
import com.dorbeno.learn.fragments.SentencesFragment_MembersInjector;
import com.dorbeno.learn.fragments.WordFragment;
import com.dorbeno.learn.repositories.DatabaseRepository;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnApplicationComponent implements LearnApplicationComponent {
  /**
   * Set once in initialize() before the constructor returns. The inner language component reads
   * these fields through DaggerLearnApplicationComponent.this, so they are always assigned before
   * any plus() call can reach them.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PremiumHelper> providePremiumHelperProvider;

  private Provider<ConversationPanelLauncher> provideConversationPanelLauncherProvider;

  private DaggerLearnApplicationComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * The only way in: callers obtain a Builder here, set the module, then call build(), because the
   * constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value each factory returns, so later get() calls hand back that
    // same instance instead of calling the module again.
    this.provideContextProvider = DoubleCheck.provider(LearnApplicationModule_ProvideContextFactory.create(builder.learnApplicationModule));
    this.providePremiumHelperProvider = DoubleCheck.provider(LearnApplicationModule_ProvidePremiumHelperFactory.create(builder.learnApplicationModule));
    this.provideConversationPanelLauncherProvider = DoubleCheck.provider(LearnApplicationModule_ProvideConversationPanelLauncherFactory.create(builder.learnApplicationModule));
  }

  /**
   * Each call builds a new child with its own providers. Two calls with different language modules
   * therefore yield separate repositories and view model factories, while both share this
   * component's context, premium helper and launcher.
   */
  @Override
  public LearnLanguageSelectedComponent plus(LearnLanguageSelectedModule module) {
    return new LearnLanguageSelectedComponentImpl(module);
  }

  public static final class Builder {
    private LearnApplicationModule learnApplicationModule;

    private Builder() {
    }

    public LearnApplicationComponent build() {
      // Fails fast with IllegalStateException naming the module class when
      // learnApplicationModule(...) was never called, since every provider set up in initialize()
      // reads it.
      if (learnApplicationModule == null) {
        throw new IllegalStateException(LearnApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnApplicationComponent(this);
    }

    public Builder learnApplicationModule(LearnApplicationModule learnApplicationModule) {
      // A null argument throws NullPointerException here, so build() only has to handle the unset
      // case. Calling this twice keeps the last module.
      this.learnApplicationModule = Preconditions.checkNotNull(learnApplicationModule);
      return this;
    }
  }

  /**
   * Declared as an inner, non-static class so it can reach the parent's providers. It holds the
   * language module and the two providers built from it.
   */
  private final class LearnLanguageSelectedComponentImpl implements LearnLanguageSelectedComponent {
    private final LearnLanguageSelectedModule learnLanguageSelectedModule;

    private Provider<DatabaseRepository> provideDatabaseRespositoryProvider;

    private Provider<LanguageViewModelFactory> provideLanguageViewModelFactoryProvider;

    @SuppressWarnings("unchecked")
    private LearnLanguageSelectedComponentImpl(LearnLanguageSelectedModule learnLanguageSelectedModuleParam) {
      this.learnLanguageSelectedModule = Preconditions.checkNotNull(learnLanguageSelectedModuleParam);
      initialize();
    }

    private void initialize() {
      // Order matters here. The view model factory's factory stores the repository provider
      // reference when it is created, so swapping these two lines would leave it holding null. The
      // repository is built from the parent's cached Context.
      this.provideDatabaseRespositoryProvider = DoubleCheck.provider(LearnLanguageSelectedModule_ProvideDatabaseRespositoryFactory.create(learnLanguageSelectedModule, DaggerLearnApplicationComponent.this.provideContextProvider));
      this.provideLanguageViewModelFactoryProvider = DoubleCheck.provider(LearnLanguageSelectedModule_ProvideLanguageViewModelFactoryFactory.create(learnLanguageSelectedModule, provideDatabaseRespositoryProvider));
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(FavouriteActivity favouriteActivity) {
      injectFavouriteActivity(favouriteActivity);
    }

    @Override
    public void inject(SentencesFragment sentencesFragment) {
      injectSentencesFragment(sentencesFragment);
    }

    @Override
    public void inject(WordFragment wordFragment) {
      injectWordFragment(wordFragment);
    }

    /**
     * Fills three fields: the view model factory from this child's cache, and the premium helper
     * and launcher from the parent's caches. After the first call, each get() returns the cached
     * instance.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectFactory(instance, provideLanguageViewModelFactoryProvider.get());
      CategoriesFragment_MembersInjector.injectPremiumHelper(instance, DaggerLearnApplicationComponent.this.providePremiumHelperProvider.get());
      CategoriesFragment_MembersInjector.injectMConversationPanelLauncher(instance, DaggerLearnApplicationComponent.this.provideConversationPanelLauncherProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Only the view model factory is injected. The first get() here, or in any sibling inject
      // method, creates this child's repository and factory.
      MainActivity_MembersInjector.injectFactory(instance, provideLanguageViewModelFactoryProvider.get());
      return instance;
    }

    private FavouriteActivity injectFavouriteActivity(FavouriteActivity instance) {
      FavouriteActivity_MembersInjector.injectFactory(instance, provideLanguageViewModelFactoryProvider.get());
      return instance;
    }

    private SentencesFragment injectSentencesFragment(SentencesFragment instance) {
      SentencesFragment_MembersInjector.injectFactory(instance, provideLanguageViewModelFactoryProvider.get());
      return instance;
    }

    private WordFragment injectWordFragment(WordFragment instance) {
      SentencesFragment_MembersInjector.injectFactory(instance, provideLanguageViewModelFactoryProvider.get());
      return instance;
    }
  }
}
