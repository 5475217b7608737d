/*
 * Builds the app's services for the Dagger graph from the single App that the module is created
 * with. Context and App are both that object. The three translation engines, the Priridex API
 * client and LanguageHelper feed Translator; Translator, WordsAPIHelper and PriridexAPIHelper feed
 * SynonymsHelper; and TextToSpeechService reuses the Microsoft service and LanguageHelper. Methods
 * marked ApplicationScope yield one shared instance per component, while the others build a new
 * object for every request.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import android.media.MediaPlayer
import com.google.android.gms.ads.nativead.NativeAd as UnifiedNativeAd
import com.google.gson.Gson
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI
import com.sellevex.premium.priridex.view.ConversationPanelVMFactory
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails
import com.sellevex.sound.tts.TextToSpeechService
import com.sellevex.sound.tts.TextToSpeechServiceWithRobustTts
import com.sellevex.sound.tts.failover.RobustTts
import com.sellevex.sound.tts.helper.TTSLanguageHelper
import com.sellevex.sound.tts.helper.TTSLanguageHelperImpl
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.googleaccountapi.GoogleCredentials
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper
import com.zenvafen.helper.speaker.Speaker
import com.zenvafen.helper.speaker.SpeakerImpl
import com.zenvafen.helper.synonyms.SynonymsHelper
import com.zenvafen.helper.synonyms.SynonymsHelperImpl
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper
import com.zenvafen.helper.translate.LanguageHelper
import com.zenvafen.helper.translate.LanguageHelperImpl
import com.zenvafen.helper.translate.Translator
import com.zenvafen.helper.translate.TranslatorService
import com.zenvafen.helper.translate.google.GoogleTranslateService
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3
import com.zenvafen.helper.translate.naver.NaverTranslateService
import com.zenvafen.helper.wordsapi.WordsAPIHelper
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx
import com.zenvafen.translateeasy.ads.AdsHelper
import com.zenvafen.translateeasy.ads.AdsHelperBase
import com.zenvafen.translateeasy.ads.AdsHelperImpl
import com.zenvafen.translateeasy.application.App
import com.zenvafen.translateeasy.application.AppSettings
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.solovyev.android.checkout.Billing

/**
 * Application-wide objects built from the App: settings, languages, the translation, speech and
 * synonym services, the speaker and the billing API client.
 */
@Module
class ApplicationModule(private val app: App) {

    @Provides
    fun provideContext(): Context {
        // Handing out the application rather than an Activity means that objects kept for the life
        // of the graph never hold on to a screen.
        return app
    }

    @Provides
    fun provideApplication(): App {
        return app
    }

    /**
     * Unscoped, so every consumer that asks for Gson receives a new instance.
     */
    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Square flags (flag_*), the ones the app's own rows show beside flag_auto.
     */
    @ApplicationScope
    @Provides
    fun provideLanguageHelper(context: Context): LanguageHelper {
        return LanguageHelperImpl(context, false)
    }

    /**
     * The language spinners start from the system language.
     */
    @ApplicationScope
    @Provides
    fun provideAppSettings(context: Context, languageHelper: LanguageHelper): AppSettings {
        // Scoped, so the starting language is read from LanguageHelper only when AppSettings is
        // first built, not again when the system language later changes.
        return AppSettings(context, languageHelper.defaultLocale.language)
    }

    @ApplicationScope
    @Provides
    fun provideMicrosoftTranslateService(context: Context): MicrosoftTranslatorServiceV3 {
        // Translator and TextToSpeechService both take this scoped binding, so they share one
        // Microsoft service.
        return MicrosoftTranslatorServiceV3(context)
    }

    @ApplicationScope
    @Provides
    fun provideGoogleTranslateService(): GoogleTranslateService {
        return GoogleTranslateService()
    }

    @ApplicationScope
    @Provides
    fun provideNaverTranslateService(gson: Gson): NaverTranslateService {
        return NaverTranslateService(gson)
    }

    /**
     * The own API's key travels with each call from the app config (translateWithPriridex), so the
     * client is built without one.
     */
    @ApplicationScope
    @Provides
    fun providePriridexApiClient(): PriridexApiClientRx {
        return PriridexApiClientRx("")
    }

    @ApplicationScope
    @Provides
    fun provideTranslator(
        context: Context,
        languageHelper: LanguageHelper,
        microsoftTranslatorService: MicrosoftTranslatorServiceV3,
        googleTranslateService: GoogleTranslateService,
        naverTranslateService: NaverTranslateService,
        priridexApiClient: PriridexApiClientRx
    ): Translator {
        return TranslatorService(
            context,
            languageHelper,
            microsoftTranslatorService,
            googleTranslateService,
            naverTranslateService,
            priridexApiClient
        )
    }

    @ApplicationScope
    @Provides
    fun provideTTSLanguageHelper(context: Context): TTSLanguageHelper {
        return TTSLanguageHelperImpl(context)
    }

    @ApplicationScope
    @Provides
    fun provideRobustTts(context: Context): RobustTts {
        return RobustTts(context)
    }

    @ApplicationScope
    @Provides
    fun provideTextToSpeechService(
        context: Context,
        languageHelper: LanguageHelper,
        microsoftTranslatorService: MicrosoftTranslatorServiceV3,
        ttsLanguageHelper: TTSLanguageHelper,
        robustTts: RobustTts
    ): TextToSpeechService {
        return TextToSpeechServiceWithRobustTts(
            context,
            languageHelper,
            microsoftTranslatorService,
            ttsLanguageHelper,
            robustTts
        )
    }

    /**
     * Unscoped; SynonymsHelper is scoped, so in practice it takes one WordsAPIHelper the first
     * time it is built.
     */
    @Provides
    fun provideWordsAPIHelper(): WordsAPIHelper {
        return WordsAPIHelper()
    }

    /**
     * Unscoped like WordsAPIHelper; only the scoped SynonymsHelper consumes it here.
     */
    @Provides
    fun providePriridexAPIHelper(): PriridexAPIHelper {
        return PriridexAPIHelper()
    }

    @ApplicationScope
    @Provides
    fun provideSynonymsHelper(
        translator: Translator,
        languageHelper: LanguageHelper,
        wordsAPIHelper: WordsAPIHelper,
        priridexAPIHelper: PriridexAPIHelper,
        priridexApiClient: PriridexApiClientRx
    ): SynonymsHelper {
        return SynonymsHelperImpl(
            translator,
            languageHelper,
            wordsAPIHelper,
            priridexAPIHelper,
            priridexApiClient
        )
    }

    /**
     * Hands the app's premium objects to the premium panels, which inject through the App as
     * PremiumPriridexDI.Provider.
     */
    @ApplicationScope
    @Provides
    fun providePremiumPriridexDI(
        conversationPanelVMFactory: ConversationPanelVMFactory,
        detailedConstants: DetailedConstants,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("CONVERSATION_PANEL_DETAILS") conversationPanelDetails: PremiumDetails
    ): PremiumPriridexDI {
        return PremiumPriridexDI(
            conversationPanelVMFactory,
            detailedConstants,
            limitedOfferDetails,
            conversationPanelDetails
        )
    }

    /**
     * The app's own Google API credentials are not part of its source, so none are set; a
     * token refresh with them is refused and the server check of a subscription fails.
     */
    @ApplicationScope
    @Provides
    fun provideGoogleCredentials(): GoogleCredentials {
        return GoogleCredentials("", "", "")
    }

    /**
     * Scoped, so every user shares one client built around the single scoped GoogleCredentials.
     */
    @ApplicationScope
    @Provides
    fun provideBillingApiClient(googleCredentials: GoogleCredentials): BillingApiClient {
        return BillingApiClient(googleCredentials)
    }

    @Provides
    fun provideMediaPlayer(): MediaPlayer {
        return MediaPlayer()
    }

    /**
     * Unscoped as well, so each injection of Speaker gets its own SpeakerImpl wrapping its own
     * MediaPlayer, and no playback state is shared between holders.
     */
    @Provides
    fun provideSpeaker(mediaPlayer: MediaPlayer): Speaker {
        return SpeakerImpl(mediaPlayer)
    }

    // The older bindings that the legacy factories ApplicationModule_ProvideAdsHelperFactory,
    // _ProvidesAdsHelperBaseFactory, _ProvidesRemoteConfigHelperFactory and _ProvideBillingFactory
    // call; ApplicationComponent uses none of them.
    @Provides
    fun provideAdsHelper(): AdsHelper<UnifiedNativeAd> {
        return AdsHelperImpl()
    }

    @Provides
    fun providesAdsHelperBase(adsHelper: AdsHelper<UnifiedNativeAd>): AdsHelperBase {
        return AdsHelperBase(adsHelper)
    }

    @Provides
    fun providesRemoteConfigHelper(): RemoteConfigHelper {
        return RemoteConfigHelper.getInstance()
    }

    /**
     * Checkout's in-app billing. The app's licence key is not part of its source, so none is set,
     * and Checkout refuses to build a billing without one.
     */
    @Provides
    fun provideBilling(): Billing {
        return Billing(app, object : Billing.DefaultConfiguration() {
            override fun getPublicKey(): String {
                return ""
            }
        })
    }
}
