package com.sellevex.mediacion.core

/**
 * Data class con las opciones respecto a cada delegado
 */
data class DelegateOption<T>(val delegate: T, val maxRetriesOnError: Int = 0, val retryDelayOnError: Long = 0L, val maxRetriesOnNoFill: Int = maxRetriesOnError, val retryDelayOnNoFill: Long = 0L)
