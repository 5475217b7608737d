/*
 * Declares the application Dagger graph, assembled from seven modules. Its accessors expose the
 * Context, the App and PremiumPriridexDI; its inject methods fill the @Inject fields of the listed
 * activities, fragments, presenter and adapters; and plus opens a LoadingComponent child graph
 * over a LoadingModule. Bindings marked ApplicationScope in those modules are built once per
 * instance of this component, so every class injected through it shares them.
 */
package com.zenvafen.translateeasy.application.di

import android.content.Context
import com.sellevex.premium.priridex.dependencyInjection.PremiumPriridexDI
import com.zenvafen.translateeasy.Fragment.FragmentLanguageSpinner
import com.zenvafen.translateeasy.Fragment.FragmentTranslator
import com.zenvafen.translateeasy.Fragment.HistoryResultAdapterDraggable
import com.zenvafen.translateeasy.Fragment.HistoryResultWithAdsAdapter
import com.zenvafen.translateeasy.Fragment.SearchHistoryResultAdapter
import com.zenvafen.translateeasy.Fragment.history.FragmentHistory
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryFavorites
import com.zenvafen.translateeasy.Fragment.history.FragmentHistoryRecord
import com.zenvafen.translateeasy.Fragment.talk.FragmentLanguageOptions
import com.zenvafen.translateeasy.Fragment.talk.FragmentTalk
import com.zenvafen.translateeasy.Fragment.talk.PresenterTalk
import com.zenvafen.translateeasy.LanguageSpinnerAdapter
import com.zenvafen.translateeasy.MainActivity
import com.zenvafen.translateeasy.application.App
import com.zenvafen.translateeasy.application.di.DaggerScope.ApplicationScope
import com.zenvafen.translateeasy.settings.FragmentSetting
import com.zenvafen.translateeasy.settings.SettingsActivity
import dagger.Component

/**
 * The application graph: one instance, built in App.onCreate and reached through
 * App.getApplicationComponent().
 */
@ApplicationScope
@Component(
    modules = [
        ApplicationModule::class,
        AdsModule::class,
        PremiumModule::class,
        PremiumLaunchersModule::class,
        RepositoryModule::class,
        SubscriptionModule::class,
        ViewModelFactoryModule::class
    ]
)
interface ApplicationComponent {

    /**
     * ApplicationModule.provideContext returns the app, so this gives the same object as
     * getApplication, typed as Context.
     */
    fun getContext(): Context

    fun getApplication(): App

    fun inject(application: App)

    fun inject(mainActivity: MainActivity)

    fun inject(settingsActivity: SettingsActivity)

    fun inject(fragmentSetting: FragmentSetting)

    fun inject(fragmentTranslator: FragmentTranslator)

    fun inject(fragmentTalk: FragmentTalk)

    fun inject(presenterTalk: PresenterTalk)

    fun inject(fragmentHistory: FragmentHistory)

    fun inject(fragmentHistoryFavorites: FragmentHistoryFavorites)

    fun inject(fragmentHistoryRecord: FragmentHistoryRecord)

    fun inject(fragmentLanguageOptions: FragmentLanguageOptions)

    fun inject(fragmentLanguageSpinner: FragmentLanguageSpinner)

    /**
     * Called from the LanguageSpinnerAdapter constructor to set its languageHelper.
     */
    fun inject(languageSpinnerAdapter: LanguageSpinnerAdapter)

    fun inject(historyResultWithAdsAdapter: HistoryResultWithAdsAdapter)

    fun inject(historyResultAdapterDraggable: HistoryResultAdapterDraggable)

    fun inject(searchHistoryResultAdapter: SearchHistoryResultAdapter)

    /**
     * Returns the scoped instance from providePremiumPriridexDI, so repeated calls on one
     * component give the same object.
     */
    fun getPremiumPriridexDI(): PremiumPriridexDI

    /**
     * Each call builds a new child component that sees every binding of this graph together with
     * those of the given LoadingModule.
     */
    fun plus(loadingModule: LoadingModule): LoadingComponent
}
