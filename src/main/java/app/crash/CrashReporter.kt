/*
 * Contract for flushing crash reports, recording errors and attaching key-value context.
 */
package app.crash

interface CrashReporter {
    fun sendUnsentReports()

    fun recordException(error: Throwable)

    fun setCustomKeys(pairList: List<Pair<String, String>>)
}
