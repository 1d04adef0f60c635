package lock

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class LockCarEvent(override val params: Map<String, String>) : AnalyticsEvent
class UnlockCarEvent(override val params: Map<String, String>) : AnalyticsEvent
