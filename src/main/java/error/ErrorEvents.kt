/*
 * Declares four analytics event classes for Bluetooth, lock and distance errors; each holds just
 * its params map, as AnalyticsEvent requires.
 */
package error

import app.analytics.core.AnalyticsEvent

// Events that analytics.eventNames names; nothing sends them yet.
class BluetoothConnectionFailedEvent(override val params: Map<String, String>) : AnalyticsEvent
class BluetoothTurnedOffEvent(override val params: Map<String, String>) : AnalyticsEvent
class LockUnlockErrorEvent(override val params: Map<String, String>) : AnalyticsEvent
class TooFarFromVehicleEvent(override val params: Map<String, String>) : AnalyticsEvent
