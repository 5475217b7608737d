/*
 * Builds the default-value map for remote config from an enum of keys. Entries marked "json" read
 * their value from a bundled asset, and all others use their stored value. No failure escapes: a
 * read error yields an empty string.
 */
package com.zenvafen.translateeasy.data

import android.content.Context

import java.io.IOException

enum class RemoteConfigDefaults(val key: String, val defaultValue: Any) {
    EXTRA_SUBSCRIPTIONS_PLANES("extra_subscriptions_planes", "");

    companion object {
        private const val JSON = "json"
        /**
         * Returns the asset's text decoded as UTF-8, or an empty string if opening or reading
         * throws IOException.
         */
        private fun loadJsonFromAsset(context: Context, file: String): String {
            return try {
                var json: String = ""
                context.assets.open(file).use {
                    // The buffer is sized from available() and filled by a single read call.
                    val size: Int = it.available()
                    val buffer = ByteArray(size)
                    it.read(buffer)
                    json = String(buffer, Charsets.UTF_8)
                }
                json

            } catch (ex: IOException) {
                ""
            }
        }

        // Entries whose default value is "json" take it from the asset "<key>.json"
        fun toMap(context: Context): Map<String, Any> = values().associate {
            // For example, EXTRA_SUBSCRIPTIONS_PLANES has "" as its default, which is not "json",
            // so it maps to "" and no asset is opened.
            it.key to (if (it.defaultValue != JSON) it.defaultValue else loadJsonFromAsset(context, "${it.key}.json"))
        }
    }
}
