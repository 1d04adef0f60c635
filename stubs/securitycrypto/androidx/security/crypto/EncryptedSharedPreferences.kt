// Stand-in for androidx.security.crypto.EncryptedSharedPreferences: the real one encrypts with a key from the device's AndroidKeyStore, which the JVM lacks; this one stores plainly.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the named preferences file of the context, without encryption.
 */
object EncryptedSharedPreferences {
    enum class PrefKeyEncryptionScheme { AES256_SIV }

    enum class PrefValueEncryptionScheme { AES256_GCM }

    @JvmStatic
    fun create(
        fileName: String,
        masterKeyAlias: String,
        context: Context,
        prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
        prefValueEncryptionScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
