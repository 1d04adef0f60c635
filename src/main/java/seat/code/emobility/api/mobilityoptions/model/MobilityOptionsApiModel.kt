package seat.code.emobility.api.mobilityoptions.model

import jsonapi.Resource

/**
 * What the backend offers at a place: a vehicle, a station or a stop.
 */
open class MobilityOptionsApiModel : Resource()
