package screen

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class LoadedScreenEvent(override val params: Map<String, String>) : AnalyticsEvent
class SubmittedScreenFormEvent(override val params: Map<String, String>) : AnalyticsEvent
