/*
 * Rebuilds a TripEvent from a stored trip record. The record's type picks the activated or paused
 * variant, and its booking, vehicle and timing fields carry across unchanged.
 */
package app.tripmapping

import app.auth.request.TripEvent
import app.auth.request.VehicleType
import seat.code.emobility.storage.model.MainStateTripStorage

object TripEventMapper {

    /**
     * The stored trip as the main state it was saved from; an unknown vehicle type reads as
     * UNKNOWN.
     */
    fun toTripEvent(storage: MainStateTripStorage): TripEvent? {
        // The match ignores case, so a stored name in any letter case finds its constant. A stored
        // null stays null instead of becoming UNKNOWN.
        val vehicleType = storage.vehicleType?.let { type ->
            VehicleType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: VehicleType.UNKNOWN
        }
        return when (storage.type) {
            MainStateTripStorage.Type.ACTIVATED -> TripEvent.TripActivated(
                storage.bookingId, storage.vehicleId, vehicleType, storage.bookingActivationTime,
                storage.bookingReferenceId, storage.expectedPickUpArrivalTime,
            )
            MainStateTripStorage.Type.PAUSED -> TripEvent.TripPaused(
                storage.bookingId, storage.vehicleId, vehicleType, storage.bookingActivationTime,
                storage.bookingReferenceId, storage.expectedPickUpArrivalTime,
            )
        }
    }
}
