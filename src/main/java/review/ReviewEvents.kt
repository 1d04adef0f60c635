package review

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class ViewedReviewDialogEvent(override val params: Map<String, String>) : AnalyticsEvent
