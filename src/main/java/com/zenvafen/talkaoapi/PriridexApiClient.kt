/*
 * Wraps a Retrofit-generated endpoint interface behind suspend methods for translation, rating,
 * synonym lookup and text analysis, and rethrows any failure as a matching domain exception. The
 * constructor builds one OkHttp client that attaches the API key and a JSON Accept header to every
 * request and logs full bodies with the key redacted. It then binds Retrofit to that client with
 * Gson conversion. getLanguage turns a string into the Languages value the translation, synonym
 * and analysis methods need, and those methods send only its code.
 */
package com.zenvafen.talkaoapi

import com.zenvafen.talkaoapi.entities.AnalyzeResult
import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.TranslationResult
import com.zenvafen.talkaoapi.entities.TranslationResultV2
import com.zenvafen.talkaoapi.exceptions.PriridexApiAnalyzerError
import com.zenvafen.talkaoapi.exceptions.PriridexApiLanguageException
import com.zenvafen.talkaoapi.exceptions.PriridexApiRateException
import com.zenvafen.talkaoapi.exceptions.PriridexApiSynonymsError
import com.zenvafen.talkaoapi.exceptions.PriridexApiTranslationError

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PriridexApiClient(val apiKey: String, domain: String = "https://api.translator.example") {

    /**
     * Public so callers can reuse the configured client; Retrofit is given this same instance.
     */
    val httpClient: OkHttpClient
    private val api: PriridexApiEndpoints

    init {
        val builder = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // header() replaces any existing value instead of appending, so each request
                // carries exactly one Authorization and one Accept header.
                override fun intercept(chain: Interceptor.Chain): Response {
                    return chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", apiKey)
                            .header("Accept", "application/json")
                            .build())
                }
            })
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            // Keep the API key out of the logged headers
            logging.redactHeader("Authorization")
        // Added after the auth interceptor, so the logged request already has its headers;
        // Level.BODY also logs the full text being sent and returned.
        httpClient = builder.addInterceptor(logging)
                .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("$domain/api/auth/")
            .client(httpClient).addConverterFactory(GsonConverterFactory.create())
            .build()
        api = retrofit.create(PriridexApiEndpoints::class.java)
    }

    fun getLanguage(language: String): Languages {
        // An unknown name makes findLanguage return null, which is turned into a
        // PriridexApiLanguageException.
        return Languages.findLanguage(language) ?:
            throw PriridexApiLanguageException("Language is not available", Exception("Language is not available"))
    }



    suspend fun translate(languageSrc: Languages, languageDst: Languages, textToTranslate: String): TranslationResult {
        try {
            return api.translate(languageSrc.code, languageDst.code, textToTranslate)
        }
        catch (e: Throwable) {
            throw PriridexApiTranslationError("Translation error [$languageSrc -> $languageDst]: $textToTranslate", e)
        }
    }

    suspend fun translateExtra(
        languageSrc: Languages,
        languageDst: Languages,
        textToTranslate: String,
        synonyms: Boolean = true, verbs: Boolean = true): TranslationResultV2 {
        // For example, synonyms=true and verbs=false sends "synonyms", and both false sends an
        // empty string.
        val features = mutableListOf<String>()
        if (synonyms) features += "synonyms"
        if (verbs) features += "verbs"
        try {
            return api.translateExtra(languageSrc.code, languageDst.code, textToTranslate, features.joinToString(","))
        }
        catch (e: Throwable) {
            throw PriridexApiTranslationError("Translation error [$languageSrc -> $languageDst]: $textToTranslate", e)
        }
    }

    suspend fun rateTranslation(ticket: String, rate: Int) {
        try {
            api.rateTranslation(ticket, rate)
        }
        catch (e: Throwable) {
            // The ticket and rating are put in the message to identify the failed call.
            throw PriridexApiRateException("Rating error [$ticket]($rate)", e)
        }
    }


    suspend fun getSynonyms(language: Languages, word: String): SynonymResult {
        try {
            return api.synonyms(language.code, word)
        }
        catch (e: Throwable) {
            throw PriridexApiSynonymsError("synonym error '$word' ('$language')", e)
        }
    }

    suspend fun analyze(language: Languages, text: String): AnalyzeResult {
        try {
            return api.analyze(language.code, text)
        }
        catch (e: Throwable) {
            throw PriridexApiAnalyzerError("Analyzer error ($language) '$text'", e)
        }
    }
}
