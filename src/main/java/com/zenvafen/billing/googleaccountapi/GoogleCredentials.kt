/*
 * Bundles the client id, secret and refresh token that TokenInterceptor passes to
 * GoogleAccountApiClient.
 */
package com.zenvafen.billing.googleaccountapi

data class GoogleCredentials(
    val clientId: String,
    val clientSecret: String,
    val refreshToken: String
)
