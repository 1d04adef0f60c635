/*
 * Takes analytics events to send; AnalyticsTracker sends them through AnalyticsService.
 */
package tracking

import app.analytics.core.AnalyticsEvent

interface Tracker {
    fun track(event: AnalyticsEvent)
}
