/*
 * Holds a token response parsed by Gson, mapping snake_case JSON keys to properties, with
 * expires_in kept as a string.
 */
package com.zenvafen.billing.googleaccountapi.entities

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken : String,
    @SerializedName("token_type")  val tokenType : String,
    @SerializedName("expires_in") val expiresIn : String
)
