/*
 * Lets the app choose, per panel request, cancel and close follow-up panels; setting both to null
 * shows the panel unwrapped.
 */
package com.zenvafen.translateeasy.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig

interface PremiumPanelExtraConfig {

    fun getInsistencePanelConfig(panelParameters: PanelCreator.Parameters): InsistenceFragmentConfig

}
