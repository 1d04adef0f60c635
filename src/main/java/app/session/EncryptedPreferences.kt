/*
 * Wraps an EncryptedSharedPreferences file whose keys are encrypted with AES256-SIV and values
 * with AES256-GCM, under a master key fetched or created through MasterKeys. initEncrypted must
 * run before any other member, because each one reads the lateinit sharedPreferences and would
 * otherwise throw UninitializedPropertyAccessException. Writes, removals and clearing go through
 * the put, remove and clear extensions from app.preferences, while reads go through the typed get.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.preferences.clear
import app.preferences.put
import app.preferences.remove
import java.util.Date

class EncryptedPreferences {

  lateinit var sharedPreferences: SharedPreferences

  fun initEncrypted(context: Context, preferencesName: String) {
    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    val sp = EncryptedSharedPreferences.create(
      preferencesName,
      masterKeyAlias,
      context,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    sharedPreferences = sp
  }

  // Reads a value of the requested type, with a fixed default per type.
  inline fun <reified T> get(key: String): T? {
    val preferences = sharedPreferences
    // The branch is chosen on the reified class: a missing Int or Long key returns -1, so a stored
    // -1 looks the same as an absent entry; a missing Date key becomes Date(0), the epoch instant;
    // any other type throws.
    return when (T::class) {
      String::class -> preferences.getString(key, null) as T?
      Int::class -> preferences.getInt(key, -1) as T?
      Boolean::class -> preferences.getBoolean(key, false) as T?
      Float::class -> preferences.getFloat(key, -1.0f) as T?
      Long::class -> preferences.getLong(key, -1L) as T?
      Date::class -> Date(preferences.getLong(key, 0L)) as T?
      else -> throw UnsupportedOperationException("Not implemented")
    }
  }

  fun contains(key: String): Boolean {
    return sharedPreferences.contains(key)
  }

  fun clear() {
    sharedPreferences.clear()
  }

  fun remove(key: String): Boolean {
    return sharedPreferences.remove(key)
  }

  fun <T> put(key: String, value: T) {
    sharedPreferences.put(key, value)
  }
}
