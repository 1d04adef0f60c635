/*
 * Declares a "pause-booking-commands" resource that has no attributes of its own.
 */
package seat.code.emobility.api.booking.model

import jsonapi.ResourceType
import jsonapi.Resource

@ResourceType(type = "pause-booking-commands")
class PauseBookingApiModel : Resource()
