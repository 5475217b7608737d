/*
 * Both delegate operators ignore the owning object and the property, so one instance stands for
 * one stored value wherever it is delegated. Implementations only supply get and set.
 */
package com.sellevex.delegate.sharedpreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept under one key of a SharedPreferences; usable as a property delegate ("by"), which
 * reads through get and writes through set.
 */
interface SharedPreferencesDelegate<T> : ReadWriteProperty<Any?, T> {
    fun get(): T
    fun set(newValue: T)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
}
