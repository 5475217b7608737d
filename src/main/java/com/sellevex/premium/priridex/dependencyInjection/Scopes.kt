/*
 * Holds the scope annotation that ties scoped bindings to one PremiumPriridexComponent instance.
 */
package com.sellevex.premium.priridex.dependencyInjection

import javax.inject.Scope

object Scopes {
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PremiumPriridex
}
