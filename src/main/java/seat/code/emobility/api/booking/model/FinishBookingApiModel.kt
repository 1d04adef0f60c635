/*
 * Describes the "finish-booking-commands" resource that ends a booking. It carries an optional
 * voucher code, an optional pass purchase order id and an optional vehicle location.
 */
package seat.code.emobility.api.booking.model

import jsonapi.ResourceType
import jsonapi.Resource
import com.squareup.moshi.Json
import seat.code.emobility.api.vehicle.model.VehicleLocationApiModel

/**
 * This is a plain class, not a data class, so it has no generated equals or copy.
 */
@ResourceType(type = "finish-booking-commands")
class FinishBookingApiModel(
    @field:Json(name = "voucherCode")
    val voucherCode: String? = null,
    @field:Json(name = "passPurchaseOrderId")
    val passPurchaseOrderId: String? = null,
    @field:Json(name = "location")
    val location: VehicleLocationApiModel? = null
) : Resource()
