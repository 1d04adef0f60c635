/*
 * Writes one int preference with apply, which saves it asynchronously.
 */
package settings

import android.content.SharedPreferences

object PreferencesHelper {
    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
