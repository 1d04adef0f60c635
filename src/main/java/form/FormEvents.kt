package form

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class FormSubmittedEvent(override val params: Map<String, String>) : AnalyticsEvent
