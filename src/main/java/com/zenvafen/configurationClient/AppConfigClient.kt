/*
 * Downloads a configuration document over HTTP with basic authentication and returns it as text.
 * The init block builds an OkHttp client whose authenticator answers one challenge with the given
 * credentials, adds full-body logging when debug is set, and turns it into a Retrofit proxy.
 * downloadConfiguration then runs the call synchronously.
 */
package com.zenvafen.configurationClient

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppConfigClient (user : String, password :String, domain : String, debug : Boolean = false){

    private val api: AppConfigApiEndpoints

    init {
        val builder = OkHttpClient.Builder().authenticator(object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // Send basic credentials once; give up if they were already rejected
                return if (response.request().header(H_AUTHORIZATION) == null) {
                    response.request().newBuilder()
                            .header(H_AUTHORIZATION, Credentials.basic(user, password))
                            .build()
                } else {
                    // Returning null stops OkHttp from retrying, so the 401 reaches
                    // downloadConfiguration as an unsuccessful response.
                    null
                }
            }
        })

        if (debug) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }

        // domain becomes the base URL, and Retrofit rejects one that does not end in a slash.
        val restAdapter = Retrofit.Builder().baseUrl(domain)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        api = restAdapter.create(AppConfigApiEndpoints::class.java)
    }

    @Throws(Throwable::class)
    fun downloadConfiguration(platform : String, product :  String, variation : String) : String {
        // execute() blocks until the reply arrives, and network errors propagate as IOException.
        val response = api.getApplicationConfig(platform, product, variation).execute()
        if (response.isSuccessful.not())
            throw WebException(response.code(), response.message())

        // string() reads the whole body, and a null body becomes an exception.
        return response.body()?.string() ?: throw Exception("El servidor ha devuelto una respuesta incorrecta")
    }


    private companion object {
        const val H_AUTHORIZATION = "Authorization"
    }
}
