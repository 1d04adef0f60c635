/*
 * Trip and vehicle analytics events, each carrying only the params map it is given.
 * AnalyticsTracker sends each under its eventNames entry or, failing that, its class simple name.
 */
package trip

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class BookedScooterEvent(override val params: Map<String, String>) : AnalyticsEvent
class FinishedTripEvent(override val params: Map<String, String>) : AnalyticsEvent
class OpenedExternalNavigationEvent(override val params: Map<String, String>) : AnalyticsEvent
class PausedTripEvent(override val params: Map<String, String>) : AnalyticsEvent
class ResumedTripEvent(override val params: Map<String, String>) : AnalyticsEvent
/**
 * Bluetooth command, connect and connected are separate classes, and so they can be sent under
 * separate event names.
 */
class VehicleBluetoothCommandEvent(override val params: Map<String, String>) : AnalyticsEvent
class VehicleBluetoothConnectEvent(override val params: Map<String, String>) : AnalyticsEvent
class VehicleBluetoothConnectedEvent(override val params: Map<String, String>) : AnalyticsEvent
