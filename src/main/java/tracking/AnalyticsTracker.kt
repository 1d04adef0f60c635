package tracking

import analytics.eventNames
import analyticsservice.AnalyticsService
import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

/**
 * Sends each event under its name from eventNames (its class name if the map has none), with its
 * params and, when the event provides them, its user properties.
 */
class AnalyticsTracker : Tracker {
    override fun track(event: AnalyticsEvent) {
        AnalyticsService.send(
            name = eventNames[event::class] ?: event::class.java.simpleName,
            params = event.params,
            userProperties = (event as? UserPropertiesProvider)?.userProperties.orEmpty(),
        )
    }
}
