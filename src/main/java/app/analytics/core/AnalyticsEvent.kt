package app.analytics.core

/**
 * What a tracker sends for an event, next to the event's name from analytics.eventNames.
 */
interface AnalyticsEvent {
    val params: Map<String, String>
}
