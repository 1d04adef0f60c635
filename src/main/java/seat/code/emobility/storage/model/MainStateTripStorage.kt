/*
 * Immutable record of a booked trip, with its booking and vehicle ids, activation time and an
 * optional pickup arrival time.
 */
package seat.code.emobility.storage.model

data class MainStateTripStorage(
    val type: Type,
    val bookingId: String,
    val vehicleId: String,
    val vehicleType: String?,
    val bookingActivationTime: Long,
    val bookingReferenceId: String,
    val expectedPickUpArrivalTime: Long?,
) {

    /**
     * Only two trip states are stored: activated or paused.
     */
    enum class Type {
        ACTIVATED, PAUSED
    }
}
