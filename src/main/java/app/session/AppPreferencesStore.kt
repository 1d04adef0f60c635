/*
 * Stores app-wide settings in an encrypted key-value store that is set up once in the constructor,
 * then read through its shared preferences and written through its put and remove calls. An
 * anonymous token is kept as Moshi JSON under one key, a device id is created lazily on first
 * request, and flags such as popup opt-outs read as false when unset. Private extension helpers
 * fix the key strings used for the token and the device id.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import app.json.JsonParser
import java.util.Locale
import java.util.UUID
import seat.code.emobility.storage.model.PersistedAnonymousToken

class AppPreferencesStore(
    context: Context,
    private val storagePreferences: EncryptedPreferences,
    private val parser: JsonParser
) {

    /**
     * Calls initEncrypted with the name app_preferences before any accessor can touch the store.
     */
    init {
        storagePreferences.initEncrypted(context, "app_preferences")
    }

    fun saveAnonymousToken(token: PersistedAnonymousToken) {
        writeAnonymousToken(parser.moshi.adapter(PersistedAnonymousToken::class.java).toJson(token))
    }

    fun getAnonymousToken(): PersistedAnonymousToken? {
        val serialized = "giravolta:anonymousToken".readAnonymousToken()

        // Returns null when nothing is stored; otherwise the JSON is parsed with the same Moshi
        // adapter type that saveAnonymousToken writes with.
        return if (serialized != null) {
            parser.moshi.adapter(PersistedAnonymousToken::class.java).fromJson(serialized)
        } else {
            null
        }
    }

    fun getDeviceId(): String? {
        // Makes sure an id exists before reading, so the first call creates and stores a random
        // UUID and later calls return that same value.
        generateDeviceId()
        return "device_id".readDeviceId()
    }

    fun isOnboardingSkipped(vehicleType: String, vehicleModel: String): Boolean? {
        // The key is built from both arguments and lowercased with Locale.ROOT, e.g. "Scooter" and
        // "X1" give "scooter_x1_skip_onboarding"; an absent key reads as false.
        val key = String.format("%s_%s_skip_onboarding", vehicleType, vehicleModel).lowercase(Locale.ROOT)
        return getSharedPreferences().getBoolean(key, false)
    }

    fun setOpenSeatPopupHidden(value: Boolean) {
        storagePreferences.put("motorcycle:openseat:popup:donotshow", value)
    }

    fun isOpenSeatPopupHidden(): Boolean {
        return getSharedPreferences().getBoolean("motorcycle:openseat:popup:donotshow", false)
    }

    fun setUnlockPopupHidden(value: Boolean) {
        storagePreferences.put("motorcycle:unlock:popup:donotshow", value)
    }

    fun isUnlockPopupHidden(): Boolean {
        return getSharedPreferences().getBoolean("motorcycle:unlock:popup:donotshow", false)
    }

    fun setDeviceIdInitialized(value: Boolean) {
        storagePreferences.put("amplitude:deviceId:initialized", value)
    }

    fun isDeviceIdInitialized(): Boolean {
        return getSharedPreferences().getBoolean("amplitude:deviceId:initialized", false)
    }

    fun clearAnonymousToken() {
        storagePreferences.remove("giravolta:anonymousToken")
    }

    fun clear() {
        storagePreferences.clear()
    }

    // Creates and stores a random device id the first time one is requested
    private fun generateDeviceId() {
        if (!storagePreferences.contains("device_id")) {
            val deviceId = UUID.randomUUID().toString()
            deviceId.writeDeviceId()
        }
    }

    /**
     * The read uses its receiver as the key, while writeDeviceId uses its receiver as the value
     * and always stores it under device_id.
     */
    private fun String.readDeviceId(): String? = storagePreferences.sharedPreferences.getString(this, null)
    private fun String.writeDeviceId() = storagePreferences.put("device_id", this)

    private fun writeAnonymousToken(string: String) {
        storagePreferences.put("giravolta:anonymousToken", string)
    }

    private fun String.readAnonymousToken(): String? = storagePreferences.sharedPreferences.getString(this, null)

    private fun getSharedPreferences(): SharedPreferences = storagePreferences.sharedPreferences

}
