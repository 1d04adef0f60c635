/*
 * Names the booking fields that a fields configuration can refer to.
 */
package seat.code.emobility.api.booking.model

import com.squareup.moshi.Json

enum class FieldNameApiModel {
    @Json(name = "reservationStart")
    RESERVATION_START,
    @Json(name = "reservationEnd")
    RESERVATION_END,
    /**
     * UNKNOWN has no Json name, so Moshi reads and writes it by its constant name.
     */
    UNKNOWN
}
