package onboarding

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class NextOnboardingScreenEvent(override val params: Map<String, String>) : AnalyticsEvent
class ShowOnboardingEvent(override val params: Map<String, String>) : AnalyticsEvent
