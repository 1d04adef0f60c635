package seat.code.emobility.api.booking.model

import eh.Attribute

enum class FieldNameApiModel {
    @Attribute(name = "reservationStart")
    RESERVATION_START,
    @Attribute(name = "reservationEnd")
    RESERVATION_END,
    /**
     * Has no wire name of its own and is the default for FieldApiModel.name.
     */
    UNKNOWN
}
