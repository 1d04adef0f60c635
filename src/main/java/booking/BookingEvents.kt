package booking

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class CancelledBookingEvent(override val params: Map<String, String>) : AnalyticsEvent
class ExpiredBookingEvent(override val params: Map<String, String>) : AnalyticsEvent
class StartedTripEvent(override val params: Map<String, String>) : AnalyticsEvent
