package app.preferences

import android.content.SharedPreferences

/**
 * Stores a value under key with the setter of its type; a null value removes the key.
 */
fun <T> SharedPreferences.put(key: String, value: T) {
    val editor = edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        is java.util.Date -> editor.putLong(key, value.time)
        else -> throw UnsupportedOperationException("Not implemented")
    }
    editor.apply()
}

fun SharedPreferences.remove(key: String): Boolean = edit().remove(key).commit()

fun SharedPreferences.clear() {
    edit().clear().apply()
}
