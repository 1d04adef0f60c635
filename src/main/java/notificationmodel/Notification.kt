package notificationmodel

import java.util.Date

/**
 * A notification of the user's vehicle, as the list shows it.
 */
data class Notification(
    val id: String,
    val type: NotificationType,
    val vehicleId: String,
    val notifiedOn: Date,
)

enum class NotificationType {
    MAINTENANCE,
    UNEXPECTED_MOVEMENT,
    IMPACT,
    BATTERY_FULL,
    BATTERY_LOW,
    BATTERY_OUT,
    BATTERY_CHARGING,
    BATTERY_WARNING,
    UNKNOWN,
}

sealed class NotificationError {
    object Generic : NotificationError()
}
