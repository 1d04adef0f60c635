@file:JvmName("ExceptionReporting")

package seat.code.emobility.api

import app.crash.CrashReporter
import app.crash.CrashlyticsReporter

/**
 * The reporter the API classes send unexpected failures to.
 */
val exceptionReporter: CrashReporter by lazy { CrashlyticsReporter() }

fun reportException(e: Throwable, reporter: CrashReporter) {
    reporter.recordException(e)
}
