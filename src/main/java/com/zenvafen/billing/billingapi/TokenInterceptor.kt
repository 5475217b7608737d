/*
 * Adds an access token as a query parameter to each OkHttp request and keeps it between calls. The
 * stored token is tried first. If there is none, or the server answers 401, a new one is fetched
 * synchronously through GoogleAccountApiClient and the original request is retried once. A second
 * 401 becomes an exception.
 */
package com.zenvafen.billing.billingapi

import com.zenvafen.billing.googleaccountapi.GoogleAccountApiClient
import com.zenvafen.billing.googleaccountapi.GoogleCredentials

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(private val googleCredentials: GoogleCredentials) : Interceptor {
    /**
     * Null until the first refresh, then reused by every later request through this interceptor.
     */
    private var currentToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request
        var response: Response

        if (currentToken != null) {
            request = getRequestWithToken(chain.request(), currentToken!!)
            response = chain.proceed(request)
            if (response.code() != 401)
                return response
            // Closes the rejected response before retrying, so its body does not keep the
            // connection held.
            response.close()
        }

        // No token yet or it was rejected: refresh it and retry once
        currentToken = refreshToken()

        request = chain.request()
        if (currentToken != null)
            request = getRequestWithToken(request, currentToken!!)
        response = chain.proceed(request)

        if (response.code() == 401) {
            // Uses a fixed Spanish message when the server sends an empty status message.
            val message = if (response.message().isEmpty())
                "Usuario no autenticado"
            else
                response.message()
            response.close()
            throw Exception(message)
        }

        return response
    }

    private fun refreshToken(): String {
        val client = GoogleAccountApiClient(googleCredentials)
        // Blocks the OkHttp thread until the Single emits. An error from it propagates out of
        // intercept.
        return client.refreshToken().blockingGet()
    }

    private fun getRequestWithToken(request: Request, token: String): Request {
        // Each call starts from chain.request(), so the retry adds the new token to the untouched
        // request, not next to the rejected one.
        val newUrl = request.url().newBuilder()
            .addQueryParameter(ACCESS_TOKEN_KEY, token)
            .build()

        return request.newBuilder()
            .url(newUrl)
            .build()
    }

    companion object {
        private const val ACCESS_TOKEN_KEY = "access_token"
    }
}
