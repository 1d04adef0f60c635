/*
 * Groups a booking id with the three optional values that the finish command carries.
 */
package seat.code.emobility.api.booking.model

import seat.code.emobility.api.vehicle.model.VehicleLocationApiModel

data class FinishBookingParamsApiModel(
    val bookingId: String,
    val voucherCode: String?,
    val passPurchaseOrderId: String?,
    val location: VehicleLocationApiModel?
)
