package photo

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class FinishedWithoutPhotoEvent(override val params: Map<String, String>) : AnalyticsEvent
class UploadSuccessfulEvent(override val params: Map<String, String>) : AnalyticsEvent
