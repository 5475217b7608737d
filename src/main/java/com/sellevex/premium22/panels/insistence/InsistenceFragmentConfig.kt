/*
 * Bundles panel parameters with optional cancel and close payloads, each null unless supplied.
 */
package com.sellevex.premium22.panels.insistence

import com.sellevex.premium.launcher.PanelCreator

data class InsistenceFragmentConfig(
        val panelParameters : PanelCreator.Parameters,
        val insistenceCancel : InsistenceCancel? = null,
        val insistenceClose : InsistenceClose? = null
)
