package map

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class ViewedMapEvent(override val params: Map<String, String>) : AnalyticsEvent
