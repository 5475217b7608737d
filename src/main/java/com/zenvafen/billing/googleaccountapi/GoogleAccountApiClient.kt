/*
 * Gets a fresh access token by posting the stored client id, client secret and refresh token as a
 * form to the token endpoint, and returns only the accessToken field. The service is built once
 * per client with no interceptor; the credentials travel in the form body.
 */
package com.zenvafen.billing.googleaccountapi

import com.zenvafen.billing.googleaccountapi.entities.RefreshTokenResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google OAuth token endpoint: exchanges the refresh token of [googleCredentials] for an access
 * token. The base URL can be changed with the system property [BASE_URL_PROPERTY].
 */
class GoogleAccountApiClient(private val googleCredentials: GoogleCredentials) {

    /**
     * Falls back to BASE_URL when the property is unset. The value is read once, at construction.
     */
    private val service: GoogleAccountService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL)!!)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(GoogleAccountService::class.java)

    /**
     * Each subscription sends a new request, and no token is kept here, so reusing a token is up
     * to the caller.
     */
    fun refreshToken(): Single<String> =
        service.refreshToken(
            googleCredentials.clientId,
            googleCredentials.clientSecret,
            googleCredentials.refreshToken,
            GRANT_TYPE_REFRESH_TOKEN
        ).map { it.accessToken }

    private interface GoogleAccountService {
        @FormUrlEncoded
        @POST("token")
        fun refreshToken(
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("refresh_token") refreshToken: String,
            @Field("grant_type") grantType: String
        ): Single<RefreshTokenResponse>
    }

    companion object {
        const val BASE_URL = "https://oauth2.googleapis.com/"
        const val BASE_URL_PROPERTY = "com.zenvafen.billing.accountApiUrl"
        /**
         * The grant type sent with every request, which asks for a refresh-token exchange.
         */
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
    }
}
