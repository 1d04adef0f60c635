/*
 * Maps a notification API model to the app's Notification. The id, vehicle id and notification
 * time are copied as they are, and the type is converted through a one-to-one enum table.
 */
package notifications

import notificationmodel.Notification
import notificationmodel.NotificationType
import seat.code.emobility.api.notifications.model.NotificationApiModel
import seat.code.emobility.api.notifications.model.NotificationTypeApiModel

fun NotificationApiModel.toNotification(): Notification {
  return Notification(
    id = id,
    type = notificationType.toNotificationType(),
    vehicleId = vehicleId,
    notifiedOn = notifiedOn
  )
}

private fun NotificationTypeApiModel.toNotificationType(): NotificationType {
  // The when is used as an expression and has no else branch. If a value is added to
  // NotificationTypeApiModel, this stops compiling until the new value is mapped here.
  return when(this) {
    NotificationTypeApiModel.MAINTENANCE -> NotificationType.MAINTENANCE
    NotificationTypeApiModel.UNEXPECTED_MOVEMENT -> NotificationType.UNEXPECTED_MOVEMENT
    NotificationTypeApiModel.IMPACT -> NotificationType.IMPACT
    NotificationTypeApiModel.BATTERY_FULL -> NotificationType.BATTERY_FULL
    NotificationTypeApiModel.BATTERY_LOW -> NotificationType.BATTERY_LOW
    NotificationTypeApiModel.BATTERY_OUT -> NotificationType.BATTERY_OUT
    NotificationTypeApiModel.BATTERY_CHARGING -> NotificationType.BATTERY_CHARGING
    NotificationTypeApiModel.BATTERY_WARNING -> NotificationType.BATTERY_WARNING
    NotificationTypeApiModel.UNKNOWN -> NotificationType.UNKNOWN
  }
}
