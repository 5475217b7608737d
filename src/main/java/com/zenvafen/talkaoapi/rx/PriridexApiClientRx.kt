/*
 * Exposes the client's operations as RxJava Single and Completable objects through a wrapper that
 * keeps one client for its whole life. Every method forwards to the matching extension function
 * with the same arguments, so laziness, threading and error delivery come from those functions.
 * Nothing runs until the result is subscribed to.
 */
package com.zenvafen.talkaoapi.rx

import com.zenvafen.talkaoapi.Languages
import com.zenvafen.talkaoapi.PriridexApiClient
import com.zenvafen.talkaoapi.entities.AnalyzeResult
import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.TranslationResult
import com.zenvafen.talkaoapi.entities.TranslationResultV2
import io.reactivex.Completable
import io.reactivex.Single

class PriridexApiClientRx constructor(private val core: PriridexApiClient) {

    /**
     * Builds its own client from the key and domain. Callers that need to share or configure a
     * client pass it to the primary constructor instead.
     */
    constructor(apiKey: String, domain: String = "https://api.translator.example"): this(
            PriridexApiClient(
                apiKey = apiKey,
                domain = domain
            )
    )

    fun getLanguage(language: String): Single<Languages> {
        return core.rxGetLanguage(language)
    }

    fun translate(
            languageSrc: Languages,
            languageDst: Languages,
            textToTranslate: String
    ): Single<TranslationResult> {
        return core.rxTranslate(languageSrc, languageDst, textToTranslate)
    }

    /**
     * These defaults match those of rxTranslateExtra, so leaving out both flags requests synonyms
     * and verbs.
     */
    fun translateExtra(
            languageSrc: Languages,
            languageDst: Languages,
            textToTranslate: String,
            synonyms: Boolean = true,
            verbs: Boolean = true
    ): Single<TranslationResultV2> {
        return core.rxTranslateExtra(
            languageSrc = languageSrc,
            languageDst = languageDst,
            textToTranslate = textToTranslate,
            synonyms = synonyms,
            verbs = verbs
        )
    }

    fun rateTranslation(ticket: String, rate: Int): Completable {
        return core.rxRateTranslation(ticket, rate)
    }

    fun getSynonyms(language: Languages, word: String): Single<SynonymResult> {
        return core.rxGetSynonyms(
            language = language,
            word = word
        )
    }

    fun analyze(language: Languages, text: String): Single<AnalyzeResult> {
        return core.rxAnalyze(language, text)
    }

}
