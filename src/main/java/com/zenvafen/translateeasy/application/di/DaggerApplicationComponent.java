/*
 * Builds and holds the app's object graph: a builder collects seven modules, the application-wide
 * component wires a provider for each shared service, and inject methods hand those services to
 * activities, fragments, adapters and a presenter. Most providers are wrapped with DoubleCheck, so
 * a service is created lazily on its first get() and the same instance is returned for the rest of
 * the component's life. Five bindings are not wrapped: context, Gson, application, WordsAPI helper
 * and Priridex API helper, and these call their module on each get(). A loading subcomponent, made
 * through plus(), reads the parent's provider fields directly and adds its own scoped loading
 * helper. Construction must go through builder(), and an ApplicationModule must be supplied before
 * build().
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI;
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.sound.tts.TextToSpeechService;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.google.gson.Gson;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;
import com.zenvafen.translateeasy.Fragment.FragmentLanguageSpinner;
import com.zenvafen.translateeasy.Fragment.FragmentLanguageSpinner_MembersInjector;
import com.zenvafen.translateeasy.Fragment.FragmentTranslator;
import com.zenvafen.translateeasy.Fragment.FragmentTranslator_MembersInjector;
import com.zenvafen.translateeasy.Fragment.HistoryResultAdapterDraggable;
import com.zenvafen.translateeasy.Fragment.HistoryResultAdapterDraggable_MembersInjector;
import com.zenvafen.translateeasy.Fragment.HistoryResultWithAdsAdapter;
import com.zenvafen.translateeasy.Fragment.HistoryResultWithAdsAdapter_MembersInjector;
import com.zenvafen.translateeasy.Fragment.SearchHistoryResultAdapter;
import com.zenvafen.translateeasy.Fragment.SearchHistoryResultAdapter_MembersInjector;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistory;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryFavorites;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryFavorites_MembersInjector;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord_MembersInjector;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistory_MembersInjector;
import com.zenvafen.translateeasy.Fragment.history.HistoryFavouritesAdsDelegate;
import com.zenvafen.translateeasy.Fragment.history.HistoryRecordAdsDelegate;
import com.zenvafen.translateeasy.Fragment.talk.FragmentLanguageOptions;
import com.zenvafen.translateeasy.Fragment.talk.FragmentLanguageOptions_MembersInjector;
import com.zenvafen.translateeasy.Fragment.talk.FragmentTalk;
import com.zenvafen.translateeasy.Fragment.talk.FragmentTalk_MembersInjector;
import com.zenvafen.translateeasy.Fragment.talk.PresenterTalk;
import com.zenvafen.translateeasy.Fragment.talk.PresenterTalk_MembersInjector;
import com.zenvafen.translateeasy.Fragment.translator.TranslatorAdsDelegate;
import com.zenvafen.translateeasy.LanguageSpinnerAdapter;
import com.zenvafen.translateeasy.LanguageSpinnerAdapter_MembersInjector;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.MainActivity_MembersInjector;
import com.zenvafen.translateeasy.ads.AdsHelpers;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.application.App_MembersInjector;
import com.zenvafen.translateeasy.loading.LoadingActivity;
import com.zenvafen.translateeasy.loading.LoadingActivity_MembersInjector;
import com.zenvafen.translateeasy.loading.LoadingVMFactory;
import com.zenvafen.translateeasy.main.MainActivityAdsDelegate;
import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig;
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase;
import com.zenvafen.translateeasy.settings.FragmentSetting;
import com.zenvafen.translateeasy.settings.FragmentSetting_MembersInjector;
import com.zenvafen.translateeasy.settings.SettingsActivity;
import com.zenvafen.translateeasy.settings.SettingsActivity_MembersInjector;
import com.zenvafen.translateeasy.settings.SettingsAdsDelegate;
import com.zenvafen.translateeasy.viewmodel.MainActivityVMFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated because its constructor is private. builder() is the
 * only entry point, and both component classes below are private, so callers reach them only
 * through the ApplicationComponent and LoadingComponent interfaces.
 */
@SuppressWarnings("unused")
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a new Builder on each call. Two components built this way share no scoped instances,
   * so each would create its own PremiumHelper, Translator and so on.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for build(). Each setter passes its argument through
   * Preconditions.checkNotNull, so a null module throws NullPointerException at once rather than
   * at build(). Each setter returns this so calls can chain, and setting the same module twice
   * keeps the last one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AdsModule adsModule;

    private PremiumModule premiumModule;

    private PremiumLaunchersModule premiumLaunchersModule;

    private RepositoryModule repositoryModule;

    private SubscriptionModule subscriptionModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private Builder() {
    }

    /**
     * ApplicationModule is the one module that build() never defaults, so this setter must be
     * called before build().
     */
    public Builder applicationModule(ApplicationModule module) {
      this.applicationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder adsModule(AdsModule module) {
      this.adsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder premiumModule(PremiumModule module) {
      this.premiumModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder premiumLaunchersModule(PremiumLaunchersModule module) {
      this.premiumLaunchersModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder repositoryModule(RepositoryModule module) {
      this.repositoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule module) {
      this.subscriptionModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule module) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Fills each unset module except ApplicationModule with a new default instance, then
     * constructs the component. checkBuilderRequirement throws IllegalStateException when
     * ApplicationModule is still null. For example, builder().build() fails, while
     * builder().applicationModule(m).build() succeeds with all six other modules defaulted.
     */
    public ApplicationComponent build() {
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      if (premiumLaunchersModule == null) {
        this.premiumLaunchersModule = new PremiumLaunchersModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      // The argument order here follows the constructor's parameter list, which starts with
      // adsModule, and not the order of the builder's fields.
      return new ApplicationComponentImpl(adsModule, applicationModule, premiumModule, premiumLaunchersModule, repositoryModule, subscriptionModule, viewModelFactoryModule);
    }
  }

  /**
   * Owns one provider per binding. Each DoubleCheck provider is the single source of its service
   * for this component and for every LoadingComponentImpl created from it, because the
   * subcomponent reads these fields instead of copying them.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Kept so that getContext(), getApplication() and speaker() can call module methods directly
     * instead of going through a provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Self-reference handed to each subcomponent by plus(), which gives the subcomponent access to
     * this component's provider fields.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() reaches the module method again. getContext()
     * bypasses this provider altogether.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Also not wrapped. The config repository and the Naver service each receive whatever Gson the
     * module returns at their own first creation.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<LanguageHelper> provideLanguageHelperProvider;

    private Provider<AppSettings> provideAppSettingsProvider;

    private Provider<RobustBillingClient> provideRobustBillingProvider;

    private Provider<DetailedConstants> providesDetailedConstantsProvider;

    private Provider<SubscriptionListener> providesSubscriptionListenerProvider;

    private Provider<ProductsManager> providesProductsManagerProvider;

    private Provider<ConfigRepositoryFirebase> providesConfigRepositoryProvider;

    private Provider<PremiumPanelExtraConfig> providesPremiumPanelExtraConfigProvider;

    /**
     * The most widely used binding: it is injected into the app, both activities and most
     * fragments, and it is passed to the loading helper and the loading view-model factory. All of
     * these receive the same instance.
     */
    private Provider<PremiumHelper> providesPremiumhelperProvider;

    private Provider<ConversationPanelLauncher> provideConverstionPanelLauncherBuilderProvider;

    private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

    private Provider<MicrosoftTranslatorServiceV3> provideMicrosoftTranslateServiceProvider;

    private Provider<TTSLanguageHelper> provideTTSLanguageHelperProvider;

    private Provider<RobustTts> provideRobustTtsProvider;

    private Provider<TextToSpeechService> provideTextToSpeechServiceProvider;

    private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

    private Provider<MainActivityVMFactory> provideMainViewModelFactoryProvider;

    private Provider<AdsHelpers> providesAdsHelpersProvider;

    private Provider<GoogleTranslateService> provideGoogleTranslateServiceProvider;

    private Provider<NaverTranslateService> provideNaverTranslateServiceProvider;

    private Provider<PriridexApiClientRx> providePriridexApiClientProvider;

    private Provider<Translator> provideTranslatorProvider;

    private Provider<WordsAPIHelper> provideWordsAPIHelperProvider;

    private Provider<PriridexAPIHelper> providePriridexAPIHelperProvider;

    private Provider<SynonymsHelper> provideSynonymsHelperProvider;

    /**
     * The offer details and the other-plans details share the type PremiumDetails. The factories
     * tell them apart only by argument position, so swapping the two in a create call would pass
     * one set of details where the other is expected.
     */
    private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

    private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

    private Provider<PremiumPriridexDI> providePremiumPriridexDIProvider;

    private Provider<ConversationPanelVMFactory> provideConversationPanelVMFactoryProvider;

    private Provider<BillingApiClient> provideBillingApiClientProvider;

    private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

    private Provider<LoadingVMFactory> provideLoadingVMFactoryProvider;

    private Provider<App> provideApplicationProvider;

    private Provider<GoogleMobileAdsConsentManager> providesAdsConsentProvider;

    /**
     * Stores the application module before initialize() runs. initialize() only wires providers
     * together. No service is constructed until some provider's get() is called.
     */
    private ApplicationComponentImpl(AdsModule adsModuleParam, ApplicationModule applicationModuleParam,
        PremiumModule premiumModuleParam, PremiumLaunchersModule premiumLaunchersModuleParam,
        RepositoryModule repositoryModuleParam, SubscriptionModule subscriptionModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(adsModuleParam, applicationModuleParam, premiumModuleParam, premiumLaunchersModuleParam, repositoryModuleParam, subscriptionModuleParam, viewModelFactoryModuleParam);

    }

    /**
     * Order matters here. Each create call receives the current value of a provider field, so a
     * field must be assigned before any line that passes it on; otherwise the dependent factory
     * would hold null. For example, provideApplicationProvider is set before the robust billing
     * factory takes it, and the config repository provider is set before the premium panel config
     * factory takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdsModule adsModuleParam, final ApplicationModule applicationModuleParam,
        final PremiumModule premiumModuleParam, final PremiumLaunchersModule premiumLaunchersModuleParam,
        final RepositoryModule repositoryModuleParam, final SubscriptionModule subscriptionModuleParam,
        final ViewModelFactoryModule viewModelFactoryModuleParam) {
      // Context and Gson come first because many later bindings take them as inputs.
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
      this.provideGsonProvider = ApplicationModule_ProvideGsonFactory.create(applicationModuleParam);
      // Scoped, so the adapters, fragments, presenter, app settings, TTS service, translator and
      // synonyms helper all share one LanguageHelper.
      this.provideLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
      this.provideAppSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvideAppSettingsFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider));
      // The config repository takes Context, Gson and AppSettings. The same instance is later
      // passed to the premium panel config and to the loading view-model factory.
      this.providesConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesConfigRepositoryFactory.create(repositoryModuleParam, provideContextProvider, provideGsonProvider, provideAppSettingsProvider));
      this.providesPremiumPanelExtraConfigProvider = DoubleCheck.provider(RepositoryModule_ProvidesPremiumPanelExtraConfigFactory.create(repositoryModuleParam, providesConfigRepositoryProvider));
      this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam);
      this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(premiumModuleParam));
      // Start of the billing chain. DetailedConstants feeds RobustBillingClient, and both feed
      // SubscriptionListener, then ProductsManager, then PremiumHelper. The first get() on the
      // PremiumHelper provider walks this chain and creates each link once. Later gets of any
      // link, such as the SubscriptionListener injected into MainActivity, return those same
      // objects.
      this.provideRobustBillingProvider = DoubleCheck.provider(PremiumModule_ProvideRobustBillingFactory.create(premiumModuleParam, provideApplicationProvider, providesDetailedConstantsProvider));
      this.providesSubscriptionListenerProvider = DoubleCheck.provider(SubscriptionModule_ProvidesSubscriptionListenerFactory.create(subscriptionModuleParam, provideRobustBillingProvider, providesDetailedConstantsProvider));
      this.providesProductsManagerProvider = DoubleCheck.provider(PremiumModule_ProvidesProductsManagerFactory.create(premiumModuleParam, provideContextProvider, providesSubscriptionListenerProvider, providesDetailedConstantsProvider));
      // PremiumHelper combines the context, the premium panel config and the products manager.
      // Through the panel config it also depends on the config repository, app settings and
      // language helper.
      this.providesPremiumhelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumhelperFactory.create(premiumModuleParam, provideContextProvider, providesPremiumPanelExtraConfigProvider, providesProductsManagerProvider));
      this.provideConverstionPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory.create(premiumLaunchersModuleParam));
      this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory.create(premiumLaunchersModuleParam, provideContextProvider));
      this.provideMicrosoftTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideMicrosoftTranslateServiceFactory.create(applicationModuleParam, provideContextProvider));
      this.provideTTSLanguageHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideTTSLanguageHelperFactory.create(applicationModuleParam, provideContextProvider));
      this.provideRobustTtsProvider = DoubleCheck.provider(ApplicationModule_ProvideRobustTtsFactory.create(applicationModuleParam, provideContextProvider));
      // The TTS service combines the language helper, the Microsoft translator service, the TTS
      // language helper and RobustTts. The Microsoft service is the same instance that is given to
      // the Translator and injected into PresenterTalk.
      this.provideTextToSpeechServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTextToSpeechServiceFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider, provideTTSLanguageHelperProvider, provideRobustTtsProvider));
      this.providesSubscriptionsReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(premiumModuleParam, provideContextProvider));
      // The main view-model factory depends only on the reminder repository. That repository is
      // also injected into LoadingActivity and passed to the loading helper, and all three receive
      // one instance.
      this.provideMainViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideMainViewModelFactoryFactory.create(viewModelFactoryModuleParam, providesSubscriptionsReminderProvider));
      // A single AdsHelpers object is kept. The ads delegate helpers at the end of this class wrap
      // it in a new delegate on each injection.
      this.providesAdsHelpersProvider = DoubleCheck.provider(AdsModule_ProvidesAdsHelpersFactory.create(adsModuleParam));
      this.provideGoogleTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleTranslateServiceFactory.create(applicationModuleParam));
      this.provideNaverTranslateServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNaverTranslateServiceFactory.create(applicationModuleParam, provideGsonProvider));
      this.providePriridexApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvidePriridexApiClientFactory.create(applicationModuleParam));
      // The Translator takes three translation services plus the Priridex API client. The synonyms
      // helper receives that same client and this same Translator, so both reach one client
      // instance.
      this.provideTranslatorProvider = DoubleCheck.provider(ApplicationModule_ProvideTranslatorFactory.create(applicationModuleParam, provideContextProvider, provideLanguageHelperProvider, provideMicrosoftTranslateServiceProvider, provideGoogleTranslateServiceProvider, provideNaverTranslateServiceProvider, providePriridexApiClientProvider));
      // The WordsAPI and Priridex API helpers are unscoped. The synonyms helper is a singleton, so
      // it receives one instance of each on its first creation and keeps it from then on.
      this.provideWordsAPIHelperProvider = ApplicationModule_ProvideWordsAPIHelperFactory.create(applicationModuleParam);
      this.providePriridexAPIHelperProvider = ApplicationModule_ProvidePriridexAPIHelperFactory.create(applicationModuleParam);
      this.provideSynonymsHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideSynonymsHelperFactory.create(applicationModuleParam, provideTranslatorProvider, provideLanguageHelperProvider, provideWordsAPIHelperProvider, providePriridexAPIHelperProvider, providePriridexApiClientProvider));
      // Both details providers are scoped, so the conversation panel factory and PremiumPriridexDI
      // read the same two objects.
      this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitedOfferDetailsFactory.create(premiumModuleParam));
      this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideOtherPlansDetailsFactory.create(premiumModuleParam));
      // Limited-offer and other-plans details are scoped and used by both this factory and the
      // PremiumPriridexDI binding on the next line. Both therefore see the same PremiumDetails
      // objects.
      this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumModule_ProvideConversationPanelVMFactoryFactory.create(premiumModuleParam, providesPremiumhelperProvider, providesSubscriptionListenerProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
      // Returned by getPremiumPriridexDI(). It takes the conversation panel view-model factory,
      // which already holds the premium helper and subscription listener.
      this.providePremiumPriridexDIProvider = DoubleCheck.provider(ApplicationModule_ProvidePremiumPriridexDIFactory.create(applicationModuleParam, provideConversationPanelVMFactoryProvider, providesDetailedConstantsProvider, provideLimitedOfferDetailsProvider, provideOtherPlansDetailsProvider));
      this.provideGoogleCredentialsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(applicationModuleParam));
      // The billing API client depends on the credentials binding. The loading subcomponent reuses
      // both through this provider.
      this.provideBillingApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(applicationModuleParam, provideGoogleCredentialsProvider));
      // Takes the same PremiumHelper and config repository instances that the rest of the graph
      // uses.
      this.provideLoadingVMFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule_ProvideLoadingVMFactoryFactory.create(viewModelFactoryModuleParam, providesPremiumhelperProvider, providesConfigRepositoryProvider));
      // Only LoadingActivity receives this, through the loading subcomponent.
      this.providesAdsConsentProvider = DoubleCheck.provider(AdsModule_ProvidesAdsConsentFactory.create(adsModuleParam, provideContextProvider));
    }

    /**
     * Calls the module's static provide method on each call instead of using
     * provideContextProvider. Nothing is memoized here, so the result is whatever the module
     * returns at that moment.
     */
    @Override
    public Context getContext() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    /**
     * Like getContext(), this calls the module directly on each call and does not go through
     * provideApplicationProvider.
     */
    @Override
    public App getApplication() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    /**
     * Each inject overload forwards to a private helper that sets the target's fields. The helpers
     * return the instance, but these overloads discard it. Injecting an object again overwrites
     * its fields, but with the same scoped services as before.
     */
    @Override
    public void inject(App application) {
      injectApp(application);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(FragmentSetting fragmentSetting) {
      injectFragmentSetting(fragmentSetting);
    }

    @Override
    public void inject(FragmentTranslator fragmentTranslator) {
      injectFragmentTranslator(fragmentTranslator);
    }

    @Override
    public void inject(FragmentTalk fragmentTalk) {
      injectFragmentTalk(fragmentTalk);
    }

    @Override
    public void inject(PresenterTalk presenterTalk) {
      injectPresenterTalk(presenterTalk);
    }

    @Override
    public void inject(FragmentHistory fragmentHistory) {
      injectFragmentHistory(fragmentHistory);
    }

    @Override
    public void inject(FragmentHistoryFavorites fragmentHistoryFavorites) {
      injectFragmentHistoryFavorites(fragmentHistoryFavorites);
    }

    @Override
    public void inject(FragmentHistoryRecord fragmentHistoryRecord) {
      injectFragmentHistoryRecord(fragmentHistoryRecord);
    }

    @Override
    public void inject(FragmentLanguageOptions fragmentLanguageOptions) {
      injectFragmentLanguageOptions(fragmentLanguageOptions);
    }

    @Override
    public void inject(FragmentLanguageSpinner fragmentLanguageSpinner) {
      injectFragmentLanguageSpinner(fragmentLanguageSpinner);
    }

    @Override
    public void inject(LanguageSpinnerAdapter languageSpinnerAdapter) {
      injectLanguageSpinnerAdapter(languageSpinnerAdapter);
    }

    @Override
    public void inject(HistoryResultWithAdsAdapter historyResultWithAdsAdapter) {
      injectHistoryResultWithAdsAdapter(historyResultWithAdsAdapter);
    }

    @Override
    public void inject(HistoryResultAdapterDraggable historyResultAdapterDraggable) {
      injectHistoryResultAdapterDraggable(historyResultAdapterDraggable);
    }

    @Override
    public void inject(SearchHistoryResultAdapter searchHistoryResultAdapter) {
      injectSearchHistoryResultAdapter(searchHistoryResultAdapter);
    }

    /**
     * The first call builds the PremiumPriridexDI with its whole dependency chain, including
     * PremiumHelper if nobody has requested it yet. Later calls return that same object.
     */
    @Override
    public PremiumPriridexDI getPremiumPriridexDI() {
      return providePremiumPriridexDIProvider.get();
    }

    /**
     * A null module throws NullPointerException. Each call creates a new subcomponent with its own
     * scoped LoadingHelper while sharing this component's services, so two calls give two
     * LoadingHelpers around one PremiumHelper.
     */
    @Override
    public LoadingComponent plus(LoadingModule loadingModule) {
      Preconditions.checkNotNull(loadingModule);
      return new LoadingComponentImpl(applicationComponentImpl, loadingModule);
    }

    /**
     * Gives the application the shared premium helper, conversation panel launcher and language
     * helper. The first of these gets usually triggers creation of the whole billing chain.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      App_MembersInjector.injectConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      App_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    /**
     * Speaker and the ads delegate come from helper methods that build a new object on each
     * injection. Every other field is a scoped singleton, so a recreated MainActivity receives a
     * new Speaker and delegate but the same PremiumHelper, TTS service, settings and view-model
     * factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSpeaker(instance, speaker());
      MainActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      MainActivity_MembersInjector.injectMConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
      MainActivity_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      MainActivity_MembersInjector.injectTextToSpeechService(instance, provideTextToSpeechServiceProvider.get());
      MainActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      MainActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      MainActivity_MembersInjector.injectVmFactory(instance, provideMainViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectAdsDelegate(instance, mainActivityAdsDelegate());
      return instance;
    }

    /**
     * Settings receives the same premium helper, settings and subscription listener as
     * MainActivity, plus its own new SettingsAdsDelegate.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      SettingsActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      SettingsActivity_MembersInjector.injectSubscriptionListener(instance, providesSubscriptionListenerProvider.get());
      SettingsActivity_MembersInjector.injectAdsDelegate(instance, settingsAdsDelegate());
      return instance;
    }

    private FragmentSetting injectFragmentSetting(FragmentSetting instance) {
      FragmentSetting_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentSetting_MembersInjector.injectMConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      FragmentSetting_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
      return instance;
    }

    /**
     * The fragment receives both the Translator and the SynonymsHelper. The synonyms helper was
     * built with that same Translator, so both paths use one Translator instance.
     */
    private FragmentTranslator injectFragmentTranslator(FragmentTranslator instance) {
      FragmentTranslator_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentTranslator_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentTranslator_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentTranslator_MembersInjector.injectLimitedOfferPanelLauncher(instance, provideLimitedOfferLauncherBuilderProvider.get());
      FragmentTranslator_MembersInjector.injectMConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      FragmentTranslator_MembersInjector.injectSynonymsHelper(instance, provideSynonymsHelperProvider.get());
      FragmentTranslator_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      FragmentTranslator_MembersInjector.injectAdsDelegate(instance, translatorAdsDelegate());
      return instance;
    }

    /**
     * Only the language helper is set here. PresenterTalk has its own inject overload and receives
     * the speech and translation services.
     */
    private FragmentTalk injectFragmentTalk(FragmentTalk instance) {
      FragmentTalk_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    /**
     * The Microsoft service injected here is the same object held inside the Translator and the
     * TTS service injected alongside it.
     */
    private PresenterTalk injectPresenterTalk(PresenterTalk instance) {
      PresenterTalk_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      PresenterTalk_MembersInjector.injectTextToSpeechService(instance, provideTextToSpeechServiceProvider.get());
      PresenterTalk_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      PresenterTalk_MembersInjector.injectMicrosoftTranslatorServiceV3(instance, provideMicrosoftTranslateServiceProvider.get());
      PresenterTalk_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    /**
     * The parent history fragment gets only the premium helper. Its favourites and record
     * fragments are injected separately, and each gets its own ads delegate.
     */
    private FragmentHistory injectFragmentHistory(FragmentHistory instance) {
      FragmentHistory_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      return instance;
    }

    /**
     * Receives a new HistoryFavouritesAdsDelegate on each injection, which wraps the shared
     * AdsHelpers.
     */
    private FragmentHistoryFavorites injectFragmentHistoryFavorites(
        FragmentHistoryFavorites instance) {
      FragmentHistoryFavorites_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentHistoryFavorites_MembersInjector.injectAdsDelegate(instance, historyFavouritesAdsDelegate());
      return instance;
    }

    /**
     * Same pattern as the favourites fragment, with a new HistoryRecordAdsDelegate on each
     * injection.
     */
    private FragmentHistoryRecord injectFragmentHistoryRecord(FragmentHistoryRecord instance) {
      FragmentHistoryRecord_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentHistoryRecord_MembersInjector.injectAdsDelegate(instance, historyRecordAdsDelegate());
      return instance;
    }

    /**
     * Receives shared singletons only. No new objects are constructed for this injection.
     */
    private FragmentLanguageOptions injectFragmentLanguageOptions(
        FragmentLanguageOptions instance) {
      FragmentLanguageOptions_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageOptions_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentLanguageOptions_MembersInjector.injectMConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      FragmentLanguageOptions_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    /**
     * Like FragmentTranslator, it gets the shared Translator, so a language choice made here and a
     * translation made there go through the same instance.
     */
    private FragmentLanguageSpinner injectFragmentLanguageSpinner(
        FragmentLanguageSpinner instance) {
      FragmentLanguageSpinner_MembersInjector.injectPremiumHelper(instance, providesPremiumhelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectMConversationPanelLauncher(instance, provideConverstionPanelLauncherBuilderProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectTranslator(instance, provideTranslatorProvider.get());
      FragmentLanguageSpinner_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    /**
     * Each of the four adapter injectors sets only the shared LanguageHelper.
     */
    private LanguageSpinnerAdapter injectLanguageSpinnerAdapter(LanguageSpinnerAdapter instance) {
      LanguageSpinnerAdapter_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    private HistoryResultWithAdsAdapter injectHistoryResultWithAdsAdapter(
        HistoryResultWithAdsAdapter instance) {
      HistoryResultWithAdsAdapter_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    private HistoryResultAdapterDraggable injectHistoryResultAdapterDraggable(
        HistoryResultAdapterDraggable instance) {
      HistoryResultAdapterDraggable_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    private SearchHistoryResultAdapter injectSearchHistoryResultAdapter(
        SearchHistoryResultAdapter instance) {
      SearchHistoryResultAdapter_MembersInjector.injectLanguageHelper(instance, provideLanguageHelperProvider.get());
      return instance;
    }

    /**
     * Calls both module methods on each use without caching. Each MainActivity injection therefore
     * gets a Speaker built around whatever media player the module returns for that call.
     */
    private Speaker speaker() {
      return ApplicationModule_ProvideSpeakerFactory.provideSpeaker(applicationModule, ApplicationModule_ProvideMediaPlayerFactory.provideMediaPlayer(applicationModule));
    }

    /**
     * Each ads delegate helper constructs a new delegate per injection that wraps the one scoped
     * AdsHelpers. For example, two FragmentTranslator instances get two TranslatorAdsDelegate
     * objects that share the same AdsHelpers.
     */
    private MainActivityAdsDelegate mainActivityAdsDelegate() {
      return new MainActivityAdsDelegate(providesAdsHelpersProvider.get());
    }

    private SettingsAdsDelegate settingsAdsDelegate() {
      return new SettingsAdsDelegate(providesAdsHelpersProvider.get());
    }

    private TranslatorAdsDelegate translatorAdsDelegate() {
      return new TranslatorAdsDelegate(providesAdsHelpersProvider.get());
    }

    private HistoryFavouritesAdsDelegate historyFavouritesAdsDelegate() {
      return new HistoryFavouritesAdsDelegate(providesAdsHelpersProvider.get());
    }

    private HistoryRecordAdsDelegate historyRecordAdsDelegate() {
      return new HistoryRecordAdsDelegate(providesAdsHelpersProvider.get());
    }
  }

  /**
   * A child of ApplicationComponentImpl that lives as long as its caller keeps it. Its only
   * binding is LoadingHelper; everything else injected into LoadingActivity comes from the
   * parent's provider fields.
   */
  private static final class LoadingComponentImpl implements LoadingComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final LoadingComponentImpl loadingComponentImpl = this;

    private Provider<LoadingHelper> provideLoadingHelperProvider;

    private LoadingComponentImpl(ApplicationComponentImpl applicationComponentImplParam,
        LoadingModule loadingModuleParam) {
      // The parent must be stored before initialize(), because initialize() reads the parent's
      // provider fields.
      this.applicationComponentImpl = applicationComponentImplParam;

      initialize(loadingModuleParam);

    }

    private void initialize(final LoadingModule loadingModuleParam) {
      // The helper is scoped to this subcomponent instance. It receives the parent's providers,
      // not their values, so creating the subcomponent does not create the premium helper, billing
      // clients or reminder repository until the helper itself is first requested.
      this.provideLoadingHelperProvider = DoubleCheck.provider(LoadingModule_ProvideLoadingHelperFactory.create(loadingModuleParam, applicationComponentImpl.providesPremiumhelperProvider, applicationComponentImpl.provideRobustBillingProvider, applicationComponentImpl.provideBillingApiClientProvider, applicationComponentImpl.providesSubscriptionsReminderProvider));
    }

    @Override
    public void inject(LoadingActivity loadingActivity) {
      injectLoadingActivity(loadingActivity);
    }

    /**
     * The premium helper, reminder repository and billing API client set here are the same
     * instances the loading helper holds. Whichever get() runs first creates any of these parent
     * services that do not exist yet.
     */
    private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
      LoadingActivity_MembersInjector.injectPremiumHelper(instance, applicationComponentImpl.providesPremiumhelperProvider.get());
      LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(instance, applicationComponentImpl.providesSubscriptionsReminderProvider.get());
      LoadingActivity_MembersInjector.injectBillingApiClient(instance, applicationComponentImpl.provideBillingApiClientProvider.get());
      LoadingActivity_MembersInjector.injectAppSettings(instance, applicationComponentImpl.provideAppSettingsProvider.get());
      LoadingActivity_MembersInjector.injectLoadingHelper(instance, provideLoadingHelperProvider.get());
      LoadingActivity_MembersInjector.injectVmFactory(instance, applicationComponentImpl.provideLoadingVMFactoryProvider.get());
      LoadingActivity_MembersInjector.injectAdsConsentManager(instance, applicationComponentImpl.providesAdsConsentProvider.get());
      return instance;
    }
  }
}
