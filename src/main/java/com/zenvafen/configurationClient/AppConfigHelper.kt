/*
 * Builds one AppConfigClient per supplied parameter set and fetches a configuration string by
 * asking them in the order given, moving on whenever one throws. The private wrapper pairs each
 * client with the platform, product and variation it requests.
 */
package com.zenvafen.configurationClient

class AppConfigHelper(parameters: Array<out Parameters>, debug: Boolean = false)
{
    data class Parameters(
        val domain : String,
        val user : String,
        val password : String,
        val platform : String,
        val product : String,
        val variation : String
    )

    private data class ClientEx(
        val client: AppConfigClient,
        val platform: String,
        val product: String,
        val variation: String)

    private val clients : Array<ClientEx>
    init {
        /**
         * Rejecting an empty array also guarantees the download loop runs at least once.
         */
        if(parameters.isEmpty())
            throw IllegalArgumentException("Debe pasar al menos unos parámetros de configuración")

        this.clients = parameters
            .map { p ->
                ClientEx(
                    client = AppConfigClient(
                        p.user,
                        p.password,
                        p.domain,
                        debug),
                    platform = p.platform,
                    product = p.product,
                    variation = p.variation)
            }
            .toTypedArray()
    }

    // Tries each client in order; the first successful download wins, otherwise the last failure is rethrown.
    fun downloadApplicationConfiguration(): String {
        // lateinit holds because clients is never empty, so this is assigned before the throw;
        // with two clients that both fail, only the second exception is thrown.
        lateinit var lastException : Exception

        for (client in clients) {
            try {
                return client.client.downloadConfiguration(
                    platform = client.platform,
                    product = client.product,
                    variation = client.variation
                )
            } catch (ex: Exception) {
                lastException = ex
            }
        }

        throw lastException
    }
}
