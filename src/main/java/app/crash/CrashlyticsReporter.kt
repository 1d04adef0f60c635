/*
 * Forwards crash-reporting calls to the Firebase Crashlytics singleton and enables collection on
 * construction. Failures while setting keys or recording exceptions are caught and logged instead
 * of propagating.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger

class CrashlyticsReporter : CrashReporter {

    /**
     * The getter looks the instance up on every access rather than storing it.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    init {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    override fun sendUnsentReports() {
        crashlytics.sendUnsentReports()
    }

    /**
     * Keys are set one at a time, so an exception midway leaves the earlier keys already set.
     */
    override fun setCustomKeys(pairList: List<Pair<String, String>>) {
        try {
            pairList.forEach {
                crashlytics.setCustomKey(it.first, it.second)
            }
            Logger.log("CrashReport set custom list of keys: $pairList")
        } catch (e: Throwable) {
            Logger.log("CrashReport set custom list of keys has failed: $e")
        }
    }

    override fun recordException(error: Throwable) {
        try {
            crashlytics.recordException(error)
            Logger.log("CrashReport recordException: $error")
        } catch (e: Throwable) {
            Logger.log("CrashReport recordException has failed $e")
        }
    }

    companion object
}
