// Stand-in for Firebase Crashlytics (its server can't be had): keeps the exceptions and keys it is sent.
package com.google.firebase.crashlytics

import logging.Logger

class FirebaseCrashlytics private constructor() {
    var isCrashlyticsCollectionEnabled = false
        private set

    private val exceptions = mutableListOf<Throwable>()
    private val keys = mutableMapOf<String, String>()

    val recordedExceptions: List<Throwable>
        get() = synchronized(this) { exceptions.toList() }

    val customKeys: Map<String, String>
        get() = synchronized(this) { keys.toMap() }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    /**
     * Only logs how many exceptions it holds and sends nothing, unlike Firebase Crashlytics, which
     * uploads reports held back while collection was off.
     */
    fun sendUnsentReports() {
        Logger.log("Crashlytics keeps ${recordedExceptions.size} reports here: there is no server to send them to")
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(this) { keys[key] = value }
    }

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
