package app.session

import app.json.JsonParser
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The stores of session and preferences. Each store opens its own file, so each gets its own
 * EncryptedPreferences.
 */
val sessionModule = DI.Module(name = "sessionModule") {
    bind<JsonParser>() with singleton { JsonParser() }
    bind<EncryptedPreferences>() with provider { EncryptedPreferences() }
    bind<SessionStore>() with singleton { SessionStore(instance(), instance(), instance()) }
    bind<AppPreferencesStore>() with singleton { AppPreferencesStore(instance(), instance(), instance()) }
    bind<OfflinePreferencesStore>() with singleton { OfflinePreferencesStore(instance(), instance(), instance()) }
}
