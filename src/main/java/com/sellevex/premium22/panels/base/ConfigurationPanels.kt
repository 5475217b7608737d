/*
 * Bundles two link Uris and an analytics prefix string as one value.
 */
package com.sellevex.premium22.panels.base

import android.net.Uri

class ConfigurationPanels(
    val URL_TERMS_OR_USE: Uri,
    val URL_PRIVACY_POLICY: Uri,
    val APP_PREFIX_ANALYTICS: String
)
