// Stand-in for androidx.security.crypto.MasterKeys: the real one keeps its key in the device's AndroidKeyStore, which the JVM lacks.
package androidx.security.crypto

import android.security.keystore.KeyGenParameterSpec

/**
 * Gives the alias of the master key; no key store holds a key behind it here.
 */
object MasterKeys {
    @JvmField
    val AES256_GCM_SPEC: KeyGenParameterSpec? = null

    @JvmStatic
    fun getOrCreate(keyGenParameterSpec: KeyGenParameterSpec?): String = "_androidx_security_master_key_"
}
