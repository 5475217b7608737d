package com.zenvafen.helper.translate.language

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zenvafen.helper.model.LanguageShortcut
import com.zenvafen.helper.translate.ExtendedLocale
import com.zenvafen.helper.translate.LanguageHelper
import timber.log.Timber
import kotlin.math.min

/**
 * Esta clase permite que el usuario pueda guardar las últimas combinaciones de idioma más usadas
 * para la traducción para así acceder más rapido a ellas.
 *
 * Las combinaciones se guardan en preferences como un string serializable.
 *
 * Cuando el usuario hace una traducción esta se puede añadir
 */
class ShortcutsLanguagesHistory(private val languageHelper: LanguageHelper,
                                private val preferences: SharedPreferences,
                                val maxItems: Int = 5) {
    companion object {
        private const val K_SHORTCUTS = "shortcuts"
    }

    /**
     * Stored form holds only the two language codes and the pin flag, so shortcuts can be rebuilt
     * through LanguageHelper on load.
     */
    private data class PersistentItem(val from: String, val to: String, val pinned: Boolean)
    inline fun <reified T> Gson.fromJson(json: String) = this.fromJson<T>(json, object: TypeToken<T>() {}.type)

    private val cache = mutableListOf<LanguageShortcut>()
    private val gson = Gson()

    init {
        reloadData()
    }

    /**
     * Esta función carga lo datos de preferences al cache para poder trabajar más fácilmente
     */
    private fun reloadData() {
        cache.clear()

        // A missing key yields an empty string, which Gson parses to null, so the list starts
        // empty rather than failing.
        preferences.getString(K_SHORTCUTS, "")?.let {
            val storedItems = try {
                gson.fromJson<List<PersistentItem>>(it)
            } catch (ex: JsonParseException) {
                null
            }

            val data = storedItems ?: emptyList()
            // Entries whose codes no longer resolve to an ExtendedLocale are logged and skipped,
            // so one bad pair does not lose the rest.
            val newData = data.mapNotNull { (from, to, pinned) ->
                val extendedLocaleFrom = languageHelper.getExtendedLocale(from)
                extendedLocaleFrom?.let {
                    languageHelper.getExtendedLocale(to)?.let {
                        return@mapNotNull LanguageShortcut(
                            extendedLocaleFrom,
                            it,
                            pinned
                        )
                    }
                }
                Timber.e("Error al parsear un acceso directo de idiomas: $from - $to")
                null
            }

            if(newData.isNotEmpty()) {
                // Caps the loaded list at maxItems; with 7 stored entries and maxItems 5, only the
                // first 5 are kept.
                cache.addAll(newData.subList(0, min(newData.size, maxItems)))
            }
        }
    }

    /**
     * Esta función registra una combinación y la coloca en la primera posición no fijada.
     * Si se supera maxItems se descartan las últimas.
     *
     * @param from código del idioma origen
     * @param to código del idioma destino
     */
    fun addShortcut(from: String, to: String) {
        languageHelper.getExtendedLocale(from)?.let { extLocFrom ->
            languageHelper.getExtendedLocale(to)?.let { extLocTo ->
                if(extLocFrom.languageCode != extLocTo.languageCode) {
                    addShortcut(extLocFrom, extLocTo)
                }
            }
        }
    }

    fun setShortcutPinned(from: String, to: String, pinned: Boolean): Boolean {
        languageHelper.getExtendedLocale(from)?.let { extLocFrom ->
            languageHelper.getExtendedLocale(to)?.let { extLocTo ->
                return setShortcutPinned(extLocFrom, extLocTo, pinned)
            }
        }
        return false
    }

    /**
     * Pinned items move to the front; unpinning moves the item to just before the first remaining
     * unpinned item, keeping pinned entries grouped at the head.
     */
    private fun setShortcutPinned(from: ExtendedLocale, to: ExtendedLocale, pinned: Boolean): Boolean {
        val index = firstShortcutIndex(from, to)
        if(index >= 0) {
            val newItem = cache.removeAt(index).copy(pinned = pinned)
            if(newItem.pinned) {
                cache.add(0, newItem)
            } else {
                addNewShortcutUnpinned(newItem)
            }
            dumpCache()
            return true
        }
        return false
    }

    private fun addShortcut(from: ExtendedLocale, to: ExtendedLocale) {
        val index = firstShortcutIndex(from, to)
        if(index >= 0) {
            // A pinned entry keeps its place; only unpinned entries are promoted to the first
            // unpinned slot.
            if(!cache[index].pinned) {
                addNewShortcutUnpinned(cache.removeAt(index))
            }
        } else {
            addNewShortcutUnpinned(LanguageShortcut(from, to, false))
        }
        // A maxItems of zero or less disables trimming. Trimming removes from the end, which can
        // drop pinned entries once they alone exceed maxItems.
        if(maxItems > 0) {
            while (cache.size > maxItems) {
                cache.removeLast()
            }
        }
        dumpCache()
    }

    /**
     * Returns the live cache, so callers see later changes made through this class.
     */
    fun getShortcuts(): List<LanguageShortcut> = cache

    /**
     * Almacena el cache a preferences en forma de un string serializable.
     */
    private fun dumpCache() {
        val data = cache.map {
            PersistentItem(
                it.from.languageCode,
                it.to.languageCode,
                it.pinned
            )
        }

        // apply() writes asynchronously; the in-memory cache is already current, so reads do not
        // wait for it.
        preferences.edit()
            .putString(K_SHORTCUTS, gson.toJson(data))
            .apply()
    }

    private fun addNewShortcutUnpinned(shortcut: LanguageShortcut) {
        // When every entry is pinned, the new item goes at the end, after all pinned ones.
        val index = firstUnpinnedIndex()
        if(index >= 0) {
            cache.add(index, shortcut)
        } else {
            cache.add(cache.size, shortcut)
        }
    }

    /**
     * Matches on full ExtendedLocale equality, so the same pair is found only when both sides
     * compare equal.
     */
    private fun firstShortcutIndex(from: ExtendedLocale, to: ExtendedLocale) =
        cache.indexOfFirst {
            it.from == from && it.to == to
        }

    private fun firstUnpinnedIndex() =
        cache.indexOfFirst {
            !it.pinned
        }
}
