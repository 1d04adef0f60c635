package seat.code.emobility.api.booking.model

import cm.ResourceType
import cm.Resource

/**
 * Has no attributes, so the resource type alone identifies the pause command.
 */
@ResourceType(type = "pause-booking-commands")
class PauseBookingApiModel : Resource()
