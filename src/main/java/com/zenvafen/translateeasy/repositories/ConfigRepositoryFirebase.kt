/*
 * Sets up Firebase Remote Config with merged local defaults, starts its fetch and activation
 * during construction, and lets callers wait for the result through awaitInit before reading
 * values. Parameter values are JSON strings that Gson parses into insistence panel settings, which
 * can be overridden per reason, and into a list of extra subscription plans. A pending-activation
 * flag in the preferences sets the fetch interval to zero and forces fetchAndActivate, and stays
 * set until an awaited activation succeeds.
 */
package com.zenvafen.translateeasy.repositories

import android.content.Context
import com.sellevex.firebase.UpdateFirebaseHelper
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceCancel
import com.sellevex.premium22.panels.insistence.InsistenceClose
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenvafen.translateeasy.config.app.RemoteConfig
import com.zenvafen.translateeasy.data.RemoteConfigDefaults
import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ConfigRepositoryFirebase(
    context: Context,
    private val gson: Gson,
    private val preferences: RemoteConfig,
    private val debug: Boolean = false
) : PremiumPanelExtraConfig {

    // region model
    private data class InsistenceConfig(
        val cancelPanel: String?,
        val closePanel: InsistenceCloseConfig?,
        val reasonsConfig: Map<String, InsistenceConfig>?,
    )

    private data class InsistenceCloseConfig(
        val panel: String,
        val start: Int,
        val repeat: Int,
    )

    // endregion

    companion object {
        private const val INSISTENCE_CONFIG_PREFIX = "premium_panel_insistence_"
    }

    /**
     * putAll runs after the RemoteConfigDefaults entries are copied, so helper defaults win on
     * duplicate keys; this map is what setDefaultsAsync receives.
     */
    val configMap = RemoteConfigDefaults.toMap(context).toMutableMap().also { map ->
        map.putAll(UpdateFirebaseHelper.getDefaults(context))
    }

    /**
     * Assigned only when the token listener succeeds, so reading it earlier or after a failed
     * request throws.
     */
    lateinit var id: String

    lateinit var config: FirebaseRemoteConfig
    lateinit var taskConfig: Task<Void>
    lateinit var taskDefaults: Task<Void>
    lateinit var taskActivated: Task<Boolean>

    init {
        // Inicializa FIREBASE
        initFirebase()

        // Obtiene el ID de instalación
        FirebaseInstallations.getInstance().getToken(false)
            .addOnSuccessListener { tokenResult ->
                id = tokenResult.token
            }
    }

    private fun initFirebase() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val pendingActivation = preferences.pendingActivation
        // For example, a release build with no pending activation uses 3600, so fetches are
        // throttled to one per hour; debug or a pending activation uses 0.
        val minimumFetchIntervalSeconds = if (!debug && !pendingActivation) {
            3600L
        } else {
            0L
        }

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
            .build()

        taskConfig = firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        taskDefaults = firebaseRemoteConfig.setDefaultsAsync(configMap)
        // In the other branch activate() does not wait for fetch(), so it can apply values fetched
        // on an earlier start while this fetch takes effect later.
        taskActivated = if (pendingActivation) {
            firebaseRemoteConfig.fetchAndActivate()
        } else {
            firebaseRemoteConfig.fetch()
            firebaseRemoteConfig.activate()
        }

        config = firebaseRemoteConfig
    }

    suspend fun awaitInit(): Boolean = withContext(Dispatchers.IO) {
        return@withContext try {
            taskConfig.await()
            taskDefaults.await()
            taskActivated.await()
            // await throws on a failed task, so reaching this line means success and updated is
            // true; failures return false from the catch.
            val updated = taskActivated.isSuccessful
            // The flag is cleared only after success, so a failed start keeps the zero interval
            // and fetchAndActivate for the next attempt.
            if (updated && preferences.pendingActivation) {
                preferences.pendingActivation = false
            }
            updated
        } catch (e: Exception) {
            Timber.e(e, "Error al inicializar RemoteConfig")
            false
        }
    }

    /**
     * Reads the key prefix plus panelId, for example "main" gives premium_panel_insistence_main. A
     * matching reason entry replaces the whole top-level config, and malformed JSON is logged and
     * leaves both panels null.
     */
    override fun getInsistencePanelConfig(parameters: PanelCreator.Parameters): InsistenceFragmentConfig {
        var cancel: InsistenceCancel? = null
        var close: InsistenceClose? = null
        try {
            var insistenceFragmentConfig: InsistenceConfig? =
                fromJson(getStringValue(INSISTENCE_CONFIG_PREFIX + parameters.panelId))
            parameters.reason?.let { reason ->
                if (insistenceFragmentConfig?.reasonsConfig?.containsKey(reason) == true) {
                    // Only the one nested level is used; the reason entry's own reasonsConfig is
                    // not consulted.
                    insistenceFragmentConfig = insistenceFragmentConfig!!.reasonsConfig!![reason]
                }
            }

            insistenceFragmentConfig?.cancelPanel?.let {
                cancel = InsistenceCancel(it, null)
            }

            insistenceFragmentConfig?.closePanel?.let {
                close = InsistenceClose(it.panel, it.start, it.repeat, null)
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Error al parsear la configuración de insistencia para ${parameters.panelId}")
        }
        return InsistenceFragmentConfig(parameters, cancel, close)
    }

    /**
     * An empty string returns null without parsing, and any exception during parsing also yields
     * null.
     */
    fun getExtraSubscriptionPlanes(): List<SubscriptionInfo>? =
        try {
            val json = getStringValue(RemoteConfigDefaults.EXTRA_SUBSCRIPTIONS_PLANES.key)
            if (json.isNotEmpty()) {
                fromJson(json)
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }

    /**
     * Depends on config, which initFirebase assigns while the constructor runs.
     */
    private fun getStringValue(key: String) = config.getString(key)

    // region common
    private inline fun <reified T> fromJson(json: String): T {
        // The reified T lets TypeToken keep the full generic type, such as List<SubscriptionInfo>,
        // so Gson builds elements of that class.
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(json, type)
    }
    // endregion
}
