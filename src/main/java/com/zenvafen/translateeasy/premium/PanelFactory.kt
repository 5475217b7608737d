/*
 * Maps panel ids to factories that build a panel's Fragment and list the product ids it needs.
 * PremiumPanelCreator looks factories up by id, and configure is where the private addFactory
 * overloads would register them.
 */
package com.zenvafen.translateeasy.premium

import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator

class PanelFactory {

    private val registry: MutableMap<String, Factory> = mutableMapOf()


    private fun addFactory(panels: List<String>, factory: Factory) {
        panels.forEach {
            addFactory(it, factory)
        }
    }

    private fun addFactory(panelId: String, factory: Factory) {
        // Registering an id that is already present replaces its earlier factory.
        registry[panelId] = factory
    }

    fun containsFactory(panelId: String): Boolean {
        return registry.containsKey(panelId)
    }

    fun getFactory(panelId: String): Factory? {
        return registry[panelId]
    }

    operator fun get(panelId: String): Factory? {
        return getFactory(panelId)
    }

    fun configure(premiumHelper: PremiumHelper) {
        // No native panels are registered at the moment
    }

    interface Factory {

        @Throws(PanelCreator.CreationException::class)
        fun newInstance(panelParameters: PanelCreator.Parameters): Fragment

        /**
         * A null list means the panel declares no product requirements, so checkPanelRequirements
         * skips product lookups for it.
         */
        fun getProducts(): List<String>?

    }

}
