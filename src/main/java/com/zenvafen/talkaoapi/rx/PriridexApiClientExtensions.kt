/*
 * Adapts client calls into RxJava 2 types, so nothing runs until the returned Single or
 * Completable is subscribed to. One function defers a plain call and turns anything it throws into
 * an error signal. The others start a coroutine per subscription through the kotlinx rxSingle or
 * rxCompletable builders, which report a thrown exception as the stream's error.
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
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

fun PriridexApiClient.rxGetLanguage(language: String): Single<Languages> {
    // Deferring keeps getLanguage from running when the Single is built. Each subscriber triggers
    // a fresh call, and the catch sends any throwable to onError instead of throwing at subscribe
    // time.
    return Single.defer {
        try {
            Single.just(getLanguage(language))
        } catch (t: Throwable) {
            Single.error(t)
        }
    }
}

fun PriridexApiClient.rxTranslate(languageSrc: Languages, languageDst: Languages, textToTranslate: String): Single<TranslationResult> {
    // rxSingle runs the block in a new coroutine for each subscription, on Dispatchers.Default
    // because no context is passed.
    return rxSingle {
        translate(
            languageSrc = languageSrc,
            languageDst = languageDst,
            textToTranslate = textToTranslate
        )
    }
}

fun PriridexApiClient.rxTranslateExtra(
    languageSrc: Languages,
    languageDst: Languages,
    textToTranslate: String,
    synonyms: Boolean = true,
    verbs: Boolean = true
): Single<TranslationResultV2> {
    return rxSingle {
        translateExtra(
            languageSrc = languageSrc,
            languageDst = languageDst,
            textToTranslate = textToTranslate,
            synonyms = synonyms,
            verbs = verbs
        )
    }
}

fun PriridexApiClient.rxRateTranslation(ticket: String, rate: Int): Completable {
    // Completes once rateTranslation returns, and any value it returns is dropped.
    return rxCompletable {
        rateTranslation(
            ticket = ticket,
            rate = rate
        )
    }
}

fun PriridexApiClient.rxGetSynonyms(language: Languages, word: String): Single<SynonymResult> {
    return rxSingle {
        getSynonyms(
            language = language,
            word = word
        )
    }
}

fun PriridexApiClient.rxAnalyze(
    language: Languages,
    text: String
): Single<AnalyzeResult> {
    return rxSingle {
        analyze(
            language = language,
            text = text
        )
    }
}
