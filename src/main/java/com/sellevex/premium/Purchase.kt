package com.sellevex.premium

/**
 * A completed purchase of the product [id].
 */
data class Purchase(val id: String)
