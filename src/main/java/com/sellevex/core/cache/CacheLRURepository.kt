package com.sellevex.core.cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class CacheLRURepository<K, V>(private val maxItems: Int) {
    private val cache = mutableListOf<Pair<K, V>>()
    private val cacheMutex = Mutex()
    private suspend fun findItem(key: K): Pair<K, V>? {
        cacheMutex.lock()
        try {
            for (item in cache) if (item.first == key) return item
        } finally {
            cacheMutex.unlock()
        }
        return null
    }

    private suspend fun putFirst(item: Pair<K, V>) {
        cacheMutex.lock()
        try {
            // Identity check skips the move when the item is already first; removal matches by key, so
            // any pair for the same key is replaced.
            if (cache.firstOrNull() !== item) {
                cache.removeAll { it.first == item.first }
                cache.add(0, item)
            }
            // Trims from the tail, so the least recently used entries are dropped first once
            // maxItems is exceeded.
            while (cache.size > maxItems) {
                cache.removeLast()
            }
        } finally {
            cacheMutex.unlock()
        }
    }

    suspend fun clear() {
        cacheMutex.lock()
        try {
            cache.clear()
        } finally {
            cacheMutex.unlock()
        }
    }

    suspend fun getSize(): Int {
        cacheMutex.lock()
        try {
            return cache.size
        } finally {
            cacheMutex.unlock()
        }
    }

    suspend fun getElementByPosition(position: Int): V? {
        val value =
            cacheMutex.withLock {
                if (cache.size > position) cache[position] else null
            }
        return value?.second
    }

    suspend fun findElement(key: K): V? {
        // Lookup and reorder take the lock separately, so another caller may change the list
        // between them.
        val item = findItem(key) ?: return null
        putFirst(item)
        return item.second
    }

    suspend fun putElement(
        key: K,
        value: V,
    ) {
        // A new value for an existing key replaces the old pair and moves to the front.
        putFirst(Pair(key, value))
    }
}
