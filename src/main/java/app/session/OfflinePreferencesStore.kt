/*
 * Persists offline state in an encrypted key-value store named offline_preferences: a project
 * configuration and a main trip state as Moshi JSON strings, and a session type as an enum
 * ordinal. Getters read raw values from the underlying shared preferences and return null when a
 * key is absent. Writes go through the store, or through PreferencesHelper for the session type.
 * All keys share the offline_preferences: prefix defined in the companion object.
 */
package app.session

import android.content.Context
import android.content.res.Resources
import settings.PreferencesHelper
import app.json.JsonParser
import seat.code.emobility.storage.model.MainStateTripStorage
import seat.code.emobility.storage.model.PersistedProjectConfiguration
import seat.code.emobility.storage.model.PersistedSessionType

class OfflinePreferencesStore(
    context: Context,
    private val storagePreferences: EncryptedPreferences,
    private val parser: JsonParser
) {

    init {
        storagePreferences.initEncrypted(context, "offline_preferences")
    }

    fun getProjectConfiguration(): PersistedProjectConfiguration? {
        val serialized = PROJECT_CONFIGURATION_KEY.readProjectConfiguration()

        return if (serialized != null) {
            parser.moshi.adapter(PersistedProjectConfiguration::class.java).fromJson(serialized)
        } else {
            null
        }
    }

    fun getMainStateTrip(): MainStateTripStorage? {
        val serialized = MAIN_STATE_TRIP_KEY.readMainStateTrip()

        return if (serialized != null) {
            parser.moshi.adapter(MainStateTripStorage::class.java).fromJson(serialized)
        } else {
            null
        }
    }

    fun getSessionType(): PersistedSessionType? {
        return try {
            // -1 means no session type has been stored
            val index = storagePreferences.sharedPreferences.getInt(SESSION_TYPE, -1)
            // The sentinel is turned into NotFoundException so that the catch below maps it to
            // null.
            if (index == -1) throw Resources.NotFoundException()
            // Ordinals follow enum declaration order, so reordering PersistedSessionType constants
            // changes what stored values decode to; e.g. a stored 1 yields values()[1].
            PersistedSessionType.values()[index]
        } catch (_: Resources.NotFoundException) {
            null
        }
    }

    fun clearMainStateTrip() {
        storagePreferences.remove(MAIN_STATE_TRIP_KEY)
    }

    fun clearSessionType() {
        storagePreferences.remove(SESSION_TYPE)
    }

    fun saveSessionType(sessionType: PersistedSessionType?) {
        // A null argument writes nothing and leaves any earlier value in place; clearSessionType
        // removes it.
        sessionType?.let { PreferencesHelper.putInt(storagePreferences.sharedPreferences, SESSION_TYPE, it.ordinal) }
    }

    fun saveProjectConfiguration(projectConfiguration: PersistedProjectConfiguration) {
        // Serialises with Moshi, then the extension below stores the JSON under
        // PROJECT_CONFIGURATION_KEY.
        parser.moshi.adapter(PersistedProjectConfiguration::class.java).toJson(projectConfiguration)
            .exportProjectConfiguration()
    }

    private fun String.readMainStateTrip(): String? =
        storagePreferences.sharedPreferences.getString(this, null)

    private fun String.readProjectConfiguration(): String? =
        storagePreferences.sharedPreferences.getString(this, null)

    private fun String.exportProjectConfiguration() {
        storagePreferences.put(PROJECT_CONFIGURATION_KEY, this)
    }

    fun clearAll() {
        storagePreferences.clear()
    }

    companion object {
        private const val SESSION_TYPE = "offline_preferences:session_type"
        private const val MAIN_STATE_TRIP_KEY = "offline_preferences:main_state_trip"
        private const val PROJECT_CONFIGURATION_KEY = "offline_preferences:app_configuration"

    }
}
