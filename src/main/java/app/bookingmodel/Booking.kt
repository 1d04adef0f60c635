package app.bookingmodel

import java.util.Date

/**
 * A booking as the edit screen shows it: its state, its time window and what it holds.
 */
data class Booking(
    val id: String,
    val status: String,
    val mode: String?,
    val reservationStart: Date?,
    val reservationEnd: Date?,
    val vehicleId: String?,
    val stationId: String?,
    val editableFields: List<String>,
)
