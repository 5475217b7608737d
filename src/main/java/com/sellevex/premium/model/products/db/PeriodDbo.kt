/*
 * Keeps a stored billing period as a count and a unit string, and rebuilds the domain Period.
 */
package com.sellevex.premium.model.products.db

import androidx.room.Entity

import com.sellevex.premium.model.products.Period
import com.sellevex.premium.model.products.PeriodUnit

@Entity
internal data class PeriodDbo (
    val times: Int,
    val unit: String
){
    /**
     * An unknown unit throws ParseDboException instead of giving a null period.
     */
    @Throws(ParseDboException::class)
    internal fun toModel() = PeriodUnit.fromISO8601(unit)?.run { Period(times, this) }
        ?: throw ParseDboException("PeriodDbo.unit no soportado")
}
