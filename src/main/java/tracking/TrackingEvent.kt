package tracking

import app.analytics.core.AnalyticsEvent
import app.analytics.tracking.UserPropertiesProvider

/**
 * A tap on a button; value is sent only when given.
 */
class TrackingEvent(
    private val screen: String,
    private val button: String,
    private val value: String? = null,
) : AnalyticsEvent, UserPropertiesProvider {

    override val params: Map<String, String>
        get() = mapOf("Screen" to screen, "Button" to button) + listOfNotNull(value?.let { "Value" to it })
}
