/*
 * Clamps a float range into permitted bounds and exposes its width.
 */
package com.sellevex.core

class RangeValueFloat(
    minInit: Float,
    maxInit: Float,
    minPermitValue: Float,
    maxPermitValue: Float,
) {
    val min: Float = if (minInit >= minPermitValue && minInit < maxPermitValue) minInit else minPermitValue
    /**
     * Example: permit 0..10 with init 5..20 gives min 5, max 10, dif 5.
     */
    val max: Float = if (maxInit > min && maxInit < maxPermitValue) maxInit else maxPermitValue
    val dif: Float = max - min
}
