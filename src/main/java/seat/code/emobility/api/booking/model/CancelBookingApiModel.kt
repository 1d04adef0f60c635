package seat.code.emobility.api.booking.model

import jsonapi.Resource
import jsonapi.Type

/**
 * Has no attributes: the resource type alone names the command.
 */
@Type(type = "cancel-booking-commands")
class CancelBookingApiModel : Resource()
