/*
 * Four analytics event types, each holding only the string parameters passed to its constructor as
 * the params that AnalyticsEvent requires.
 */
package vehicle

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class BookingOptionTappedEvent(override val params: Map<String, String>) : AnalyticsEvent
class LinkedVehicleEvent(override val params: Map<String, String>) : AnalyticsEvent
class UnlinkedVehicleEvent(override val params: Map<String, String>) : AnalyticsEvent
class VehicleMapViewedEvent(override val params: Map<String, String>) : AnalyticsEvent
