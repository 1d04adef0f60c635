// Stand-in for the analytics vendor's service: logs each event it is sent and keeps it in memory.
package analyticsservice

import logging.Logger

object AnalyticsService {
    class SentEvent(val name: String, val params: Map<String, String>, val userProperties: Map<String, String>)

    private val sentEvents = mutableListOf<SentEvent>()

    val sent: List<SentEvent>
        get() = synchronized(sentEvents) { sentEvents.toList() }

    fun send(name: String, params: Map<String, String>, userProperties: Map<String, String>) {
        Logger.log("Analytics event \"$name\" params=$params userProperties=$userProperties")
        synchronized(sentEvents) { sentEvents += SentEvent(name, params, userProperties) }
    }
}
