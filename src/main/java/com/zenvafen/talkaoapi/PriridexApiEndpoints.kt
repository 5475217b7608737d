/*
 * Retrofit turns each suspend function into a form POST at a path relative to its base URL. The
 * call suspends until the reply arrives, then returns the parsed entity or throws, for example on
 * an HTTP error status. It covers the two V1 calls plus translate_extra, synonym and analyze.
 */
package com.zenvafen.talkaoapi

import com.zenvafen.talkaoapi.entities.AnalyzeResult
import com.zenvafen.talkaoapi.entities.SynonymResult
import com.zenvafen.talkaoapi.entities.TranslationResult
import com.zenvafen.talkaoapi.entities.TranslationResultV2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Priridex API under {domain}/api/auth/; every call sends its values as a form.
 */
interface PriridexApiEndpoints {

    @FormUrlEncoded
    @POST("translate")
    suspend fun translate(@Field("lang_src") languageSrc: String,
                          @Field("lang_dst") languageDst: String,
                          @Field("text") text: String): TranslationResult

    @FormUrlEncoded
    @POST("translate_extra")
    suspend fun translateExtra(@Field("lang_src") languageSrc: String,
                               @Field("lang_dst") languageDst: String,
                               @Field("text") text: String,
                               @Field("features") features: String): TranslationResultV2

    /**
     * Declared with no return type, so Retrofit discards the reply body.
     */
    @FormUrlEncoded
    @POST("rate_translation")
    suspend fun rateTranslation(@Field("rate_token") ticket: String,
                                @Field("rate") rate: Int)

    /**
     * The word is sent in the form field named text.
     */
    @FormUrlEncoded
    @POST("synonym")
    suspend fun synonyms(@Field("lang") language: String,
                         @Field("text") word: String): SynonymResult

    @FormUrlEncoded
    @POST("analyze")
    suspend fun analyze(@Field("lang") language: String,
                        @Field("text") text: String): AnalyzeResult
}
