/*
 * Declares the Retrofit GET call that fetches a JSON config by platform, product and variation and
 * returns the raw body.
 */
package com.zenvafen.configurationClient

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AppConfigApiEndpoints {
    @GET("v1/{platform}/{product}/{variation}.json")
    fun getApplicationConfig(@Path("platform") platform: String, @Path("product") product: String, @Path("variation") variation: String): Call<ResponseBody>
}
