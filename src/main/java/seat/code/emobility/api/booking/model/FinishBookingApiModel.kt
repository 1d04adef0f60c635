package seat.code.emobility.api.booking.model

import cm.ResourceType
import cm.Resource
import eh.Attribute
import seat.code.emobility.api.vehicle.model.VehicleLocationApiModel

/**
 * Voucher code, pass purchase order id and location are each optional and stay null when not
 * given.
 */
@ResourceType(type = "finish-booking-commands")
class FinishBookingApiModel(
    @field:Attribute(name = "voucherCode")
    val voucherCode: String? = null,
    @field:Attribute(name = "passPurchaseOrderId")
    val passPurchaseOrderId: String? = null,
    @field:Attribute(name = "location")
    val location: VehicleLocationApiModel? = null
) : Resource()
