/*
 * Sign-up analytics events that carry the params they are given. AnalyticsTracker sends each under
 * its eventNames entry, or its class name when there is none.
 */
package signup

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class AcceptedMarketingEvent(override val params: Map<String, String>) : AnalyticsEvent
class AcceptedPrivacyPolicyEvent(override val params: Map<String, String>) : AnalyticsEvent
class AcceptedTermsEvent(override val params: Map<String, String>) : AnalyticsEvent
class SelectedCallingCodeEvent(override val params: Map<String, String>) : AnalyticsEvent
